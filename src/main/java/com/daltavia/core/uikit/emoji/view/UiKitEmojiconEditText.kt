/*
 * Keeps emoji images over the emoji keys of an input. init reads the icon size, alignment and
 * system-default choice from the UiKitEmojicon attributes, falling back to the text size. Each
 * later text change hands the live editable to EmojiSpanHelper.addEmojis.
 */
package com.daltavia.core.uikit.emoji.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.common.ui.kit.emoji.span.EmojiSpanHelper
import com.daltavia.core.uikit.R

/**
 * An input that shows the catalogue's emoji images for the emoji keys typed or inserted into it;
 * updateText redraws them after every change.
 */
open class UiKitEmojiconEditText : AppCompatEditText {

    protected var mEmojiconSize: Int = 0
    protected var mEmojiconAlignment: Int = 0
    protected var mEmojiconTextSize: Int = 0
    protected var mUseSystemDefault: Boolean = false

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
        // This is set first because onTextChanged takes a non-zero value as the sign that the
        // fields are ready; while it is 0, changes add no spans.
        mEmojiconTextSize = textSize.toInt()
        mEmojiconSize = textSize.toInt()
        mEmojiconAlignment = 1
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.UiKitEmojicon)
            // Without the attribute the icon is as large as the text in pixels, for example 42 for
            // 14sp at density 3 and font scale 1.
            mEmojiconSize = array.getDimension(R.styleable.UiKitEmojicon_uikit_emojiconSize, textSize).toInt()
            mEmojiconAlignment = array.getInt(R.styleable.UiKitEmojicon_uikit_emojiconAlignment, 1)
            mUseSystemDefault = array.getBoolean(R.styleable.UiKitEmojicon_uikit_emojiconUseSystemDefault, false)
            array.recycle()
        }
        // Spans the text given in XML, because onTextChanged skipped it while the fields were
        // still unset.
        updateText()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // Also called by the EditText constructor, before this class has set its fields.
        if (mEmojiconTextSize != 0) updateText()
    }

    protected open fun updateText() {
        val editable = text ?: return
        // Works on the editable itself, from start 0 with length -1, not on a copy.
        EmojiSpanHelper.addEmojis(context, editable, mEmojiconSize, mEmojiconAlignment, mEmojiconTextSize, 0, -1, mUseSystemDefault)
    }

    fun setEmojiconSize(pixels: Int) {
        mEmojiconSize = pixels
        // Runs the spanning again so the text is spanned at the new size.
        updateText()
    }
}
