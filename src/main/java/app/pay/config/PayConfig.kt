/*
 * Holds the shared payment config; initialize swaps it in, while a null argument is logged and the
 * current config is kept.
 */
package app.pay.config

import app.pay.core.PayLogs.logger

object PayConfig {
    private val tag = "a"

    class ConfigData(var value: String = "")

    var config: ConfigData = ConfigData()
        private set

    /**
     * 初始化
     */
    fun initialize(config: ConfigData?) {
        if (config != null) {
            this.config = config
        } else {
            logger.e(tag, "initialize:: config is null")
        }
    }
}
