package core.permission

import android.content.Context

/**
 * description：权限申请的接口
 */
interface PermissionRequester {
    /**
     * 获取申请的权限
     */
    fun getPermissions(): Array<String>

    /**
     * 展示一个权限申请的解释，可以直接申请，也可以取消
     * [onConfirm]
     * [onCancel]
     */
    fun showRationale(context: Context, onConfirm: () -> Unit, onCancel: () -> Unit)

    /**
     * 权限申请的回调
     * [granted] true 权限通过，false 拒绝
     * 返回是否要 dismiss
     */
    fun grantOrDeny(granted: Boolean? = null): Boolean

    /**
     * 如果弹窗的话，权限申请成功后调用 dismiss
     */
    fun dismiss()
}
