/*
 * Holds one logger created through Log2 for this module.
 */
package app.msg2

import app.log2.Log2

/**
 * 模块日志器
 */
internal object MsgModule {
    val logger = Log2.createLogger("msg:msg-common")
}
