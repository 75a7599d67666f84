/*
 * Supplies the login feature's shared logger, tagged feature:login.
 */
package login.init

import app.log2.Log2
import app.log2.Logger

object LoginLog {


    val logger: Logger = Log2.createLogger("feature:login")

}
