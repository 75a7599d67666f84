/*
 * Battery settings: collectInterval defaults to 60,000 ms, one reading a minute.
 */
package com.daltavia.apm.core.config

import androidx.annotation.Keep
import java.util.concurrent.TimeUnit

@Keep
class BatteryConfig : BaseConfig() {
    /**
     * Milliseconds between two battery readings.
     */
    var collectInterval: Long = TimeUnit.MINUTES.toMillis(1)
}
