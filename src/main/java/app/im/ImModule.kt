package app.im

import app.log2.Log2
import app.log2.Logger

/**
 * The IM module: its logger.
 */
object ImModule {
    val logger: Logger = Log2.createLogger("msg:im")
}
