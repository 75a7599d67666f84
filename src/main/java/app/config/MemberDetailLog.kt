/*
 * Holds one shared logger tagged for the member detail feature.
 */
package app.config

import app.log2.Log2
import app.log2.Logger

object MemberDetailLog {
    val log: Logger = Log2.createLogger("feature:member:detail")
}
