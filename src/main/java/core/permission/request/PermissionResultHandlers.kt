/*
 * Holds the granted and denied handlers that a builder block sets through onGranted and onDenied,
 * where each call replaces the earlier handler.
 */
package core.permission.request

class PermissionResultHandlers {
    internal var onGranted: ((granted: List<String>) -> Unit)? = null
    internal var onDenied: ((denied: List<String>) -> Unit)? = null
    internal var onResult: ((Boolean) -> Unit)? = null

    fun onDenied(init: (denied: List<String>) -> Unit) {
        onDenied = init
    }

    fun onGranted(init: (granted: List<String>) -> Unit) {
        onGranted = init
    }
}
