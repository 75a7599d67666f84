// Part of the backend stand-in (see BackendServer.kt): the push id upload of app.push2.PushIdApi.
// Each member's latest client id of each push channel is kept in the member's record, under
// "push_ids" (channel to id), where the server's pushes to that member would be addressed.
package backend

import org.json.JSONObject

class PushHandler(private val state: BackendState) : ApiHandler {

    override fun routes() = listOf(
        Route("GET", "/members/v1/push/ch/update") { call ->
            val member = state.memberOfToken(call.header("Authorization"))?.let { state.members[it] }
            val channel = call.param("channel")
            val pushId = call.param("push_id")
            when {
                member == null -> Reply.fail(401, 401, "unauthorized")
                channel.isNullOrEmpty() || pushId.isNullOrEmpty() -> Reply.fail(400, 40040, "channel and push_id are needed")
                else -> synchronized(member) {
                    val ids = member.optJSONObject("push_ids") ?: JSONObject().also { member.put("push_ids", it) }
                    ids.put(channel, pushId)
                    Reply.ok(JSONObject().put("channel", channel).put("push_id", pushId))
                }
            }
        },
    )
}
