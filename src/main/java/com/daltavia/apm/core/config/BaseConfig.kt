/*
 * Shared storage and upload switches and batching limits for collector configs; toString
 * serializes the subclass instance to JSON with Gson.
 */
package com.daltavia.apm.core.config

import androidx.annotation.Keep
import com.google.gson.Gson
import java.util.concurrent.TimeUnit

@Keep
abstract class BaseConfig {
    var enableStorage: Boolean = true
    var enableUpload: Boolean = true
    /**
     * Defaults to 2 minutes, i.e. 120000 ms.
     */
    var uploadInterval: Long = TimeUnit.MINUTES.toMillis(2)
    var uploadCounts: Int = 50

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
