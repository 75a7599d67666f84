/*
 * Numeric code and optional error text, plus a nested item holding title, content, notice, URL and
 * a result flag.
 */
package com.cydanix.feature.member.delete.bean

import androidx.annotation.Keep

@Keep
class AuditResult {
    var code: Int = 0
    var error: String? = null

    @Keep
    class AuditItem {
        var content: String? = null
        var notice: String? = null
        var result: Boolean = false
        var title: String? = null
        var url: String? = null

    }
}
