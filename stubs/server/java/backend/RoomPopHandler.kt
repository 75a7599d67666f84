// Part of the backend stand-in (see BackendServer.kt): the male-invite pop-up of
// app.invite.male.api.MaleInviteApi: each request offers the next other member, in turn.
package backend

import org.json.JSONObject

class RoomPopHandler(private val state: BackendState) : ApiHandler {

    override fun routes() = listOf(
        Route("POST", "/live/v1/love_room/room_pop") { call ->
            val me = state.memberOfToken(call.header("Authorization"))
            if (me == null) Reply.fail(401, 401, "unauthorized")
            else {
                val others = state.members.values.filter { it.optString("member_id") != me }.sortedBy { it.optString("member_id") }
                val count = (call.param("count")?.toIntOrNull() ?: 1).coerceAtLeast(1)
                val member = if (others.isEmpty()) null else others[(count - 1) % others.size]
                Reply.ok(member?.let {
                    JSONObject().put("id", it.optString("member_id"))
                        .put("nickname", it.optString("nickname"))
                        .put("avatar", it.opt("avatar") ?: JSONObject.NULL)
                        .put("age", it.opt("age") ?: JSONObject.NULL)
                        .put("identity", it.opt("identity") ?: JSONObject.NULL)
                        .put("location", it.opt("location") ?: JSONObject.NULL)
                        .put("duration", 30)
                        .put("come_from", 5)
                })
            }
        },
    )
}
