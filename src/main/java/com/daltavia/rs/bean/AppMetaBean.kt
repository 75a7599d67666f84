/*
 * Holds nullable app identity fields, with @Keep stopping code shrinkers from removing or renaming
 * them.
 */
package com.daltavia.rs.bean

import androidx.annotation.Keep

@Keep
data class AppMetaBean(
    var packageName: String? = null,
    var appName: String? = null,
    var organization: String? = null
) {
    /**
     * A null field prints as the text null.
     */
    override fun toString(): String =
        "packageName: $packageName, appName: $appName, organization: $organization"
}
