/*
 * Keeps the process-wide web configuration and the JavaScript interface class taken from it. init
 * lets a caller change the current config in place, then reapplies it through initialize, which
 * logs and hands it to setConfig.
 */
package webview.core

import android.app.Application
import android.content.Context
import java.lang.ref.WeakReference
import web.bridge.MiJavascriptInterface

/**
 * webview管理类
 */
object WebViewManager {
    private val TAG = WebViewManager::class.java.simpleName

    var config: WebConfig = WebConfig()
        private set

    var viewClass: Class<out MiJavascriptInterface>? = null
        private set

    fun init(
        context: Context,
        init: (WebConfig) -> Unit,
    ) {
        // This is the stored instance itself, so edits made by init already apply before setConfig
        // runs.
        val config = config
        init.invoke(config)
        initialize(context, config)
    }

    @JvmStatic
    fun initialize(context: Context, config: WebConfig) {
        WebLogHolder.logger.info(TAG, "initialize ::")
        // 创建上下文的弱引用，但不保存
        when (context) {
            is Application -> WeakReference(context)
            else -> WeakReference(context.applicationContext)
        }
        setConfig(config)
    }

    fun setConfig(config: WebConfig?) {
        WebLogHolder.logger.info(TAG, "setConfig :: config = $config")
        if (config != null) {
            this.config = config
        }
        // A null config leaves config unchanged but still resets viewClass to null.
        viewClass = config?.viewClass
    }

    data class WebConfig(
        /**
         * debug 调试
         */
        var debug: Boolean = true,

        var appId: String? = null,
        var channel: String? = null,
        var url: String? = null,

        /**
         * 【Web】与【Native】通讯接口，生成对应类对应接口可以初始化
         */
        var viewClass: Class<out MiJavascriptInterface>? = null
    ) {
        /**
         * Only debug is printed, so the setConfig log omits appId, channel, url and viewClass.
         */
        override fun toString(): String = "Config(debug=$debug)"
    }
}
