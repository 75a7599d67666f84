/*
 * Requests Android runtime permissions by skipping those already granted and handing the rest to
 * PermissionActivity, whose result is relayed to the caller's PermissionCallback. A location
 * request is refused before any prompt when LocationPermissionCheck says it cannot be made now.
 * Module requests merge every module's permissions into one request and then run each module's
 * rationale to reach one overall outcome. Permission names can also be mapped to display labels.
 */
package core.permission.request

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat
import app.util.android.JsonUtil
import app.util.android.TaskStarter
import core.permission.PermissionLog
import com.daltavia.core.permission.manager.location.LocationPermissionCheck
import core.permission.label.PermissionLabels
import com.daltavia.core.permission.ui.PermissionActivity

class PermissionRequester : PermissionRequests {

    private val TAG = PermissionRequester::class.java.simpleName

    override fun requestPermissions(
        context: Context,
        permissions: Array<String>?,
        callback: PermissionCallback
    ) {
        PermissionLog.logger.info(
            TAG,
            "requestPermission :: permissions=${JsonUtil.toJson(permissions)}, callFrom = ${Log.getStackTraceString(
                Exception()
            )}"
        )
        // Only permissions not yet granted are requested; a null array yields a null list, which
        // is handled as empty below.
        val finalRequestList =
            permissions?.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
        // Nothing is left to ask for, so the caller gets the original list, e.g. [CAMERA] already
        // granted reports onGranted([CAMERA]).
        if (finalRequestList.isNullOrEmpty()) {
            PermissionLog.logger.debug(TAG, "requestPermission :: all permission has been granted, no need to request}")
            callback?.onGranted(permissions?.toList() ?: emptyList())
            return
        }

        PermissionLog.logger.debug(TAG, "requestPermission :: performing request permissions = ${finalRequestList.joinToString()}")

        // Either missing location permission triggers the gate, and a refusal denies the whole
        // original list, not only the location entries.
        if (finalRequestList.contains(Manifest.permission.ACCESS_FINE_LOCATION) || finalRequestList.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if (!LocationPermissionCheck.canRequest()) {
                PermissionLog.logger.warn(TAG, "requestPermission :: location permission can't request now")
                callback?.onDenied(permissions?.toList() ?: emptyList())
                return
            } else {
                PermissionLog.logger.debug(TAG, "requestPermission :: location permission can be request")
            }
        }

        if (finalRequestList.isNotEmpty()) {
            val request = finalRequestList.toTypedArray()
            // Grants are forwarded straight away, while denials are posted to the main looper and
            // reach the caller 100 ms later.
            PermissionActivity.start(context, request, object : PermissionCallback {
                override fun onGranted(granted: List<String>?): Boolean {
                    PermissionLog.logger.info(TAG, "requestPermission:: onGranted=${JsonUtil.toJson(granted)}")
                    callback?.onGranted(granted)
                    return false
                }

                override fun onDenied(denied: List<String>?): Boolean {
                    PermissionLog.logger.info(TAG, "requestPermission:: onDenied=${JsonUtil.toJson(denied)}")
                    Handler(Looper.getMainLooper()).postDelayed({
                        callback?.onDenied(denied)
                    }, 100)
                    return false
                }
            })
        } else {
            PermissionLog.logger.warn(TAG, "requestPermission :: not permission can be request now")
            callback?.onGranted(permissions?.toList() ?: emptyList())
        }
    }

    override fun filterPermissions(permissions: List<String>): List<String> {
        // Permissions with no label in PermissionLabels are dropped, so the result can be shorter
        // than the input.
        val permissionList = permissions.mapNotNull {
            PermissionLabels.getLabel(it)
        }
        PermissionLog.logger.info(TAG,
            "getPermissionNames :: permissions = $permissions -> $permissionList")
        return permissionList
    }

    override fun openSettings(context: Context) {
        PermissionLog.logger.info(TAG, "goPermissionSetting ::")
        TaskStarter.startTask(context)
    }

    override fun requestModulesWithCallback(
        context: Context,
        modules: Array<core.permission.PermissionRequester>,
        callback: PermissionCallback
    ) {
        // Module permissions are concatenated in module order, and duplicates are kept.
        val permissions = modules.flatMap { it.getPermissions().toList() }.toTypedArray()
        // Evaluated before the request starts, so it records whether anything was missing at call
        // time.
        val needRequest = permissions.any {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        requestPermissionsWithBuilder(context, permissions) {
            onDenied {
                callback.onDenied(it)
            }
            onGranted {
                // Modules are dismissed only when at least one permission actually had to be
                // requested.
                if (needRequest) {
                    modules.forEach { module ->
                        module.dismiss()
                    }
                }
                // the callback is notified only once, after every module reports granted or one declines
                var notified = false
                // Accepting a module's rationale marks it granted, and onGranted with all merged
                // permissions fires only once every module reads granted. The first decline
                // reports only that module's permissions as denied.
                modules.forEach { module ->
                    module.showRationale(context, {
                        module.grantOrDeny(true)
                        if (modules.all { it.grantOrDeny() } && !notified) {
                            callback.onGranted(permissions.toList())
                            notified = true
                        }
                    }, {
                        module.grantOrDeny(false)
                        if (!notified) {
                            callback.onDenied(module.getPermissions().toList())
                            notified = true
                        }
                    })
                }
            }
        }
    }
}
