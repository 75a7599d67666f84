/*
 * Holds the global LogConfig and prepares log storage. initialize lets the caller adjust the
 * config first. Then, if the database is enabled and this process may use it, initialize marks the
 * manager initialized and starts trimming on a background thread. Progress messages go through
 * LoggerHolder's logger, which reads this same config.
 */
package app.log2

import android.content.Context
import app.log2.config.LogConfig
import app.log2.db.MultiProcessCheck
import com.daltavia.base.log.db.LogDb
import java.lang.ref.WeakReference

object LogManager {

    private val TAG = "c"

    private var context: WeakReference<Context>? = null

    @Volatile
    private var initialized: Boolean = false

    val config = LogConfig()

    @JvmStatic
    fun initialize(
        context: Context?,
        block: ((LogConfig) -> Unit)?
    ) {
        // A null context keeps any earlier reference; because the reference is weak, getContext
        // may return null later.
        if (context != null) {
            this.context = WeakReference(context)
        }
        block?.invoke(config)

        if (!config.isDatabaseEnabled()) {
            LoggerHolder.getLogger().info(TAG, "initialize :: database is disabled, skipped")
            return
        }

        if (!MultiProcessCheck.isMainProcess() && !config.isMultiProcessEnabled()) {
            LoggerHolder.getLogger().info(TAG, "initialize :: multi-process database is disabled, skipped")
            return
        }

        // Set only when both checks pass; @Volatile lets other threads see it through
        // isInitialized.
        initialized = true
        LoggerHolder.getLogger().info(TAG, "initialize()")
        trimDatabase()
        LoggerHolder.getLogger().info(TAG, "initialize :: finished")
    }

    private object TrimTask : Runnable {
        override fun run() {
            try {
                LogDb.execute {
                    val maxId = it.logDao().getFirst()?.id ?: 0L
                    LoggerHolder.getLogger()
                        .info(TAG, "stripDatabase :: first id = $maxId")
                    // A first id of 12000 with a limit of 10000 gives a cutoff of 2000, and rows
                    // up to it are deleted. A cutoff of zero or less deletes nothing; this
                    // includes an empty table, where the id defaults to 0.
                    val minId = maxId - config.getMaxRecordCount()
                    if (minId > 0) {
                        LoggerHolder.getLogger()
                            .info(TAG, "stripDatabase :: deleting id <= $minId")
                        it.logDao().deleteUpTo(minId)
                    }
                    LoggerHolder.getLogger()
                        .info(TAG, "stripDatabase :: finished")
                }
            } catch (e: Exception) {
                LoggerHolder.getLogger()
                    .error(TAG, "stripDatabase :: failed with exception")
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun trimDatabase() {
        LoggerHolder.getLogger().info(TAG, "stripDatabase()")
        // A secondary process admitted by the multi-process setting still skips trimming here.
        if (!MultiProcessCheck.isMainProcess() || !config.isDatabaseEnabled()) {
            LoggerHolder.getLogger()
                .info(TAG, "stripDatabase :: database is disabled or not in Main-Process")
            return
        }
        Thread(TrimTask).start()
    }

    fun getContext(): Context? = context?.get()

    fun isInitialized(): Boolean = initialized

    fun onLog(level: String, tag: String, log: String) {
        // No-op.
    }
}
