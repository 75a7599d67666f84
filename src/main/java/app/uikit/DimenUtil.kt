package app.uikit

import android.app.Activity
import android.content.Context
import android.graphics.Point

/**
 * Sizes in pixels: dp values through app.util.android.dpToPx, screen sizes from the context's
 * display metrics.
 */
object DimenUtil {

    @JvmStatic
    fun dp2px(dp: Number): Int = app.util.android.dpToPx(dp)

    @JvmStatic
    fun dpToPx(dp: Number): Int = app.util.android.dpToPx(dp)

    @JvmStatic
    fun dp(dp: Number): Int = app.util.android.dpToPx(dp)

    @JvmStatic
    fun toPx(dp: Number): Int = app.util.android.dpToPx(dp)

    @JvmStatic
    fun getScreenWidth(context: Context?): Int =
        context?.resources?.displayMetrics?.widthPixels ?: app.util.android.screenWidth

    @JvmStatic
    fun getScreenHeight(context: Context?): Int =
        context?.resources?.displayMetrics?.heightPixels ?: app.util.android.screenHeight

    @JvmStatic
    fun screenWidth(context: Context?): Int = getScreenWidth(context)

    @JvmStatic
    fun screenHeight(context: Context?): Int = getScreenHeight(context)

    /**
     * The shorter side of the screen.
     */
    @JvmStatic
    fun screenSize(context: Context?): Int = minOf(getScreenWidth(context), getScreenHeight(context))

    /**
     * True when the real display is taller or wider than the area the app may draw in.
     */
    @JvmStatic
    fun hasNavigationBar(activity: Activity): Boolean {
        val display = activity.windowManager.defaultDisplay
        val real = Point()
        val usable = Point()
        display.getRealSize(real)
        display.getSize(usable)
        return real.y != usable.y || real.x != usable.x
    }

    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int {
        val resources = context.resources
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
