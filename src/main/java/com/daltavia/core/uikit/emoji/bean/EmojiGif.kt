package com.daltavia.core.uikit.emoji.bean

/**
 * A gif of the hot, searched or collected gif pages: the original to send and a thumb to show.
 */
data class EmojiGif(
    var origin: Image? = null,
    var thumb: Image? = null
) {
    /**
     * One rendition of the gif: the animated url and a still frame.
     */
    data class Image(
        var gif: String? = null,
        var gif_still: String? = null
    )
}
