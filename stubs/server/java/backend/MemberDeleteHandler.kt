// Part of the backend stand-in (see BackendServer.kt): deleting one's account, the paths of
// member.delete.api.MemberDeleteApi beside the phone check they share with sign-in
// (CaptchaHandler, action=verification): the member asks, proves its phone with an SMS code, then
// its account is deleted and its token no longer signs anyone in.
package backend

import org.json.JSONObject

class MemberDeleteHandler(private val state: BackendState) : ApiHandler {

    private val accounts get() = state.accounts

    private fun signedIn(call: ApiCall, block: (String) -> Reply): Reply {
        val me = state.memberOfToken(call.header("Authorization"))
        return if (me == null || !state.members.containsKey(me)) Reply.fail(401, 401, "unauthorized") else block(me)
    }

    override fun routes() = listOf(
        Route("POST", "/auth/v1/logouts/request") { call ->
            signedIn(call) { me ->
                val at = System.currentTimeMillis()
                accounts.deleteRequests[me] = at
                Reply.ok(JSONObject().put("member_id", me).put("requested_at", at))
            }
        },
        Route("POST", "/auth/v1/logouts") { call ->
            signedIn(call) { me ->
                val asked = accounts.deleteRequests[me]
                when {
                    asked == null -> Reply.fail(400, 40001, "account deletion was not requested")
                    (accounts.phoneVerified[me] ?: 0L) < asked -> Reply.fail(403, 40301, "verify the phone number first")
                    else -> {
                        accounts.deletedMembers[me] = state.members.remove(me) ?: JSONObject()
                        state.tokens.remove(me)
                        accounts.deleteRequests.remove(me)
                        accounts.phoneVerified.remove(me)
                        Reply.ok(JSONObject().put("member_id", me))
                    }
                }
            }
        },
    )
}
