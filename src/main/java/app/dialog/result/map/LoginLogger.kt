/*
 * Holds the single shared logger that this package's login code writes to.
 */
package app.dialog.result.map

import app.log2.Log2
import app.log2.Logger

val logger: Logger = Log2.createLogger("feature:login:login-wechat")
