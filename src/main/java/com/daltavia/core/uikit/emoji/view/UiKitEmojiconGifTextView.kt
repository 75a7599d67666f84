/*
 * A text view that turns its text into spans with animated emoji and redraws itself as the emoji
 * frames advance. Every non-empty text passed to setText goes through
 * EmojiSpanHelper.addGifEmojis, with this view as the last argument. The drawable callback methods
 * run frame steps on the view's own queue, and onInvalidateGif allows at most one redraw per 60
 * ms. Touch handling moves a missing cursor to the end and clears a selection on touch down before
 * normal dispatch.
 */
package com.daltavia.core.uikit.emoji.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.Selection
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import app.util.android.isContextAlive
import app.uikit.DimenUtil
import app.common.ui.kit.emoji.gif.EmojiSwitch
import app.common.ui.kit.emoji.span.EmojiSpanHelper

class UiKitEmojiconGifTextView : UiKitEmojiconTextView, EmojiSwitch, Drawable.Callback {

    private var handle = Handler()
    /**
     * Time in ms of the last redraw that onInvalidateGif accepted; it starts at 0, so the first
     * request passes the time check.
     */
    private var mLastTime: Long = 0

    constructor(context: Context?) : super(context) {
        // Each constructor sets the same flag and a 24 dp emoji size after the base constructor
        // has run.
        isUiKitGifEmojiTextView = true
        setEmojiconSize(DimenUtil.dpToPx(24f))
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        isUiKitGifEmojiTextView = true
        setEmojiconSize(DimenUtil.dpToPx(24f))
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        isUiKitGifEmojiTextView = true
        setEmojiconSize(DimenUtil.dpToPx(24f))
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        try {
            val start = this.selectionStart
            val end = this.selectionEnd
            // A negative start or end means there is no cursor, so it is placed at the end of the
            // text; if the text is not Spannable, the cast fails and the catch logs it.
            if (start < 0 || end < 0) {
                Selection.setSelection(text as Spannable, this.text.length)
            } else {
                if (start != end) {
                    if (event != null && event.actionMasked == MotionEvent.ACTION_DOWN) {
                        // Re-setting the text clears an existing selection on touch down
                        val text = this.text
                        this.text = null
                        this.text = text
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Touch always goes on to the base handling, whatever the selection step did.
        return super.dispatchTouchEvent(event)
    }

    override fun invalidateDrawable(drawable: Drawable) {
        onInvalidateGif()
    }

    override fun onInvalidateGif() {
        val currentTime = System.currentTimeMillis()
        // Example: after a redraw at 1000 ms, a call at 1040 ms is skipped because 40 is not over
        // 60, and a call at 1061 ms redraws. Redraws also stop once the context is no longer
        // alive.
        if (currentTime - mLastTime > 60 && isContextAlive(context)) {
            mLastTime = currentTime
            invalidate()
        }
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, delay: Long) {
        // Runs the drawable's next step on this view's queue after the delay; unscheduleDrawable
        // removes it again.
        postDelayed(what, delay)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {

        var currText = text
        // Null or empty text goes to the base class unchanged.
        if (!TextUtils.isEmpty(text)) {
            val builder = SpannableStringBuilder(text)
            EmojiSpanHelper.addGifEmojis(this.context, builder, mEmojiconSize, mEmojiconAlignment, mEmojiconTextSize, mTextStart, mTextLength, mUseSystemDefault, this)
            currText = builder
        }
        super.setText(currText, type)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        removeCallbacks(what)
    }
}
