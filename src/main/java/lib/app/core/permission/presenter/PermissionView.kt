package lib.app.core.permission.presenter

import core.permission.config.PermissionConfig

/**
 * The permission page as its presenter drives it.
 */
interface PermissionView {
    fun close()

    fun requestPermissionsCompat(permissions: Array<String>?)

    fun shouldShowRequestPermissionRationaleCompat(permission: String): Boolean

    fun showDesc(list: List<PermissionConfig>?)
}
