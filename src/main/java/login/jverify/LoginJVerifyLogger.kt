/*
 * Holds the logger for the one-key login module.
 */
package login.jverify

import app.log2.Log2
import app.log2.Logger

/**
 * 极光一键登录日志
 */
internal object LoginJVerifyLogger {
    val logger: Logger = Log2.createLogger("feature:login:login-jverify")
}
