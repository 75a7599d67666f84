// Part of the backend stand-in (see BackendServer.kt): the accost pop-up of
// recommend.accost.repository.AccostApi: members the signed-in member may greet (of the other sex
// when its own is known, neither blocked nor greeted already), a grid's worth at a time; when no
// one is left, code 50002, which the app takes for "no more today". The greeting itself is
// RelationHandler's (v1/relations/accost).
package backend

import org.json.JSONArray

class AccostHandler(private val state: BackendState) : ApiHandler {

    override fun routes() = listOf(
        Route("GET", "/v1/recommend/accost_pop") { call ->
            val me = state.memberOfToken(call.header("Authorization"))
            if (me == null) Reply.fail(401, 401, "unauthorized")
            else {
                val sex = state.members[me]?.takeIf { it.has("sex") }?.optInt("sex")
                val greeted = state.profiles.greeted[me].orEmpty()
                val others = state.members.values
                    .filter { val id = it.optString("member_id"); id != me && id !in greeted && !state.profiles.blocks(me, id) }
                    .filter { sex == null || (it.has("sex") && it.optInt("sex") != sex) }
                    .sortedBy { it.optString("member_id") }
                    .take(POP_SIZE)
                if (others.isEmpty()) Reply.fail(200, 50002, "no one left to greet today")
                else Reply.ok(JSONArray(others.map { RecommendHandler.card(it) }))
            }
        },
    )

    companion object {
        /** The pop-up's grid: three rows of three. */
        const val POP_SIZE = 9
    }
}
