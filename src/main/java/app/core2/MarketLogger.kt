/*
 * Exposes the shared core:market logger to Java callers through a static getter.
 */
package app.core2

import app.log2.Log2
import app.log2.Logger

val logger: Logger = Log2.createLogger("core:market")

object MarketLogger {
    @JvmStatic
    fun getLogger(): Logger = logger
}
