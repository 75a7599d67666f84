/*
 * An emoji edit text that draws animated gif emojis. updateText turns emoji text into gif spans
 * through EmojiSpanHelper, with this view as their drawable callback. The Drawable.Callback
 * methods post and remove frame runnables on this view's queue, and invalidations are throttled to
 * limit repaints.
 */
package com.daltavia.core.uikit.emoji.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import app.common.ui.kit.emoji.gif.EmojiSwitch
import app.common.ui.kit.emoji.span.EmojiSpanHelper

class UiKitEmojiconGifEditText : UiKitEmojiconEditText, Drawable.Callback, EmojiSwitch {
    private var mLastTime: Long = 0

    /**
     * When the member began typing the text now in the field.
     */
    var startEditTime: Long = 0

    override fun invalidateDrawable(who: Drawable) {
        onInvalidateGif()
    }

    override fun onInvalidateGif() {
        val now = System.currentTimeMillis()
        // A redraw happens only when more than 60 ms have passed since the last one. Example: with
        // mLastTime 1000, a call at 1050 is ignored and a call at 1061 redraws.
        if (now - mLastTime > 60) {
            mLastTime = now
            invalidate()
        }
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, delay: Long) {
        postDelayed(what, delay)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        removeCallbacks(what)
    }

    override fun updateText() {
        EmojiSpanHelper.addGifEmojis(
            getContext(),
            text ?: return,
            mEmojiconSize,
            mEmojiconAlignment,
            mEmojiconTextSize,
            0,
            -1,
            mUseSystemDefault,
            this
        )
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )
}
