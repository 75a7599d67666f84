/*
 * Holds the shared logger for the common login module.
 */
package login.common

import app.log2.Log2
import app.log2.Logger

/**
 * 登录通用业务模块日志
 */
internal object LoginCommonLogger {
    val logger: Logger = Log2.createLogger("feature:login:common")
}
