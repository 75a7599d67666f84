/*
 * Sets up the login SDKs. The caller's block fills a shared Config, then LoginManager gets its wx
 * settings and JVerifyManager gets its JVerify settings with an application context.
 */
package login.init

import android.app.Application
import android.content.Context
import login.jverify.JVerifyManager
import app.dialog.result.map.LoginManager

object LoginInitializer {

    private val TAG = "a"

    data class Config(
        var wxConfig: LoginManager.Config? = null,
        var jVerifyConfig: JVerifyManager.Config? = null
    ) {
        fun configureWx(init: LoginManager.Config.() -> Unit) {
            wxConfig = LoginManager.Config().apply(init)
        }
    }

    private var config = Config()

    fun initialize(context: Context, init: Config.() -> Unit) {
        LoginLog.logger.info(TAG, "initialize :: ")
        // Runs before both initializers, so they receive its settings. Config persists across
        // calls.
        init(config)
        LoginManager.initialize(context, config.wxConfig)
        val appContext = if (context is Application) context else context.applicationContext
        JVerifyManager.initialize(appContext, config.jVerifyConfig)

    }
}
