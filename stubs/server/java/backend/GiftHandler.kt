// Part of the backend stand-in (see BackendServer.kt): the paths of gift.panel.data.GiftApi (its
// asset and member paths are WalletHandler's and MemberHandler's), app.gift.download.GiftResApi and
// app.gift.member.GiftMemberApi. Sending a gift moves its price from the sender's coins to the
// receiver's points; one sent in a chat is written into it as a gift message (MsgHandler.post).
package backend

import org.json.JSONObject

class GiftHandler(private val state: BackendState) : ApiHandler {

    private val assets get() = state.assets

    override fun routes() = listOf(
        Route("GET", "/member-asset/v1/gift_list") { call ->
            val list = assets.gifts[call.param("category").orEmpty()]
            if (list == null) Reply.fail(400, 40030, "no such gift category") else Reply.ok(JSONObject().put("gift", list))
        },
        Route("POST", "/member-asset/v1/send_gifts") { call ->
            val memberId = state.memberOfToken(call.header("Authorization"))
            val gift = call.param("gift_id")?.toIntOrNull()?.let { assets.gift(it) }
            val target = call.param("target_id")?.let { state.members[it] }
            val count = call.param("gift_count")?.toIntOrNull() ?: 0
            when {
                memberId == null -> Reply.fail(401, 401, "unauthorized")
                gift == null -> Reply.fail(400, 40031, "no such gift")
                target == null -> Reply.fail(400, 40032, "no such member")
                count <= 0 -> Reply.fail(400, 40033, "send at least one gift")
                else -> synchronized(assets) {
                    val cost = gift.getLong("price") * count
                    val coins = assets.coins[memberId] ?: 0L
                    if (cost > coins) {
                        Reply.fail(400, 10004, "not enough coins")
                    } else {
                        val targetId = target.getString("member_id")
                        assets.coins[memberId] = coins - cost
                        assets.integral[targetId] = (assets.integral[targetId] ?: 0L) + cost
                        assets.sentGifts.add(JSONObject().put("gift_id", gift.getInt("id")).put("count", count)
                            .put("member_id", memberId).put("target_id", targetId))
                        val sent = JSONObject().put("gift", JSONObject(gift.toString()).put("count", count))
                            .put("member", state.members[memberId]).put("target", target).put("count", count)
                        // A gift sent in the two members' chat shows in it, on both sides.
                        if (call.param("scene_id") == state.msgs.conversationId(memberId, targetId)) {
                            MsgHandler(state).post(memberId, targetId, "ConsumeRecordDef", JSONObject(sent.toString()), toSender = true)
                        }
                        Reply.ok(sent)
                    }
                }
            }
        },
        Route("GET", "/member-asset/v1/resource") { Reply.ok(JSONObject().put("resUrlList", assets.giftResources)) },
        // The bare member, without the reply envelope.
        Route("GET", "/v3/members/info") { call ->
            val member = call.param("target_id")?.let { state.members[it] }
            if (member == null) Reply.fail(404, 40004, "no such member") else Reply(200, member)
        },
    )
}
