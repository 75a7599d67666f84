/*
 * Holds process-wide mutable live-mode state: a shared logger, a message list, and flags for
 * active and visible.
 */
package live.common.state

import app.log2.Log2
import app.log2.Logger

/**
 * 直播模式状态
 */
object LiveCommonState {

    val logger: Logger = Log2.createLogger("live:live-common")

    var messages = arrayListOf<String>()

    var liveActive: Boolean = false

    var liveVisible: Boolean = false
}
