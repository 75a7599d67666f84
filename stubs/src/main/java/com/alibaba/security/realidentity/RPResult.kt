// Stand-in for the Alibaba real-person verification SDK's RPResult (not served): passed, or not.
package com.alibaba.security.realidentity

enum class RPResult(val code: Int, val message: String) {
    AUDIT_PASS(1, "passed"),
    AUDIT_NOT(-1, "verification cancelled")
}
