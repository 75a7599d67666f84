package com.daltavia.core.uikit.emoji.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import app.common.core.ui.emoji.gif.EmojiGifSwitch
import app.common.core.ui.emoji.text.Emojicon

class UiKitEmojiconGifEditText : UiKitEmojiconEditText, Drawable.Callback, EmojiGifSwitch {
    private var mLastTime: Long = 0

    override fun invalidateDrawable(who: Drawable) {
        onInvalidateGif()
    }

    override fun onInvalidateGif() {
        val now = System.currentTimeMillis()
        // Limits redraws to one per 60 ms however many gif frames invalidate, so animated gifs
        // don't redraw the view on every frame.
        if (now - mLastTime > 60) {
            mLastTime = now
            invalidate()
        }
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, delay: Long) {
        // Drawable frame updates run on this view's message queue and are removed with
        // removeCallbacks.
        postDelayed(what, delay)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        removeCallbacks(what)
    }

    override fun updateText() {
        // Passes this view as the gif switch, so gif drawables in the text can call back into it.
        Emojicon.drawEmojicon(
            getContext(),
            text,
            mEmojiconSize,
            mEmojiconAlignment,
            mEmojiconTextSize,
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
