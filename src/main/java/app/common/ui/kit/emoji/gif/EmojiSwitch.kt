package app.common.ui.kit.emoji.gif

/**
 * A view that shows emoji images in its text and redraws when one of them has loaded or changed.
 */
interface EmojiSwitch {
    fun onInvalidateGif()
}
