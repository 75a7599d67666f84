/*
 * An expandable text view that adds emoji spans to its text. init reads the emoji size, alignment,
 * text range and system default flag from styled attributes, then sets the current text again.
 * Each setText first passes the text through handleExpandableEmojiText. The result is wrapped in a
 * SpannableStringBuilder and passed to EmojiSpanHelper.addEmojis with those settings.
 */
package com.daltavia.core.uikit.emoji.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import app.common.ui.kit.emoji.span.EmojiSpanHelper
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.daltavia.core.uikit.R

class UiKitExpandableEmojiTextView : ExpandableTextView {

    private var TAG: String = UiKitExpandableEmojiTextView::class.java.simpleName
    private var mEmojiconSize: Int = 0
    private var mEmojiconAlignment: Int = 0
    private var mTextStart: Int = 0
    private var mTextLength: Int = -1
    private var mEmojiconTextSize: Int = 0
    private var mUseSystemDefault = false

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init(attributeSet)
    }

    /**
     * Acts only on text containing targetWord whose first "]" is missing or comes before its first
     * "[". If the first space lies 1 to 5 characters after that "[", the part from "[" up to the
     * space becomes one space. Example: "a[b c 展开" has "[" at 1 and a space at 3, so it becomes "a
     * c 展开". A space before "[" gives a negative diff and leaves the text as it is.
     */
    private fun handleExpandableEmojiText(text: CharSequence?): CharSequence? {
        val targetWord = "展开"
        if (text != null && text.contains(targetWord)) {
            val startIdx = text.indexOf("[")
            if (startIdx != -1 && text.indexOf("]") < startIdx) {
                val diff = text.indexOf(" ") - startIdx
                if (diff in 0..5) {
                    return text.replaceRange(startIdx, text.indexOf(" "), " ")
                }
            }
        }
        return text
    }

    private fun init(attrs: AttributeSet?) {
        // The emoji text size always follows the view's text size at construction, even when
        // attributes are given.
        mEmojiconTextSize = this.textSize.toInt()
        if (attrs == null) {
            mEmojiconSize = this.textSize.toInt()
        } else {
            val array = context.obtainStyledAttributes(attrs, R.styleable.UiKitEmojicon)
            mEmojiconSize = array.getDimension(R.styleable.UiKitEmojicon_uikit_emojiconSize, this.textSize).toInt()
            // Alignment defaults to 1, and the text range defaults to start 0 with length -1.
            mEmojiconAlignment = array.getInt(R.styleable.UiKitEmojicon_uikit_emojiconAlignment, 1)
            mTextStart = array.getInteger(R.styleable.UiKitEmojicon_uikit_emojiconTextStart, 0)
            mTextLength = array.getInteger(R.styleable.UiKitEmojicon_uikit_emojiconTextLength, -1)
            mUseSystemDefault = array.getBoolean(R.styleable.UiKitEmojicon_uikit_emojiconUseSystemDefault, false)
            array.recycle()
        }
        // Sets the current text again so it is rebuilt with the settings just read.
        setText(text)
    }

    fun setEmojiconSize(pixels: Int) {
        mEmojiconSize = pixels
        // Sets the current text again after the size change.
        super.setText(text)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        val currText = handleExpandableEmojiText(text)
        var builder: SpannableStringBuilder? = null
        if (!TextUtils.isEmpty(currText)) {
            builder = SpannableStringBuilder(currText)
            EmojiSpanHelper.addEmojis(this.context, builder, mEmojiconSize, mEmojiconAlignment, mEmojiconTextSize, mTextStart, mTextLength, mUseSystemDefault)
        }
        // builder stays null for empty text, so the base class receives null.
        super.setText(builder, type)
    }

    fun setUseSystemDefault(useSystemDefault: Boolean) {
        // Only stores the flag; text already shown keeps its spans until setText runs again.
        mUseSystemDefault = useSystemDefault
    }

}
