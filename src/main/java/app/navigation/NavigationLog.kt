/*
 * Holds the one logger that the navigation classes share.
 */
package app.navigation

import app.log2.Log2
import app.log2.Logger

internal object NavigationLog {
    private val logger = Log2.createLogger("core:navigation")

    fun getLogger(): Logger {
        return logger
    }
}
