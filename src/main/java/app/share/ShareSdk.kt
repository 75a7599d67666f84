/*
 * Holds process-wide share settings: a weakly held context and the current Config, set through
 * init, setConfig or configure.
 */
package app.share

import android.content.Context
import app.share.wechat.WechatShareHandler
import java.lang.ref.WeakReference

object ShareSdk {

    private const val tag = "b"

    /**
     * Weak so that the SDK does not keep the context alive; once it is collected, reads of context
     * return null.
     */
    private var contextRef: WeakReference<Context>? = null

    val context: Context?
        get() {
            return contextRef?.get()
        }

    var config: Config = Config()
        private set
    private val initializedListeners = HashSet<Any>()

    internal val reporter = WechatShareHandler()

    @JvmStatic
    fun init(context: Context, config: Config) {
        ShareLogs.logger.info(tag, "initialize()")
        contextRef = WeakReference(context)

        setConfig(config)

        if (! initializedListeners.contains(this)) {
            initializedListeners.add(this)
        }
    }

    @JvmStatic
    fun setConfig(newConfig: Config?) {
        ShareLogs.logger.info(tag, "setConfig()")
        // A null config leaves the previous one in place and only logs an error.
        if (newConfig != null) {
            ShareLogs.logger.info(tag, "setConfig :: $newConfig")
            config = newConfig
        } else {
            ShareLogs.logger.error(tag, "setConfig :: config is null, skipped")
        }
    }

    data class Config(
        var debug: Boolean = false,
        var miniProgramId: String? = "YOUR_MINI_PROGRAM_ID",
        var miniProgramPreview: Boolean = false,
        var wxAppId: String? = null,
        var memberId: String? = null,
        var inviteCode: String?= null
    )

    /**
     * Mutates the current Config in place before running init again; for example, configure(ctx) {
     * debug = true } keeps every other field and changes only debug.
     */
    fun configure(context: Context, block: Config.() -> Unit) {
        init(context, config.apply(block))
    }
}
