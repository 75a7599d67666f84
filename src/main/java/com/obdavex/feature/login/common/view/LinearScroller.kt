/*
 * A LinearSmoothScroller with a fixed scroll pace, speedPerInch, that ignores the screen's
 * DisplayMetrics, and with a public way to stop it.
 */
package com.obdavex.feature.login.common.view

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import app.util.android.density

/**
 * 线性滚动组件
 *
 * @see LinearSmoothScroller
 */
class LinearScroller(context: Context, var speedPerInch: Float = BASE_SCROLL_SPEED / density) : LinearSmoothScroller(context) {

    /**
     * stop() is protected in SmoothScroller; this wrapper lets GalleryBackgroundView end a run.
     */
    fun stopScrolling() {
        stop()
    }

    /**
     * The value is milliseconds per pixel, so a larger speedPerInch scrolls more slowly; if
     * density is 3 the default gives 27 / 3 = 9 ms per pixel.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) = speedPerInch

    companion object {
        private const val BASE_SCROLL_SPEED = 27f
    }
}
