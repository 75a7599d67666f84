/*
 * Checks for and requests permission to draw over other apps. requestOverlayPermission first tests
 * canDrawOverlays. From Android M onward that uses Settings.canDrawOverlays; on older versions it
 * makes an app-ops query by reflection. If the permission is missing, a dialog is shown whose
 * positive button opens system settings through openOverlaySettings, and the callback is not
 * invoked on that path.
 */
package app.permission.helper

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.provider.Settings
import feature.dialog.TextHintDialogs
import app.member2.MemberCommonRouter
import app.navigation.NavigationManager
import app.util.android.isContextAlive
import com.obdavex.member.common.R

object OverlayPermissionUtil {

    private fun openOverlaySettings(context: Context?) {

        if (!isContextAlive(context)) {
            return
        }

        // The overlay-permission screen for this package is tried first. Any exception falls
        // through to the app details screen, and a second failure is only logged.
        try {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            intent.data = Uri.parse("package:" + context?.packageName)
            context?.startActivity(intent)
            return
        } catch (_: Exception) {
        }
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", context?.packageName, null)
            context?.startActivity(intent)
        } catch (e: Exception) {
            MemberCommonRouter.logger.i("LiveGroupPermissionUtil", "open permission failed")
        }
    }

    fun canDrawOverlays(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context)
        } else {
            return hasOverlayOpPermission(context)
        }
    }

    private fun hasOverlayOpPermission(context: Context): Boolean {
        try {
            val mgr = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // Calls checkOp reflectively with op 24, the calling uid and the package name. Any
            // failure, including a missing method or a non-Int result, counts as not granted.
            val mode = AppOpsManager::class.java
                .getMethod(
                    "checkOp",
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java
                )
                .invoke(mgr, 24, Binder.getCallingUid(), context.applicationContext.packageName) as Int
            return mode == AppOpsManager.MODE_ALLOWED
        } catch (_: Exception) {
        }
        return false
    }

    /**
     * @return true if show dialog to require user open system setting..
     */
    fun requestOverlayPermission(context: Context?, callBack: ((Boolean) -> Unit)? = null): Boolean {

        // The callback and the return value differ by path. A dead context gives callback false
        // and returns false. An already granted permission gives callback true and returns false.
        // Only the dialog path returns true, and it leaves the callback uninvoked.
        if (!isContextAlive(context)) {
            callBack?.invoke(false)
            return false
        }

        if (canDrawOverlays(context!!)) {
            callBack?.invoke(true)
            return false
        }

        NavigationManager.showDialog(
            TextHintDialogs.buildDialog {
                setTitle(context.getString(R.string.member_title_tips))
                setHint(context.getString(R.string.member_floating_window_permission_content))
                setNegativeButton(
                    context.getString(R.string.member_floating_window_permission_negative),
                    NoOpAction
                )
                setPositiveButton(context.getString(R.string.member_floating_window_permission_positive)) {
                    openOverlaySettings(context)
                }
            }
        )

        return true
    }
}
