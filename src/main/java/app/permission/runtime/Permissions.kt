/*
 * A chained builder: with creates it for a context, permission and action store the request, and
 * start hands it to PermissionModule.
 */
package app.permission.runtime

import android.content.Context
import core.permission.PermissionModule

/**
 * Asks for permissions through PermissionModule and runs the action only when all are granted:
 * Permissions.with(context).permission(...).action(...).start().
 */
class Permissions private constructor(private val context: Context) {

    private var permissions: Array<String> = emptyArray()
    /**
     * Nullable; if start runs before action is set, a grant runs nothing.
     */
    private var action: PermissionAction? = null

    fun permission(permissions: Array<String>) = apply { this.permissions = permissions }

    fun action(action: PermissionAction) = apply { this.action = action }

    fun start() {
        PermissionModule.requests.requestPermissionsWithBuilder(context, permissions) {
            // The granted list goes straight to the action; no denial callback is set here, so a
            // refusal runs nothing.
            onGranted { action?.onAction(it) }
        }
    }

    companion object {
        fun with(context: Context) = Permissions(context)
    }
}
