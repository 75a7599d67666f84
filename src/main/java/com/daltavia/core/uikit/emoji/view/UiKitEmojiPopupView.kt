package com.daltavia.core.uikit.emoji.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import app.image.load.ImageLoader
import app.util.android.dpToPx
import com.daltavia.core.uikit.emoji.adapter.EmojiGridLayoutManager
import com.daltavia.core.uikit.emoji.bean.EmojiCustom
import com.daltavia.core.uikit.emoji.bean.EmojiGif

/**
 * The enlarged preview of a long-pressed emoji or gif, shown above the pressed cell. While it
 * shows, the grid under it does not scroll.
 */
class UiKitEmojiPopupView(context: Context) : PopupWindow(context) {

    private val image = ImageView(context)
    private var manager: EmojiGridLayoutManager? = null

    init {
        contentView = image
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        width = dpToPx(72)
        height = dpToPx(72)
        isTouchable = false
    }

    fun setRecycleManager(manager: EmojiGridLayoutManager?) {
        this.manager = manager
    }

    fun setEmojiCustom(emoji: EmojiCustom) {
        ImageLoader.loadUrlInto(image, emoji.gif ?: emoji.image)
    }

    fun setEmojiGif(gif: EmojiGif) {
        ImageLoader.loadUrlInto(image, gif.thumb?.gif ?: gif.origin?.gif)
    }

    /**
     * The size of the preview, in dp.
     */
    fun setEmojiWH(width: Float, height: Float) {
        this.width = dpToPx(width)
        this.height = dpToPx(height)
    }

    /**
     * Shows the preview centred above the point (x, y) of the window.
     */
    fun showAtLocation(parent: View, x: Int, y: Int) {
        manager?.setScrollEnabled(false)
        showAtLocation(parent, Gravity.NO_GRAVITY, x - width / 2, y - height)
    }

    override fun dismiss() {
        manager?.setScrollEnabled(true)
        super.dismiss()
    }
}
