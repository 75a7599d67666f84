/*
 * Checker that always asks for the system permission. It shows a permission's description only the
 * first time, tracked by a persistent flag keyed by the config title.
 */
package core.permission.request

import core.permission.PermissionLog
import core.permission.PermissionModule
import storage.kv.KvStore

/**
 *@desc：默认实现权限检查器，不校验需要校验权限
 */
class DefaultPermissionChecker : PermissionChecker {

    private val TAG = DefaultPermissionChecker::class.java.simpleName

    override fun isRequestPermission(permission: String?): Boolean {
        val isRequest = true
        PermissionLog.logger.info(TAG, "isRequestPermission:: permission=$permission , isRequest=$isRequest")
        return isRequest
    }

    override fun isShowDesc(permission: String?): Boolean {
        PermissionModule.findConfig(permission)?.apply {
            // The flag defaults to true and is set false straight after it is read, so only the
            // first call per title returns true. Both location permissions share one title and
            // therefore one flag.
            val isShow = KvStore.getPersistentStore().getBoolean(title.toString(), true)
            PermissionLog.logger.info(TAG, "isShowDesc:: permission=$title, isShow = $isShow")
            KvStore.getPersistentStore().putBoolean(title.toString(), false)
            return isShow
        } ?: PermissionLog.logger.error(TAG, "isSHowDesc :: error, desc is empty for permission = $permission")
        return false
    }

}
