/*
 * Picks a PayHandler by matching the method string against the PayMethod2 keys. A null or unknown
 * string gives null.
 */
package app.pay.factory

import android.app.Activity
import app.pay.alisdk.AliPayHandler
import app.pay.config.WxPayClient
import app.pay.core.handler.PayHandler
import app.pay.core.model.PayMethod2
import app.pay.flow.AliPayManager
import app.pay.flow.WxPayManager

class HandlerFactoryImpl : HandlerFactory {
    override fun create(
        activity: Activity?,
        payMethod: String?
    ): PayHandler? {
        return when (payMethod) {
            // Only the ALISDK branch accepts a null activity; the other three assert that it is
            // non-null.
            PayMethod2.ALI.key -> AliPayManager(activity!!)
            PayMethod2.WX.key -> WxPayManager(activity!!)
            PayMethod2.ALISDK.key -> AliPayHandler(activity)
            PayMethod2.WXSDK.key -> WxPayClient(activity!!)
            else -> null
        }
    }
}
