/*
 * Provides one shared logger for push code, created with processName "base:push".
 */
package app.push

import app.log2.Log2
import app.log2.Logger

/**
 * 推送消息相关的日志记录
 */
internal object PushLoggerHolder {

    val logger: Logger = Log2.createLogger(processName = "base:push")
}
