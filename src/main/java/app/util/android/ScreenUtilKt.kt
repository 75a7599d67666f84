/*
 * Reads the system display metrics once, when the file is first loaded, and exposes size, dpi and
 * density from them. The dp and px conversions scale by that density.
 */
package app.util.android

import android.content.res.Resources

private val displayMetrics = Resources.getSystem().displayMetrics
val screenWidth: Int = displayMetrics.widthPixels
private val xdpi: Float = displayMetrics.xdpi
val screenHeight: Int = displayMetrics.heightPixels
val ydpi: Float = displayMetrics.ydpi
val density: Float = displayMetrics.density

fun dpToPx(dpValue: Number): Int {
    // The product is truncated, not rounded: 10 dp at density 2.75 gives 27.5, so 27 px.
    return (dpValue.toFloat() * density).toInt()
}

/**
 * The same conversion called on the value, as in 14.dpToPx().
 */
@JvmName("numberDpToPx")
fun Number.dpToPx(): Int = dpToPx(this)

fun pxToDp(pixelValue: Number): Float {
    return pixelValue.toFloat() / density
}

val statusBarHeight: Int
    get() {
        val resourceId = Resources.getSystem()
            .getIdentifier("status_bar_height", "dimen", "android")
        var statusBarHeight = 0
        // A lookup that finds no resource yields id 0, and the height stays 0.
        if (resourceId > 0) {
            statusBarHeight = Resources.getSystem().getDimensionPixelSize(resourceId)
        }
        return statusBarHeight
    }

@JvmName("screenHeightPixels")
fun getScreenHeight(): Int = screenHeight
