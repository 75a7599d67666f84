/*
 * Requests runtime permissions for an activity through PermissionModule and, when the user denies
 * them, offers a dialog that leads to the app's system settings page. Both public request methods
 * check that the activity is alive, reset the throttle timestamp and report each outcome to
 * settingsCallback. On denial they go through showDialogThrottled to createPermissionDialog. The
 * dialog text lists the permissions not yet granted, and its buttons report back through the same
 * callback. lastShowTime is the only state, and it is shared by every call on this object.
 */
package app.permission.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.log2.Log2
import app.util.android.isActivityAlive
import app.util.parse.isNullish
import com.daltavia.core.uikit.component.UiKitTextHintDialog
import core.permission.PermissionModule
import core.permission.PermissionRequester
import java.util.Locale

object PermissionHelper {
    /**
     * Wall-clock time in milliseconds of the last dialog shown; 0 means none since the latest
     * request began.
     */
    private var lastShowTime: Long = 0

    /**
     * Returns null, so nothing is shown, when the context is not alive or the permissions are null
     * or empty; otherwise returns an unshown dialog.
     */
    private fun createPermissionDialog(
        context: Context?,
        eventClick: String?,
        buttonText: String?,
        permissions: Array<String>?,
        settingsCallback: ((Boolean, Any?) -> Unit)?
    ): UiKitTextHintDialog? {
        if (!app.util.android.isContextAlive(context)) {
            return null
        }
        val className = "PermissionHelper"
        Log2.debug(
            className,
            "createPermissionDialog :: permissions size = ${permissions?.size}"
        )
        if (permissions.isNullOrEmpty()) {
            return null
        }
        var jumpSystemSetting = false
        // Only an Activity context yields a class name, and the prefix before its first dot is
        // used solely for logging.
        val localSimpleName =
            context.takeIf { it is Activity }?.let { (it as Activity).localClassName } ?: ""
        val eventFloor = if (localSimpleName.contains(".")) {
            localSimpleName.split(".").first()
        } else {
            localSimpleName
        }
        Log2.debug(className, "createPermissionDialog :: eventTitle = $eventFloor")
        // eventClick becomes the title when non-empty; otherwise a fixed default title is used.
        val tips = eventClick.takeIf { text ->
            !TextUtils.isEmpty(text)
        } ?: "权限设置提醒"
        // buttonText becomes the content unless isNullish reports it; otherwise the content is
        // built from the permissions still missing.
        val tipsContent = buttonText.takeIf { click ->
            !click.isNullish()
        } ?: run {
            val listTemp: MutableList<String> = mutableListOf()
            permissions.forEach { permission ->
                val sdkVersion = Build.VERSION.SDK_INT
                Log2.debug(
                    className,
                    "createPermissionDialog :: OnShowListener -> onShow :: SDK_INT = $sdkVersion"
                )
                // Below API 23 there are no runtime grants to query, so every permission is
                // listed; from 23 on only ungranted ones are.
                if (sdkVersion < Build.VERSION_CODES.M) {
                    listTemp.add(permission)
                } else {
                    if (!app.util.android.isContextAlive(context)) {
                        // Because run is inline, this returns null from createPermissionDialog
                        // itself, not just from the lambda.
                        return null
                    }
                    val checkResult = ContextCompat.checkSelfPermission(context!!, permission)
                    Log2.debug(
                        className,
                        "createPermissionDialog :: OnShowListener -> onShow ::\ncheckResult = $checkResult, permission = $permission"
                    )
                    if (checkResult != PackageManager.PERMISSION_GRANTED) {
                        listTemp.add(permission)
                    }
                }
            }
            // Only the list returned by filterPermissions is joined into the message.
            val permissionNames = PermissionModule.requests.filterPermissions(listTemp)

            var result = ""
            if (!permissionNames.isNullOrEmpty()) {
                val maxIndex = permissionNames.lastIndex
                permissionNames.forEachIndexed { index, permissionName ->
                    Log2.debug(
                        className,
                        "createPermissionDialog :: OnShowListener -> onShow :: maxIndex = $maxIndex, index = $index, permissionName = $permissionName"
                    )
                    // Example: [A, B, C] gives "A、B和C", and [A, B] gives "A和B"; a single name is
                    // used as is.
                    val str = when {
                        (index != 0) && (index < maxIndex) -> "、$permissionName"
                        (index != 0) && (index >= maxIndex) -> "和${permissionName}"
                        else -> permissionName
                    }
                    result = "$result$str"
                }
            }
            "当前未开启${result}权限：请前往设置应用中开启${result}权限"
        }
        // The context is checked again right before it is handed to the dialog.
        if (!app.util.android.isContextAlive(context)) {
            return null
        }
        return UiKitTextHintDialog(context!!).setTitleText(tips ?: "")
            .setContentText(tipsContent ?: "")
            .setNegativeText("取消")
            .setPositiveText("前往设置")
            .setOnClickListener(object : UiKitTextHintDialog.OnClickListener {
                // Cancel reports (false, false); positive reports (false, true) after opening settings.
                override fun onNegativeClick(customTextHintDialog: UiKitTextHintDialog) {

                    settingsCallback?.invoke(false, false)
                }

                override fun onPositiveClick(customTextHintDialog: UiKitTextHintDialog) {
                    jumpSystemSetting = true
                    val brand = Build.BRAND
                    // A case-insensitive match on Build.BRAND opens the app-details settings
                    // screen for this package directly; every other brand goes through
                    // PermissionModule.openSettings.
                    if (brand.lowercase(Locale.getDefault()).contains("vivo")) {
                        val intent = Intent()
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        val uri: Uri = Uri.fromParts("package", context.packageName, null)
                        intent.data = uri
                        context.startActivity(intent)
                    } else {
                        PermissionModule.requests.openSettings(context)
                    }
                    settingsCallback?.invoke(false, true)
                }
            }).apply {
                setOnShowListener {}
                setOnDismissListener {}
            }
    }

    /**
     * The callback's first argument is the grant result. Its second is null for request results,
     * while dialog buttons report false or true.
     */
    fun requestModulePermissions(
        activity: Activity?,
        modulePermissions: Array<PermissionRequester>,
        settingsCallback: ((Boolean, Any?) -> Unit)?
    ) {
        // The callback fires with false here, and no request is made when the activity is not
        // alive.
        if (!isActivityAlive(activity)) {
            settingsCallback?.invoke(false, null)
            return
        }
        // Resetting the timestamp lets the first denial of this request show its dialog at once.
        lastShowTime = 0L

        if (activity != null) {
            PermissionModule.requests.requestModules(activity, modulePermissions) {
                onGranted {
                    setLocationGranted(true)
                    Log2.debug("PermissionHelper", "checkLocation :: request permission : permission granted")
                    // 允许权限
                    settingsCallback?.invoke(true, null)
                }
                onDenied {
                    setLocationGranted(false)
                    Log2.debug("PermissionHelper", "checkLocation :: request permission : permission denied")
                    // 拒绝权限
                    settingsCallback?.invoke(false, null)

                    // Only the list handed to onDenied is offered in the dialog, not every
                    // requested module.
                    showDialogThrottled(activity, it.toTypedArray(), settingsCallback)
                }
            }
        }
    }

    /**
     * This works like requestModulePermissions, but it takes raw permission strings.
     */
    fun requestPermissions(
        activity: Activity?,
        permissions: Array<String>,
        settingsCallback: ((Boolean, Any?) -> Unit)?
    ) {
        if (!isActivityAlive(activity)) {
            settingsCallback?.invoke(false, null)
            return
        }
        lastShowTime = 0L
        if (activity != null) {
            PermissionModule.requests.requestPermissionsWithBuilder(activity, permissions) {
                onGranted {
                    setLocationGranted(true)
                    Log2.debug("PermissionHelper", "checkLocation :: request permission : permission granted")
                    // 允许权限
                    settingsCallback?.invoke(true, null)
                }
                onDenied {
                    setLocationGranted(false)
                    Log2.debug("PermissionHelper", "checkLocation :: request permission : permission denied")
                    // 拒绝权限
                    settingsCallback?.invoke(false, null)

                    // The full requested array is passed, and createPermissionDialog then keeps
                    // only the ungranted ones on API 23 and above.
                    showDialogThrottled(activity, permissions, settingsCallback)
                }
            }
        }
    }

    private fun setLocationGranted(granted: Boolean) {

    }

    /**
     * Shows the dialog only when more than 500 ms have passed since the last one was shown, and it
     * records the new time only when it shows one.
     */
    private fun showDialogThrottled(
        activity: Activity,
        permissions: Array<String>?,
        settingsCallback: ((Boolean, Any?) -> Unit)?
    ) {
        val currentTime = System.currentTimeMillis()
        // Example: after a dialog at 1000, a denial at 1300 (difference 300) is skipped, while one
        // at 1600 (difference 600) is shown.
        if (currentTime - lastShowTime > 500) { // 500ms 防抖窗口
            createPermissionDialog(
                context = activity,
                eventClick = null,
                buttonText = null,
                permissions = permissions,
                settingsCallback = settingsCallback
            )?.show()
            // The time is stored even when createPermissionDialog returned null, so nothing is
            // shown for the next 500 ms.
            lastShowTime = currentTime
        }
    }
}
