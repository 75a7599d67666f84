/*
 * Holds one shared logger, created under the name "core-pay", for the payment classes.
 */
package app.pay.core

import app.log2.Log2
import app.log2.Logger

object PayLogs {
    val logger: Logger = Log2.createLogger("core-pay")
}
