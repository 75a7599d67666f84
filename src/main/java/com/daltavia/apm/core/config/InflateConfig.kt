package com.daltavia.apm.core.config

import androidx.annotation.Keep

@Keep
class InflateConfig : BaseConfig() {
    var useIncludeRule: Boolean = true
    var excludes: HashSet<String> = hashSetOf()
    var includes: HashSet<String> = hashSetOf()

    /**
     * Gated on enableUpload; substring match, so an empty include set records nothing.
     */
    fun isEnableRecord(name: String): Boolean {
        if (!enableUpload) return false
        if (useIncludeRule) {
            return includes.any { name.contains(it) }
        }
        return excludes.none { name.contains(it) }
    }
}
