/*
 * Gives member classes one shared logger under the core member tag.
 */
package app.member.config

import app.log2.Log2
import app.log2.Logger

object MemberLog {

    val logger: Logger = Log2.createLogger("core:member:member")
}
