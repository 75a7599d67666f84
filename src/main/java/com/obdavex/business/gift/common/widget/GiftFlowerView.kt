/*
 * Runs the flower rain on the main thread. showEffect sets a deadline and posts a runnable that
 * adds one flower and posts itself again until the deadline passes. Each flower falls the view's
 * height and then removes itself. setData must come first, because without a bean showEffect does
 * nothing, and stopEffect cancels the ticks and clears any flowers still on screen.
 */
package com.obdavex.business.gift.common.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.obdavex.business.gift.common.R
import com.obdavex.business.gift.common.bean.EffectFlowerBean
import kotlin.random.Random

/**
 * Flowers falling from the top of the view: one every rateMillis for durationMillis, each
 * sizeRatio of the view's width, picked from the bean's pictures.
 */
class GiftFlowerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val handler = Handler(Looper.getMainLooper())
    private var bean: EffectFlowerBean? = null
    private var endAt = 0L

    private val dropRunnable = object : Runnable {
        override fun run() {
            val flower = bean ?: return
            // The deadline is checked before a flower drops, so a durationMillis of 0 drops
            // nothing.
            if (System.currentTimeMillis() >= endAt) return
            drop(flower)
            // A rate of 0 or less is raised to 1 ms, so the runnable never reposts itself with no
            // delay.
            handler.postDelayed(this, flower.rateMillis.coerceAtLeast(1))
        }
    }

    fun setData(data: EffectFlowerBean) {
        bean = data
    }

    fun showEffect() {
        val flower = bean ?: return
        endAt = System.currentTimeMillis() + flower.durationMillis
        // Removing first means a second call restarts the rain instead of running two chains of
        // drops at once.
        handler.removeCallbacks(dropRunnable)
        handler.post(dropRunnable)
    }

    fun stopEffect() {
        handler.removeCallbacks(dropRunnable)
        removeAllViews()
    }

    private fun drop(flower: EffectFlowerBean) {
        // With a ratio of 1 and a view 400 px wide, each flower is 100 px square; a size below 1
        // is raised to 1.
        val size = (width * flower.sizeRatio / 4).toInt().coerceAtLeast(1)
        val pictures = flower.drawableArr?.filterNotNull()
        val view = ImageView(context).apply {
            setImageDrawable(if (pictures.isNullOrEmpty()) ContextCompat.getDrawable(context, R.drawable.gift_img_flower) else pictures.random())
            x = Random.nextFloat() * (width - size).coerceAtLeast(0)
        }
        addView(view, LayoutParams(size, size))
        view.animate().translationY(height.toFloat()).setDuration(FALL_MILLIS).withEndAction { removeView(view) }.start()
    }

    companion object {
        private const val FALL_MILLIS = 2000L
    }
}
