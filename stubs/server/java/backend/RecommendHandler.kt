// Part of the backend stand-in (see BackendServer.kt): the recommended members feed of
// recommend.accost.repository.RecommendApi, one card per other member the signed-in member does
// not block, in the asked age range (0 leaves that end open), a page at a time; and the count of
// greetings waiting for the member (instead_msg).
package backend

import org.json.JSONArray
import org.json.JSONObject

class RecommendHandler(private val state: BackendState) : ApiHandler {

    override fun routes() = listOf(
        Route("GET", "/v1/recommend/home_list") { call ->
            val me = state.memberOfToken(call.header("Authorization"))
            if (me == null) Reply.fail(401, 401, "unauthorized")
            else {
                val page = (call.param("page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
                val startAge = call.param("start_age")?.toIntOrNull() ?: 0
                val endAge = call.param("end_age")?.toIntOrNull() ?: 0
                val others = state.members.values
                    .filter { it.optString("member_id") != me && !state.profiles.blocks(me, it.optString("member_id")) }
                    .filter { (startAge <= 0 || it.optInt("age") >= startAge) && (endAge <= 0 || it.optInt("age") <= endAge) }
                    .sortedBy { it.optString("member_id") }
                Reply.ok(JSONArray(others.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).map { card(it) }))
            }
        },
        // The greetings waiting for the signed-in member: members who greeted it and were not
        // greeted back.
        Route("GET", "/msg/v1/instead_msg") { call ->
            val me = state.memberOfToken(call.header("Authorization"))
            if (me == null) Reply.fail(401, 401, "unauthorized")
            else Reply.ok(JSONObject().put("total", state.profiles.greeted.count { (from, to) ->
                me in to && from != me && state.members.containsKey(from) && state.profiles.greeted[me]?.contains(from) != true
            }))
        },
    )

    companion object {
        const val PAGE_SIZE = 20

        /**
         * A member's card in a members list (the app's HomeListBean).
         */
        fun card(member: JSONObject): JSONObject = JSONObject().put("id", member.optString("member_id"))
            .put("nickname", member.optString("nickname"))
            .put("sex", member.optInt("sex"))
            .put("age", member.opt("age") ?: JSONObject.NULL)
            .put("height", member.optInt("height"))
            .put("avatar_url", member.optString("avatar_url").ifEmpty { member.optString("avatar") })
            .put("pledge_content", member.opt("pledge_content") ?: JSONObject.NULL)
            .put("current_location", member.opt("location") ?: JSONObject.NULL)
            .put("online", 1)
    }
}
