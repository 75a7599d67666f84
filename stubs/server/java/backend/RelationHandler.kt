// Part of the backend stand-in (see BackendServer.kt): the paths between two members, of
// app.member.repository.MemberRelationApi, app.member.profile.RelationApi, app.focus.api.FocusApi
// and app.member.visitor.api.VisitorApi: follow, block, greet, the follow lists, the message fee
// switch and the visitors of one's page.
package backend

import org.json.JSONArray
import org.json.JSONObject

class RelationHandler(private val state: BackendState) : ApiHandler {

    private val profiles get() = state.profiles

    private fun signedIn(call: ApiCall, block: (String) -> Reply): Reply {
        val me = state.memberOfToken(call.header("Authorization"))
        return if (me == null) Reply.fail(401, 401, "unauthorized") else block(me)
    }

    /** Runs [block] with the signed-in member and the other member named by [param]. */
    private fun between(call: ApiCall, param: String, block: (String, String) -> Reply): Reply = signedIn(call) { me ->
        val other = call.param(param)
        if (other == null || !state.members.containsKey(other)) Reply.fail(404, 40004, "no such member") else block(me, other)
    }

    /** 0 none, 1 I follow, 2 follows me, 3 friends, 4 I block. */
    private fun relationType(me: String, other: String) = when {
        profiles.blocks(me, other) -> 4
        profiles.follows(me, other) && profiles.follows(other, me) -> 3
        profiles.follows(me, other) -> 1
        profiles.follows(other, me) -> 2
        else -> 0
    }

    private fun relationName(me: String, other: String) = when (relationType(me, other)) {
        3 -> "friend"
        1 -> "follow"
        2 -> "followed"
        else -> "none"
    }

    private fun memberList(me: String, others: List<String>): JSONObject {
        val list = JSONArray()
        others.forEach { other ->
            list.put(JSONObject().put("member", JSONObject((state.members[other] ?: JSONObject()).toString()).put("id", other)).put("member_id", other).put("relation", relationName(me, other)))
        }
        return JSONObject().put("member_list", list).put("total_count", others.size)
    }

    private fun greet(me: String, targets: List<String>): Reply {
        val unknown = targets.filter { !state.members.containsKey(it) }
        if (targets.isEmpty() || unknown.isNotEmpty()) return Reply.fail(404, 40004, "no such member")
        profiles.greeted.getOrPut(me) { mutableSetOf() }.addAll(targets)
        return Reply.ok(JSONObject().put("conversation_id", conversationId(me, targets[0])))
    }

    private fun conversationId(a: String, b: String) = listOf(a, b).sorted().joinToString("_")

    override fun routes() = listOf(
        Route("POST", "/v1/relations/follow") { call ->
            between(call, "member_id") { me, other ->
                if (profiles.follows(me, other)) Reply.fail(200, 501000, "already followed")
                else Reply.ok("followed").also { profiles.follows.getOrPut(me) { mutableSetOf() }.add(other) }
            }
        },
        Route("POST", "/v1/relations/unfollow") { call ->
            between(call, "member_id") { me, other -> Reply.ok("unfollowed").also { profiles.follows[me]?.remove(other) } }
        },
        Route("POST", "/v1/relations/block") { call ->
            between(call, "member_id") { me, other ->
                val blocks = profiles.blocks.getOrPut(me) { mutableSetOf() }
                if (call.param("action") == "cancel") Reply.ok("unblocked").also { blocks.remove(other) }
                else Reply.ok("blocked").also { blocks.add(other) }
            }
        },
        Route("GET", "/v1/relations/blocks") { call ->
            signedIn(call) { me ->
                val list = JSONArray()
                profiles.blocks[me].orEmpty().forEach { other ->
                    val member = state.members[other] ?: JSONObject()
                    list.put(JSONObject().put("member", JSONObject(member.toString()).put("id", other)))
                }
                Reply.ok(JSONObject().put("member_list", list))
            }
        },
        Route("GET", "/v1/relations/query") { call ->
            between(call, "target") { me, other -> Reply.ok(JSONObject().put("type", relationType(me, other))) }
        },
        Route("POST", "/v1/relations/accost") { call -> signedIn(call) { me -> greet(me, call.params("target_ids")) } },
        Route("POST", "/v1/relations/say_hello") { call -> signedIn(call) { me -> greet(me, call.params("target_ids")) } },
        Route("POST", "/msg/v1/say_hi") { call -> signedIn(call) { me -> greet(me, listOfNotNull(call.param("target_id"))) } },
        Route("GET", "/v1/relations/follows") { call ->
            signedIn(call) { me -> Reply.ok(memberList(me, profiles.follows[me].orEmpty().toList())) }
        },
        Route("GET", "/v1/relations/followeds") { call ->
            signedIn(call) { me -> Reply.ok(memberList(me, profiles.follows.filter { me in it.value }.keys.toList())) }
        },
        Route("GET", "/v1/relations/friends") { call ->
            signedIn(call) { me -> Reply.ok(memberList(me, profiles.follows[me].orEmpty().filter { profiles.follows(it, me) })) }
        },
        Route("GET", "/msg/v1/pay_fee_switch") { call ->
            signedIn(call) { me -> Reply.ok(JSONObject().put("result", profiles.payFeeSwitch[me] ?: 0)) }
        },
        Route("POST", "/msg/v1/pay_fee_switch") { call ->
            signedIn(call) { me ->
                val status = call.param("status")?.toIntOrNull() ?: 0
                profiles.payFeeSwitch[me] = status
                Reply.ok(JSONObject().put("result", status))
            }
        },
        Route("GET", "/msg/v1/visitor/get_recent_visitors") { call ->
            signedIn(call) { me ->
                val visits = profiles.visits[me].orEmpty().reversed()
                val latest = visits.distinctBy { it.first }
                val list = JSONArray()
                latest.forEach { (visitor, time) ->
                    val member = JSONObject((state.members[visitor] ?: JSONObject()).toString())
                    list.put(member.put("id", visitor).put("visit_time", time).put("visit_count", visits.count { it.first == visitor }.toString()))
                }
                Reply.ok(JSONObject().put("visitor_list", list).put("total_count", latest.size)
                    .put("avatar_list", JSONArray(latest.mapNotNull { state.members[it.first]?.optString("avatar", null) })))
            }
        },
    )
}
