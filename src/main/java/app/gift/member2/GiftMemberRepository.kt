/*
 * Fetches a member's info through GiftApi and reports the outcome to a callback as a success flag
 * plus the member. Server errors and transport failures both yield (false, null), so the flag
 * alone does not tell them apart.
 */
package app.gift.member2

import app.core.common.api.request
import app.gift.common.GiftConstants
import app.network.api.ApiClient
import com.daltavia.core.common.bean.member.Member
import gift.panel.data.GiftApi

class GiftMemberRepository() {

    private val tag: String = "GiftMemberRepository"

    fun getMemberInfo(id: String?, cb: (Boolean, Member?) -> Unit) {
        GiftConstants.logger.info(tag, "getMemberInfo:: id=$id")
        ApiClient.createDefaultService(GiftApi::class.java).getMemberInfo(id).request {
            // Success hands over the body as received.
            onSuccess { _, body ->
                cb.invoke(true, body)
            }
            onError { _, error ->
                cb.invoke(false, null)
                GiftConstants.logger.error(tag, "getMemberInfo:: onError code=${error?.code} , msg=${error?.error}")
            }
            // The callback is invoked before the failure is logged.
            onFailure { _, t ->
                cb.invoke(false, null)
                GiftConstants.logger.error(tag, "getMemberInfo:: onFailure  msg=${t?.message}")
            }
        }
    }
}
