/*
 * Upload scheduling settings: a token server URL, a 3000 ms initial delay and a 30000 ms interval.
 */
package com.daltavia.apm.core.config

import androidx.annotation.Keep
import java.util.concurrent.TimeUnit

@Keep
class UploaderConfig {
    var tokenServerUrl: String = ""
    var initialDelay: Long = 3000L
    var interval: Long = TimeUnit.SECONDS.toMillis(30)
}
