package com.daltavia.apm.core.config

import androidx.annotation.Keep

@Keep
class BlockConfig : BaseConfig() {
    /**
     * The watchdog checks the main thread every checkInterval ms; checkTimes checks in a row that
     * find it stuck on the same message make one block report.
     */
    var checkInterval: Long = 1000L
    var checkTimes: Int = 5
}
