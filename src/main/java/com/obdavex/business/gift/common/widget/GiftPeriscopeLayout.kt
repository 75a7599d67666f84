package com.obdavex.business.gift.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import kotlin.random.Random

/**
 * Hearts (or any icons) that rise from the bottom of the layout, drift sideways and fade out.
 */
class GiftPeriscopeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Adds one rising icon, drawn scale times its own size; rounds is how many times it rises.
     */
    fun addHeart(drawable: Drawable, scale: Float, rounds: Int) {
        val heart = ImageView(context).apply {
            setImageDrawable(drawable)
            scaleX = scale
            scaleY = scale
        }
        addView(heart, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(ALIGN_PARENT_BOTTOM)
            addRule(CENTER_HORIZONTAL)
        })
        heart.animate()
            .translationY(-height.toFloat())
            .translationX((Random.nextFloat() - 0.5f) * width)
            .alpha(0f)
            .setDuration(RISE_MILLIS * rounds.coerceAtLeast(1))
            .withEndAction { removeView(heart) }
            .start()
    }

    companion object {
        private const val RISE_MILLIS = 3000L
    }
}
