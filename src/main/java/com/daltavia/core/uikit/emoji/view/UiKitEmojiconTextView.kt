/*
 * Turns emoji keys in the text into image spans on every setText. Each call copies the text into a
 * SpannableStringBuilder, lets EmojiSpanHelper.addEmojis span the range from mTextStart over
 * mTextLength, and shows that copy. The settings come from the UiKitEmojicon attributes in init.
 * setEmojiconSize sets the current text again so the new size shows at once, while
 * setUseSystemDefault waits for the next setText.
 */
package com.daltavia.core.uikit.emoji.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.common.ui.kit.emoji.span.EmojiSpanHelper
import com.daltavia.core.uikit.R

/**
 * A text view that shows the catalogue's emoji images for the emoji keys in its text, sized and
 * aligned by the UiKitEmojicon attributes.
 */
open class UiKitEmojiconTextView : AppCompatTextView {

    protected var mEmojiconSize: Int = 0
    protected var mEmojiconAlignment: Int = 0
    protected var mEmojiconTextSize: Int = 0
    /**
     * mTextStart and mTextLength bound the part of the text handed to the helper. They change only
     * through the attributes, with defaults 0 and -1.
     */
    protected var mTextStart: Int = 0
    protected var mTextLength: Int = -1
    protected var mUseSystemDefault: Boolean = false
    /**
     * When true, setText shows the text as given, with no spans added.
     */
    var isUiKitGifEmojiTextView: Boolean = false

    constructor(context: Context?) : super(context!!) {
        init(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // A non-zero value tells setText that init has run; until then text passes through
        // unspanned.
        mEmojiconTextSize = textSize.toInt()
        mEmojiconSize = textSize.toInt()
        mEmojiconAlignment = 1
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.UiKitEmojicon)
            mEmojiconSize = array.getDimension(R.styleable.UiKitEmojicon_uikit_emojiconSize, textSize).toInt()
            mEmojiconAlignment = array.getInt(R.styleable.UiKitEmojicon_uikit_emojiconAlignment, 1)
            mTextStart = array.getInteger(R.styleable.UiKitEmojicon_uikit_emojiconTextStart, 0)
            mTextLength = array.getInteger(R.styleable.UiKitEmojicon_uikit_emojiconTextLength, -1)
            mUseSystemDefault = array.getBoolean(R.styleable.UiKitEmojicon_uikit_emojiconUseSystemDefault, false)
            array.recycle()
        }
        // Sets the current text again so that text given during construction, which passed through
        // unspanned, is spanned now.
        text = text
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Also called by the TextView constructor, before this class has set its fields.
        if (isUiKitGifEmojiTextView || TextUtils.isEmpty(text) || mEmojiconTextSize == 0) {
            super.setText(text, type)
            return
        }
        // The helper spans a copy, so a Spanned text passed in by the caller is left unchanged.
        val builder = SpannableStringBuilder(text)
        EmojiSpanHelper.addEmojis(context, builder, mEmojiconSize, mEmojiconAlignment, mEmojiconTextSize, mTextStart, mTextLength, mUseSystemDefault)
        super.setText(builder, type)
    }

    fun setEmojiconSize(pixels: Int) {
        mEmojiconSize = pixels
        // Sets the text again so it is spanned at the new size.
        text = text
    }

    fun setUseSystemDefault(useSystemDefault: Boolean) {
        // Takes effect at the next setText; the text already shown keeps its spans.
        mUseSystemDefault = useSystemDefault
    }
}
