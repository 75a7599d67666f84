/*
 * Defines the request API. Callers pass either raw permission names or PermissionRequester modules
 * along with a callback. Two default methods turn a PermissionResultHandlers builder into that
 * callback: each first fills the handlers through init, then forwards to the matching abstract
 * request method.
 */
package core.permission.request

import android.content.Context
import core.permission.PermissionRequester

interface PermissionRequests {
    fun requestPermissions(context: Context, permissions: Array<String>?, callback: PermissionCallback)
    fun requestPermissionsWithBuilder(context: Context, permissions: Array<String>?, init: PermissionResultHandlers.() -> Unit) {

        val handlers = PermissionResultHandlers()
        handlers.apply(init)

        requestPermissions(context, permissions, object : PermissionCallback {
            // Runs the optional onGranted handler, passing an empty list instead of null, always
            // returns true, and then calls onResult with true. onDenied works the same way but
            // passes false.
            override fun onGranted(permissions: List<String>?) = handlers.onGranted?.invoke(permissions ?: emptyList()).let { true }
                .also { handlers.onResult?.invoke(true) }

            override fun onDenied(permissions: List<String>?) = handlers.onDenied?.invoke(permissions ?: emptyList()).let { true }
                .also { handlers.onResult?.invoke(false) }
        })
    }

    fun requestModulesWithCallback(context: Context, modules: Array<PermissionRequester>, callback: PermissionCallback)
    fun requestModules(context: Context, modules: Array<PermissionRequester>, init: PermissionResultHandlers.() -> Unit) {
        val handlers = PermissionResultHandlers()
        handlers.apply(init)

        requestModulesWithCallback(context, modules, object : PermissionCallback {
            // Same adaptation as in requestPermissionsWithBuilder, but routed through
            // requestModulesWithCallback.
            override fun onGranted(permissions: List<String>?) = handlers.onGranted?.invoke(permissions ?: emptyList()).let { true }
                .also { handlers.onResult?.invoke(true) }

            override fun onDenied(permissions: List<String>?) = handlers.onDenied?.invoke(permissions ?: emptyList()).let { true }
                .also { handlers.onResult?.invoke(false) }

        })
    }

    fun filterPermissions(permissions: List<String>): List<String>
    fun openSettings(context: Context)
}
