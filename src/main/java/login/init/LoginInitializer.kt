package login.init

import android.app.Application
import android.content.Context
import login.jverify.JVerifyManager
import app.dialog.result.map.LoginManager

object LoginInitializer {

    private val TAG = "a"

    data class Config(
        var wxConfig: LoginManager.WxConfig? = null,
        var jVerifyConfig: JVerifyManager.JVerifyConfig? = null
    ) {
        fun configureWx(init: LoginManager.WxConfig.() -> Unit) {
            wxConfig = LoginManager.WxConfig().apply(init)
        }
    }

    private var config = Config()

    fun initialize(context: Context, init: Config.() -> Unit) {
        LoginLog.logger.info(TAG, "initialize :: ")
        // init edits the shared config, so settings from an earlier initialize call remain unless
        // overwritten.
        init(config)
        LoginManager.initialize(context, config.wxConfig)
        // JVerifyManager always receives the application context, even when an Activity is passed
        // in.
        val appContext = if (context is Application) context else context.applicationContext
        JVerifyManager.initialize(appContext, config.jVerifyConfig)

    }
}
