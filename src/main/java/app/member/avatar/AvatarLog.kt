/*
 * Gives avatar classes one shared logger under the avatar feature tag.
 */
package app.member.avatar

import app.log2.Log2
import app.log2.Logger

object AvatarLog {

    val logger: Logger = Log2.createLogger("feature:member:avatar")
}
