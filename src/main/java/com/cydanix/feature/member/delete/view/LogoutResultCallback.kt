/*
 * On a successful logout result, posts a KickOutEvent with reconnect set through EventBusUtils; a
 * failed result does nothing and the response is never read.
 */
package com.cydanix.feature.member.delete.view

import app.common.event.EventBusUtils
import app.member.event.KickOutEvent
import app.network.api.call.ApiResult2

internal object LogoutResultCallback : (Boolean, ApiResult2<Any>) -> Unit {
    fun onLogoutResult(success: Boolean, response: ApiResult2<Any>) {
        if (success) {
            EventBusUtils.post(KickOutEvent(reconnect = true))
        }
    }

    override fun invoke(success: Boolean, response: ApiResult2<Any>) = onLogoutResult(success, response)
}
