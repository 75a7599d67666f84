/*
 * Holds the package's shared state: the requester, a replaceable checker, per-permission config
 * overrides and a weakly held application context. initialize stores the context and only then
 * runs the caller's block on the config, so that block can already reach code that needs the
 * context.
 */
package core.permission

import android.content.Context
import core.permission.config.PermissionConfig
import core.permission.request.DefaultPermissionChecker
import core.permission.request.PermissionChecker
import core.permission.request.PermissionRequester
import core.permission.request.PermissionRequests
import java.lang.ref.WeakReference

object PermissionModule {

    @JvmStatic
    val requests: PermissionRequests = PermissionRequester()
    var checker: PermissionChecker = DefaultPermissionChecker()
    var config: Config = Config()

    data class Config(
        var permissionConfigs: Map<String, PermissionConfig> = emptyMap(),
    )

    /**
     * Throws until initialize has run, because cacheContext starts out null.
     */
    val context
        get() = cacheContext?.get() ?: throw RuntimeException("PermissionModule not initialized yet!")

    private var cacheContext: WeakReference<Context>? = null

    /**
     * A null permission gives null; an entry in permissionConfigs wins over the built-in match
     * from PermissionConfig.findByPermission.
     */
    fun findConfig(permission: String?): PermissionConfig? = permission?.let {
        config.permissionConfigs[it] ?: PermissionConfig.findByPermission(it)
    }

    fun initialize(context: Context, initialBlock: (Config.()->Unit)? = null) {
        PermissionLog.logger.info(TAG, "initialize ::")
        cacheContext = WeakReference(context.applicationContext)
        initialBlock?.invoke(config)
    }

    private const val TAG = "b"

}
