/*
 * Fetches a member asynchronously through the Retrofit API and reports the outcome to a Kotlin
 * callback as a success flag plus the member body.
 */
package app.gift.member

import app.core.common.api.ApiErrorHandler
import app.gift.common.GiftConstants
import app.network.api.ApiClient
import com.daltavia.core.common.bean.member.Member
import common.ui.DialogHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object GiftMemberRepository {
    private val TAG = "GiftMemberRepository"

    /**
     * If getMemberInfo returns null, nothing is enqueued and cb is never invoked.
     */
    fun fetchMember(targetId: String?, cb: (isSuccessful: Boolean, member: Member?) -> Unit) {
        ApiClient.createDefaultService(GiftMemberApi::class.java)
                .getMemberInfo(targetId)
                ?.enqueue(MemberCallback(cb))
    }

    private class MemberCallback(
        private val cb: (isSuccessful: Boolean, member: Member?) -> Unit
    ) : Callback<Member> {
        /**
         * The callback runs before the error is logged, so callers see the failure first.
         */
        override fun onFailure(call: Call<Member>, t: Throwable) {
            cb(false, null)
            GiftConstants.logger.error(TAG, "showMemberPanel:: ${t.message}")
        }

        override fun onResponse(call: Call<Member>, response: Response<Member>) {
            // A successful status may still carry a null body, so callers can get (true, null).
            if (response.isSuccessful) {
                cb(true, response.body())
            } else {
                // The callback runs before the shared error handler shows anything.
                cb(false, null)
                ApiErrorHandler.parseAndHandle(DialogHelper.getContext(), response)
            }
        }
    }
}
