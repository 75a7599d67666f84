/*
 * Shows a horizontal strip of GIF suggestions that follows an EditText. Every text change hides
 * the strip and starts an EmojiCache search for the whole text, with this view as the callback.
 * When results arrive and their keyword still equals the field's current text, the strip is shown
 * and filled with thumbnails. Tapping a thumbnail sends its origin GIF to the listener and hides
 * the strip. Every show and hide goes through the private setVisibility, so the VisibilityListener
 * hears each change.
 */
package com.daltavia.core.uikit.emoji.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.image.load.ImageLoader
import app.common.core.ui.emoji.EmojiCache
import app.uikit.utils.DensityUtils
import com.daltavia.core.uikit.R
import com.daltavia.core.uikit.emoji.bean.EmojiGif

/**
 * Gif 表情提示的view，根据用户输入的文字提示实时更新
 */
class UiKitEmojiHintView : HorizontalScrollView, EmojiCache.SearchCallback {

    private var editText: EditText? = null

    private var layout: LinearLayout? = null

    private var listener: UiKitEmojiView.EmojiGifListener? = null

    private var visibilityListener: VisibilityListener? = null

    interface VisibilityListener {
        fun onVisibilityChanged(visible: Boolean)
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    fun setListener(listener: UiKitEmojiView.EmojiGifListener?) {
        this.listener = listener
    }

    private fun init() {

        // The LinearLayout built below is the scroll view's only child, and every thumbnail row
        // goes into it.
        isHorizontalScrollBarEnabled = false

        layout = LinearLayout(context)
        // The padding is 5dp on the left and right and 2dp on the top and bottom, converted to
        // pixels by DensityUtils.
        val padding_h = DensityUtils.dp(5f).toInt()
        val padding_v = DensityUtils.dp(2f).toInt()
        layout!!.setPadding(padding_h, padding_v, padding_h, padding_v)
        layout!!.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))

        addView(this.layout)
    }

    /**
     * This Boolean overload is separate from View.setVisibility(Int). Hiding uses GONE, so the
     * strip takes no space while hidden.
     */
    private fun setVisibility(visible: Boolean) {
        super.setVisibility(if (visible) View.VISIBLE else View.GONE)
        visibilityListener?.onVisibilityChanged(visible)
    }

    fun setUpWithEditText(editText: EditText?) {
        this.editText = editText
        this.editText?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Hides the strip first, so suggestions for the previous text disappear while the
                // new search runs.
                setVisibility(false)
                EmojiCache.get().search(context, s.toString(), this@UiKitEmojiHintView)
            }
        })
    }

    override fun onSearchGifSuccess(gifs: ArrayList<EmojiGif>?, keyword: String?) {
        if (!gifs.isNullOrEmpty()) {
            // Drops stale results. If the user types "ca" and then "cat", results for "ca" that
            // arrive later are ignored because the field now reads "cat". Null or empty results
            // leave the strip hidden.
            if (keyword == editText?.text?.toString()) {
                setVisibility(true)
                setView(gifs)
            }
        }
    }

    fun setView(list: ArrayList<EmojiGif>?) {
        list ?: return
        if (list.isEmpty()) return
        // Previous thumbnails are removed so the strip only holds the latest results.
        layout?.removeAllViews()
        for (i in list.indices) {
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.uikit_emoji_item_gif, null, false)
            val imageView = view.findViewById<ImageView>(R.id.image_gif)
            // The strip displays the thumb GIF, while a click sends the origin GIF.
            val url = list[i].thumb?.gif
            ImageLoader.loadUrlInto(imageView, url)
            layout?.addView(view)

            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    listener?.clickEmojiGif(list[i].origin?.gif)
                    setVisibility(false)
                }
            })
        }
        // Resets the scroll position so a new result set starts at its first item.
        scrollTo(0, 0)
    }

    fun setWindowVisibilityListener(visibilityListener: VisibilityListener?) {
        this.visibilityListener = visibilityListener
    }
}
