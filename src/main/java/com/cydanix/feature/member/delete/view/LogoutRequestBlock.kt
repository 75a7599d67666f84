/*
 * Serves as the enqueue block for the logout request, handing LogoutResultCallback to the
 * callback's onSuccess hook.
 */
package com.cydanix.feature.member.delete.view

import app.network.api.call.UnifiedCall

internal object LogoutRequestBlock : (UnifiedCall.UnifiedCallback<Any>) -> Unit {
    fun configure(callback: UnifiedCall.UnifiedCallback<Any>) {
        callback.onSuccess(LogoutResultCallback)
    }

    override fun invoke(callback: UnifiedCall.UnifiedCallback<Any>) = configure(callback)
}
