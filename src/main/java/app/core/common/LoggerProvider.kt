/*
 * Exposes the shared logger that CoreHolder creates.
 */
package app.core.common

import app.log2.Logger

object LoggerProvider {
    fun getLogger(): Logger {
        return CoreHolder.logger
    }
}
