/*
 * Holds one shared logger that the register repo and both presenters write to.
 */
package login.register

import app.log2.Log2
import app.log2.Logger

object LoginLogger {
    internal val logger: Logger = Log2.createLogger("feature:login:login-register")
}
