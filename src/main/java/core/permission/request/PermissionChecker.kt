/*
 * Decides per permission whether to request it and whether to explain it first.
 */
package core.permission.request

interface PermissionChecker {
    /**
     * 是否要申请系统权限
     */
    fun isRequestPermission(permission: String?): Boolean

    /**
     *是否需要弹出申请权限前弹出说明弹窗
     */
    fun isShowDesc(permission: String?): Boolean
}
