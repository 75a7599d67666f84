package app.permission.runtime

/**
 * Run with the permissions once every one asked for is granted.
 */
abstract class PermissionAction {
    abstract fun onAction(permissions: List<String>?)
}
