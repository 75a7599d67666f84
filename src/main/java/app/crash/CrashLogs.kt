/*
 * Gives Java callers static access to CrashManager's logger, which initializes CrashManager on
 * first use.
 */
package app.crash

import app.log2.Logger

object CrashLogs {
    @JvmStatic
    fun getLogger(): Logger = CrashManager.logger
}
