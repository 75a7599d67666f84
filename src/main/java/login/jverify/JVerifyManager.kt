/*
 * Holds one-key login settings and an application context. initialize must run first: it stores
 * the config and context, then starts the verify helper.
 */
package login.jverify

import android.app.Application
import android.content.Context
import login.jverify.verify.JVerifyManager as JVerifyHelper
import java.lang.ref.WeakReference

/**
 * Login Init manage
 */
object JVerifyManager {

    /**
     * Mutable timeout settings, each defaulting to 5000.
     */
    data class Config(
        var initTimeout: Int = 5000,
        var preLoginTimeout: Int = 5000,
        var loginTimeout: Int = 5000
    )

    private val TAG: String = JVerifyManager::class.java.simpleName
    /**
     * A weak reference, so this holder does not keep the context from being collected; the context
     * getter can return null later.
     */
    private var contextRef: WeakReference<Context?>? = null
    val context: Context?
        get() = contextRef?.get()

    var config: Config = Config()
        private set

    fun initialize(context: Context, config: Config?) {
        LoginJVerifyLogger.logger.info(TAG, "initialize ::")
        // A null config keeps whatever config is already set, which is the defaults at first.
        config?.let { this.config = it }
        contextRef = WeakReference(if (context is Application) context else context.applicationContext)
        // The helper receives the context as passed in, not the application context stored above.
        JVerifyHelper.initialize(context)
    }

    /**
     * This reports the helper's hasSecurityNumber result, not whether initialize has been called.
     */
    val isInitialized get() = JVerifyHelper.hasSecurityNumber()

}
