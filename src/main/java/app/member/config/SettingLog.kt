/*
 * Gives setting classes one shared logger under the member setting tag.
 */
package app.member.config

import app.log2.Log2
import app.log2.Logger

object SettingLog {

    val logger: Logger = Log2.createLogger(":feature:member:setting")
}
