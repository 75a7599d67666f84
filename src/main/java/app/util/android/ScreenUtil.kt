package app.util.android

/**
 * The screen sizes of ScreenUtilKt, for callers that reach them through this object.
 */
object ScreenUtil {
    val screenWidth: Int
        get() = app.util.android.screenWidth

    val statusBarHeight: Int
        get() = app.util.android.statusBarHeight
}
