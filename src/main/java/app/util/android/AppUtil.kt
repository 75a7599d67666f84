/*
 * Exposes the app-wide Context held by AppContext, and checks whether a package is installed by
 * asking PackageManager for its ApplicationInfo.
 */
package app.util.android

import android.content.Context
import android.content.pm.PackageManager
import app.core.common.utils.AppContext
import app.log.LoggerHolder

object AppUtil {
    private val TAG = "m"

    private val logger get() = LoggerHolder.getLogger()

    @JvmStatic
    fun getAppContext(): Context = AppContext.getContext()

    @JvmStatic
    fun isAppInstalled(context: Context?, packageName: String?): Boolean {

        logger.i(TAG, "isAppInstalled()")

        var result = false
        if(context == null || packageName == null || packageName.isBlank()){
            return result
        }

        try {
            // getApplicationInfo throws for an unknown package. That exception, or any other,
            // leaves result false, so only a successful lookup yields true.
            context.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            result = true
        } catch (e: Exception) {
            logger.e(TAG, "exception:${e.message}")
            e.printStackTrace()
        }
        return result
    }
}
