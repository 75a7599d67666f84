/*
 * Receives the granted or denied permission list; each method returns a Boolean.
 */
package core.permission.request

interface PermissionCallback {
    fun onGranted(permissions: List<String>?): Boolean

    fun onDenied(permissions: List<String>?): Boolean
}
