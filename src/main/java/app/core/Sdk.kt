/*
 * Holds process-wide SDK state: a weakly held Context, the active ClientConfig, a logger and a
 * DecoratorRegistry. configure mutates the current config in place and then calls initialize,
 * which stores the Context. runAsync reads the user token off the main thread and returns it on
 * the main thread. reset clears the client, member id, signer and registry state.
 */
package app.core

import android.content.Context
import app.log2.Log2
import app.log2.Logger
import app.net.config.ClientConfig
import app.network.api.ApiClient
import app.network.core.DecoratorRegistry
import app.network.util.DeviceInfoSigner
import app.queue.ThreadUtils
import app.util.android.getProcessName
import java.lang.ref.WeakReference

object Sdk {

    private val TAG = Sdk::class.java.simpleName
    /**
     * A weak reference means context can read null once the stored Context is collected.
     */
    private var contextRef: WeakReference<Context>? = null
    @JvmStatic
    var config = ClientConfig()
        private set
    var logger: Logger = Log2.createLogger("base:network")
        private set

    /**
     * 当前的全局 Context
     */
    @JvmStatic
    val context: Context? get() = contextRef?.get()

    @JvmStatic
    val processName: String get() = getProcessName()

    val sdkHelper = DecoratorRegistry()

    /**
     * 初始化
     */
    @JvmStatic
    fun initialize(context: Context, config: ClientConfig? = null) {
        contextRef = WeakReference(context)
        if (config != null) {
            this.config = config
        }
    }

    /**
     * 配置
     */
    @JvmStatic
    fun configure(context: Context, init: ClientConfig.() -> Unit) {
        val config = this.config
        init(config)
        initialize(context, config)
    }

    /**
     * 异步
     */
    @JvmStatic
    fun runAsync(init: (token: String) -> Unit) {
        ThreadUtils.runInBackground {
            // A missing token reaches the callback as an empty string.
            val token = ApiClient.authenticator.userToken ?: ""
            ThreadUtils.runOnMainThread { init(token) }
        }
    }

    /**
     * 重置数据
     */
    @JvmStatic
    fun reset() {
        logger.info(TAG, "resetData()")
        ApiClient.reset()
        config.clearMemberId()
        DeviceInfoSigner.reset()
        sdkHelper.clearItems()
    }
}
