/*
 * Contract that maps a pay-method string and an optional activity to a PayHandler, or to null.
 */
package app.pay.factory

import android.app.Activity
import app.pay.core.handler.PayHandler

interface HandlerFactory {
    fun create(
        activity: Activity?,
        payMethod: String?
    ): PayHandler?
}
