package app.common.ui.kit.emoji.span

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import app.common.core.ui.emoji.EmojiCache
import app.common.ui.kit.emoji.gif.EmojiSwitch
import app.image.load.BitmapCallback
import app.image.load.ImageLoader

/**
 * Turns the emoji keys in a text, such as "[smile]", into the catalogue's images. Only keys the
 * catalogue knows are replaced; with useSystemDefault the text is left as it is. start and length
 * bound the part of the text that is looked at (a length of -1 runs to the end).
 */
object EmojiSpanHelper {

    private val KEY = Regex("\\[[^\\[\\]]+]")

    fun addEmojis(context: Context, text: Spannable, emojiSize: Int, alignment: Int, textSize: Int,
                  start: Int, length: Int, useSystemDefault: Boolean) {
        addGifEmojis(context, text, emojiSize, alignment, textSize, start, length, useSystemDefault, null)
    }

    /**
     * As addEmojis; the view given as switch is told to redraw when an image arrives.
     */
    fun addGifEmojis(context: Context, text: Spannable, emojiSize: Int, alignment: Int, textSize: Int,
                     start: Int, length: Int, useSystemDefault: Boolean, switch: EmojiSwitch?) {
        if (useSystemDefault) return
        val from = start.coerceIn(0, text.length)
        val to = if (length < 0) text.length else (from + length).coerceAtMost(text.length)
        val size = if (emojiSize > 0) emojiSize else textSize
        text.getSpans(from, to, EmojiSpan::class.java).forEach { text.removeSpan(it) }
        KEY.findAll(text.subSequence(from, to)).forEach { match ->
            val emoji = EmojiCache.getEmojiByTag(match.value) ?: return@forEach
            val drawable = EmojiDrawable(size, switch)
            ImageLoader.loadUrl(context, emoji.image ?: emoji.gif, callback = drawable)
            val align = if (alignment == DynamicDrawableSpan.ALIGN_BASELINE) DynamicDrawableSpan.ALIGN_BASELINE else DynamicDrawableSpan.ALIGN_BOTTOM
            text.setSpan(EmojiSpan(drawable, align), from + match.range.first, from + match.range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private class EmojiSpan(drawable: Drawable, alignment: Int) : ImageSpan(drawable, alignment)

    /**
     * A square of the emoji size that shows the image once it has loaded.
     */
    private class EmojiDrawable(size: Int, private val switch: EmojiSwitch?) : Drawable(), BitmapCallback {
        private var bitmap: Bitmap? = null
        private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

        init {
            setBounds(0, 0, size, size)
        }

        override fun onBitmapReady(bitmap: Bitmap?) {
            this.bitmap = bitmap
            invalidateSelf()
            switch?.onInvalidateGif()
        }

        override fun draw(canvas: Canvas) {
            bitmap?.let { canvas.drawBitmap(it, null, bounds, paint) }
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: android.graphics.ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Suppress("OVERRIDE_DEPRECATION")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

        override fun getIntrinsicWidth(): Int = bounds.width()

        override fun getIntrinsicHeight(): Int = bounds.height()

        override fun onBoundsChange(bounds: Rect) {}
    }
}
