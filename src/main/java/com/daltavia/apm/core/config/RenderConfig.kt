package com.daltavia.apm.core.config

import androidx.annotation.Keep

@Keep
class RenderConfig : BaseConfig() {
    var useIncludeRule: Boolean = true
    var excludes: HashSet<String> = hashSetOf()
    var includes: HashSet<String> = hashSetOf()

    /**
     * Substring test, e.g. include "Home" matches "HomeFragment"; empty include set records nothing.
     */
    fun isEnableRecord(name: String): Boolean {
        if (!enableUpload) return false
        if (useIncludeRule) {
            return includes.any { name.contains(it) }
        }
        return !excludes.any { name.contains(it) }
    }
}
