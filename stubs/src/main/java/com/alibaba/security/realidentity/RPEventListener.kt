// Stand-in for the Alibaba real-person verification SDK's RPEventListener (not served).
package com.alibaba.security.realidentity

abstract class RPEventListener {
    abstract fun onFinish(result: RPResult?, code: String?, message: String?)
}
