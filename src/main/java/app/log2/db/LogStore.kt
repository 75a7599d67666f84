package app.log2.db

import app.log2.LogManager
import app.log2.db.entity.LogEntry
import com.daltavia.base.log.db.LogDb

/**
 * Writes persisted log lines to the log database once LogManager is initialized.
 */
object LogStore {
    @JvmStatic
    fun save(entry: LogEntry) {
        if (!LogManager.isInitialized()) return
        try {
            LogDb.execute { it.logDao().insert(entry) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
