package lib.app.core.permission.presenter

import android.content.pm.PackageManager
import core.permission.PermissionLog
import core.permission.PermissionModule
import core.permission.request.PermissionCallback
import core.permission.request.PermissionChecker

/**
 * Asks the system for the permissions the checker lets through, shows the explanations the
 * checker asks for while the system prompt is up, and reports the outcome once: every permission
 * granted, or the denied ones.
 */
class PermissionPresenter(private val view: PermissionView, private val checker: PermissionChecker) {

    private val TAG = PermissionPresenter::class.java.simpleName

    private var callback: PermissionCallback? = null

    fun start(permissions: Array<String>?, callback: PermissionCallback?) {
        this.callback = callback
        val request = permissions?.filter { checker.isRequestPermission(it) }.orEmpty()
        PermissionLog.logger.info(TAG, "start :: permissions = ${permissions?.joinToString()}, request = $request")
        if (request.isEmpty()) {
            // Nothing may be asked for, so nothing was granted.
            finish(emptyList(), permissions?.toList().orEmpty())
            return
        }
        val descriptions = request.filter { checker.isShowDesc(it) }
            .mapNotNull { PermissionModule.findConfig(it) }
            .distinct()
            .sortedBy { it.priority }
        view.showDesc(descriptions)
        view.requestPermissionsCompat(request.toTypedArray())
    }

    fun handleResult(permissions: Array<String>, grantResults: IntArray) {
        val granted = permissions.filterIndexed { index, _ ->
            grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED
        }
        finish(granted, permissions.filterNot { it in granted })
    }

    private fun finish(granted: List<String>, denied: List<String>) {
        PermissionLog.logger.info(TAG, "finish :: granted = $granted, denied = $denied")
        val callback = callback
        this.callback = null
        if (denied.isEmpty()) callback?.onGranted(granted) else callback?.onDenied(denied)
        view.close()
    }
}
