/*
 * Holds the logger shared by the update feature, tagged feature:update.
 */
package feature.update

import app.log2.Log2
import app.log2.Logger

object UpdateLog {
    val logger: Logger = Log2.createLogger("feature:update")
}
