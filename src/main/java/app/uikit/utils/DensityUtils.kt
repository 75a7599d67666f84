package app.uikit.utils

import app.util.android.density

/**
 * Unrounded dp to px, for text sizes and path effects.
 */
object DensityUtils {

    @JvmStatic
    fun dpToPx(dp: Number): Float = dp.toFloat() * density

    @JvmStatic
    fun dp(dp: Number): Float = dpToPx(dp)
}
