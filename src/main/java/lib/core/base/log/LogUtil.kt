package lib.core.base.log

import app.log2.Log2

/**
 * Static log calls through the default Log2 logger.
 */
object LogUtil {

    @JvmStatic
    fun log(tag: String, msg: String?) = Log2.info(tag, msg)

    @JvmStatic
    fun debug(tag: String, msg: String?) = Log2.debug(tag, msg)
}
