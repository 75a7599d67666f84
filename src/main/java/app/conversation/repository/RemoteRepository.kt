/*
 * Shared base for repositories: sends a chat deletion request and reports its outcome to the
 * caller as a Boolean.
 */
package app.conversation.repository

import app.core.common.api.request
import app.msg.network.MsgApiService
import app.network.api.ApiClient

open class RemoteRepository {

    fun requestAction(
        sendId: String?,
        targetId: String?,
        conversationId: String?,
        action: (Boolean) -> Unit
    ) {
        val call = ApiClient.createDefaultService(MsgApiService::class.java)
            .deleteChat(sendId, targetId, conversationId)

        // Success reports true; an error response and a transport failure both report false.
        call?.request {
            onSuccess { _, _ ->
                action(true)
            }
            onError { _, _ ->
                action(false)
            }
            onFailure { _, _ ->
                action(false)
            }
        }
    }
}
