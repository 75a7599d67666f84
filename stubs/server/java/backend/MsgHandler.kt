// Part of the backend stand-in (see BackendServer.kt): the paths of app.msg.network.MsgApiService.
// Sending a message stores it, updates both sides of the conversation and hands it to the
// receiver's IM inbox (the NIM stand-in, com.netease.nimlib.sdk.NimCloud) as a Push_Msg custom
// message; a member's app pulls what it has not seen through the sync path. Text arrives
// encrypted by the app (app.util.android.CryptoUtil) and is read back with the same cipher.
package backend

import app.util.android.CryptoUtil
import com.netease.nimlib.sdk.NimCloud
import org.json.JSONArray
import org.json.JSONObject

class MsgHandler(private val state: BackendState) : ApiHandler {

    private val msgs get() = state.msgs

    override fun routes() = listOf(
        Route("GET", "/msg/v1/messages/sync") { call -> member(call) { me -> sync(me, call.param("last_msg_id")?.toLongOrNull() ?: 0L) } },
        Route("POST", "/msg/v1/messages/send") { call -> member(call) { me -> send(me, Multipart.parse(call)) } },
        Route("GET", "/msg/v1/conversations/info") { call ->
            member(call) { me ->
                val conversation = msgs.conversations[call.param("conversation_id")]?.takeIf { me in it.sides }
                if (conversation == null) Reply.fail(404, 40401, "no such conversation") else Reply.ok(detail(conversation, me))
            }
        },
        Route("POST", "/msg/v1/conversations/read") { call ->
            member(call) { me ->
                val conversation = msgs.conversations[call.param("conversation_id")]?.takeIf { me in it.sides }
                if (conversation == null) Reply.fail(404, 40401, "no such conversation") else {
                    val side = conversation.sides.getValue(me)
                    side.unread = 0
                    side.readAt = System.currentTimeMillis().toString()
                    val other = conversation.other(me)
                    Reply.ok(JSONObject().put("target_id", other).put("target_read_at", conversation.sides.getValue(other).readAt)
                        .put("target_avatar_url", avatar(other)).put("rank", 1).put("online", online(other)))
                }
            }
        },
        Route("POST", "/msg/v1/conversations/delete") { call ->
            member(call) { me ->
                val conversation = msgs.conversations[call.param("conversation_id")]?.takeIf { me in it.sides }
                if (conversation == null) Reply.fail(404, 40401, "no such conversation") else {
                    val side = conversation.sides.getValue(me)
                    side.hidden = true
                    side.unread = 0
                    side.deletedUpTo = synchronized(msgs) { msgs.messages.lastOrNull { it.conversationId == conversation.id }?.seq ?: 0L }
                    Reply.ok(JSONObject().put("code", 0))
                }
            }
        },
        Route("GET", "/msg/v1/member_card") { call ->
            member(call) {
                val id = call.param("member_id")
                val member = id?.let { state.members[it] }
                if (member == null) Reply.fail(404, 40004, "no such member")
                else Reply.ok(JSONObject().put("id", id).put("member_id", id.toIntOrNull() ?: -1).put("nickname", member.optString("nickname"))
                    .put("avatar", avatar(id)).put("sex", member.optInt("sex", 0)).put("age", member.optInt("age", 0))
                    .put("status", online(id)))
            }
        },
        Route("GET", "/msg/v1/members/extend_info") { call ->
            member(call) { me ->
                val list = JSONArray()
                call.params("ids[]").forEach { id ->
                    val conversation = msgs.conversations[msgs.conversationId(me, id)]
                    list.put(JSONObject().put("id", id).put("online_status", online(id)).put("is_guardian", false).put("vip_expired_time", 0)
                        .put("member_intimacy", JSONObject().put("intimacy", intimacy(conversation)).put("level", level(intimacy(conversation)))))
                }
                Reply.ok(JSONObject().put("member_list", list))
            }
        },
        Route("GET", "/msg/v1/members/state") { call ->
            member(call) { me ->
                val list = JSONArray()
                call.params("ids[]").forEach { id ->
                    val points = intimacy(msgs.conversations[msgs.conversationId(me, id)])
                    list.put(JSONObject().put("MemberId", me).put("TargetId", id).put("OnLineStatus", online(id))
                        .put("Intimacy", points).put("Level", level(points)))
                }
                Reply.ok(list)
            }
        },
        Route("GET", "/msg/v1/quick_hello") { call -> member(call) { Reply.ok(JSONObject().put("title", "Say hello").put("messages", JSONArray(GREETINGS))) } },
        Route("POST", "/msg/v1/wechat/request") { call -> member(call) { me -> wechat(call, me, "request") } },
        Route("POST", "/msg/v1/wechat/finish") { call -> member(call) { me -> wechat(call, me, "invite") } },
        Route("POST", "/msg/v1/wechat/set") { call -> member(call) { me -> wechat(call, me, "set") } },
        Route("GET", "/msg/v1/intimacy/settings") { call ->
            member(call) {
                val list = JSONArray()
                LEVELS.forEachIndexed { i, points ->
                    list.put(JSONObject().put("level", i + 1).put("intimacy", points).put("tag", "Lv.${i + 1}").put("wechat_enable", i >= 2).put("reward_count", i * 10))
                }
                Reply.ok(list)
            }
        },
        // The bare entity, without the reply envelope.
        Route("GET", "/msg/v1/report/categories") { call ->
            member(call) {
                val list = JSONArray()
                REPORT_CATEGORIES.forEachIndexed { i, title -> list.put(JSONObject().put("cid", (i + 1).toString()).put("title", title).put("subs", JSONArray())) }
                Reply(200, JSONObject().put("list", list))
            }
        },
        Route("POST", "/msg/v1/report/submit") { call ->
            member(call) { me ->
                val reported = call.param("reported_member_id")
                if (reported.isNullOrEmpty() || call.param("category_id").isNullOrEmpty()) Reply.fail(400, 40030, "choose whom and why to report")
                else synchronized(msgs.reports) {
                    msgs.reports.add(JSONObject().put("member_id", me).put("reported_member_id", reported).put("category_id", call.param("category_id"))
                        .put("desc", call.param("desc")).put("images", Multipart.parse(call).count { it.fileName != null }))
                    Reply(200, JSONObject().put("code", 0))
                }
            }
        },
    )

    private fun member(call: ApiCall, answer: (String) -> Reply): Reply =
        state.memberOfToken(call.header("Authorization"))?.let(answer) ?: Reply.fail(401, 401, "unauthorized")

    private fun sync(me: String, after: Long): Reply {
        val visible = synchronized(msgs) {
            msgs.messages.filter { m ->
                val side = msgs.conversations[m.conversationId]?.sides?.get(me)
                m.seq > after && side != null && m.seq > side.deletedUpTo && (m.viewer == null || m.viewer == me)
            }
        }
        val page = visible.take(PAGE)
        val list = JSONArray()
        page.forEach { list.put(message(it, me)) }
        return Reply.ok(JSONObject().put("msg_list", list).put("is_over", visible.size <= PAGE)
            .put("last_msg_id", (page.lastOrNull()?.seq ?: after).toString()))
    }

    private fun send(me: String, parts: List<Multipart.Part>): Reply {
        fun text(name: String) = parts.firstOrNull { it.name == name && it.fileName == null }?.text()
        val target = text("target_id")
        val metaType = text("meta_type") ?: "TextDef"
        val contentPart = parts.firstOrNull { it.name == "meta[content]" }
        return when {
            target.isNullOrEmpty() || state.members[target] == null -> Reply.fail(400, 40011, "no such member to send to")
            contentPart == null -> Reply.fail(400, 40012, "nothing to send")
            state.profiles.blocks(target, me) -> Reply.fail(400, 20005, "You can't message this member")
            else -> {
                val seq = msgs.nextSeq()
                val body = JSONObject()
                if (contentPart.fileName != null) {
                    msgs.files[seq] = contentPart.data
                    body.put("content", "/msg/v1/files/$seq")
                } else {
                    val sent = contentPart.text()
                    body.put("content", if (metaType == "TextDef") CryptoUtil.decrypt(sent, CryptoUtil.CryptoMode.MEMBER) ?: sent else sent)
                }
                text("meta[audio_extra]")?.toIntOrNull()?.let { body.put("duration", it) }
                Reply.ok(message(post(me, target, metaType, body, seq), me))
            }
        }
    }

    /**
     * Stores a message from [from] to [to] in their conversation and pushes it to [to] over IM as
     * a Push_Msg custom message; one the server writes into a chat itself (a gift) goes to
     * [from] too, with [toSender]. A card made for one member only names [viewer].
     */
    fun post(from: String, to: String, metaType: String, body: JSONObject, seq: Long = msgs.nextSeq(), viewer: String? = null, toSender: Boolean = false): MsgState.Message {
        body.put("id", seq.toString())
        val conversation = msgs.conversationOf(from, to)
        val message = MsgState.Message(seq, conversation.id, from, metaType, body.toString(), System.currentTimeMillis(), viewer)
        synchronized(msgs) {
            msgs.messages.add(message)
            if (conversation.lastSender != from) conversation.rounds++
            conversation.lastSender = from
            conversation.lastMsgTime = message.createdAt
            conversation.preview = when (metaType) {
                "TextDef" -> body.optString("content")
                "ImageDef" -> "[图片]"
                "AudioDef" -> "[语音消息]"
                else -> ""
            }
            conversation.sides.values.forEach { it.hidden = false }
            conversation.sides.getValue(to).unread++
            msgs.intimacy[conversation.id] = (msgs.intimacy[conversation.id] ?: 0) + 1
        }
        fun push(viewer: String) = JSONObject().put("msgType", "Push_Msg").put("msg_id", seq.toString()).put("push_msg", message(message, viewer)).toString()
        NimCloud.sendCustomMessage(from, to, push(to))
        if (toSender) NimCloud.sendCustomMessage(from, from, push(from))
        return message
    }

    /**
     * A step of the WeChat exchange in a chat, recorded and answered with the cards (WechatDef)
     * each member sees: asking for it shows each of the two the other's account, or that it is
     * not filled in (styles 1 and 2); inviting the other to fill theirs in shows them the
     * invitation (style 3); filling it in keeps it on the member and shows it to the other.
     */
    private fun wechat(call: ApiCall, me: String, step: String): Reply {
        val target = call.param("target_id")
        if (target.isNullOrEmpty() || state.members[target] == null) return Reply.fail(400, 40011, "no such member")
        synchronized(msgs.wechatSteps) {
            msgs.wechatSteps.add(JSONObject().put("member_id", me).put("target_id", target).put("conversation_id", call.param("conversation_id")).put("step", step))
        }
        fun card(about: String, viewer: String, style: Int, account: String? = null) =
            post(about, viewer, "WechatDef", JSONObject().put("style", style).put("content", account), viewer = viewer)
        fun account(of: String, viewer: String) =
            state.members[of]?.optString("wechat").orEmpty().let { if (it.isEmpty()) card(of, viewer, 2) else card(of, viewer, 1, it) }
        when (step) {
            "request" -> account(target, me).also { account(me, target) }
            "invite" -> card(me, target, 3)
            else -> card(me, target, 1, call.param("content")).also { state.members[me]?.put("wechat", call.param("content")) }
        }
        return Reply.ok(JSONObject().put("code", 0))
    }

    /**
     * A message as the given member sees it, with its conversation and sender.
     */
    private fun message(m: MsgState.Message, viewer: String): JSONObject =
        JSONObject().put("id", m.seq.toString()).put("seq_id", m.seq.toString()).put("content", m.content)
            .put("member_id", m.senderId).put("conversation_id", m.conversationId).put("created_at", m.createdAt.toString())
            .put("meta_type", m.metaType).put("encryption_type", "UNKNOW").put("msg_status", JSONObject())
            .put("conversation", conversation(msgs.conversations.getValue(m.conversationId), viewer))
            .put("member", user(m.senderId))

    private fun conversation(c: MsgState.Conversation, viewer: String): JSONObject {
        val mine = c.sides.getValue(viewer)
        val other = c.other(viewer)
        return JSONObject().put("id", c.id).put("conversation_type", "Normal").put("create_timestamp", c.createdAt.toString())
            .put("last_msg_time", c.lastMsgTime.toString()).put("member_read_at", mine.readAt)
            .put("target_read_at", c.sides.getValue(other).readAt).put("msg_preview", c.preview).put("rank", 0)
            .put("hide_flag", mine.hidden).put("valid_rounds", c.rounds).put("encryption_type", "UNKNOW").put("parent", "")
            .put("user_id", other).put("unreadCount", mine.unread).put("chat_source", 0)
            .put("user", user(other).put("friend_ship", intimacy(c)))
    }

    private fun detail(c: MsgState.Conversation, viewer: String): JSONObject {
        val mine = c.sides.getValue(viewer)
        val other = c.other(viewer)
        val member = state.members[other]
        return JSONObject().put("conversation_id", c.id).put("chat_type", "Normal").put("created_timestamp_in_ms", c.createdAt.toString())
            .put("chat_source", 0).put("chat_depth", c.rounds)
            .put("target_chat_user", JSONObject().put("user_id", other).put("read_timestamp_in_ms", c.sides.getValue(other).readAt)
                .put("nick_name", member?.optString("nickname")).put("avatar_url", avatar(other)))
            .put("member_chat_user", JSONObject().put("user_id", viewer).put("rank", 0).put("read_timestamp_in_ms", mine.readAt).put("parent", "")
                .put("unread_count", mine.unread).put("hide_flag", mine.hidden).put("update_timestamp", c.lastMsgTime.toString())
                .put("preview", c.preview))
    }

    private fun user(id: String): JSONObject {
        val member = state.members[id]
        return JSONObject().put("id", id).put("member_id", id.toIntOrNull() ?: -1).put("nick_name", member?.optString("nickname"))
            .put("avatar_url", avatar(id)).put("sex", member?.optInt("sex", -1) ?: -1).put("age", member?.optInt("age", 0) ?: 0)
            .put("online", online(id))
    }

    private fun avatar(id: String): String? = state.members[id]?.let { it.optString("avatar_url").ifEmpty { it.optString("avatar") } }

    /**
     * 1 while the member holds a token.
     */
    private fun online(id: String) = if (state.tokens.containsKey(id)) 1 else 0

    private fun intimacy(c: MsgState.Conversation?) = c?.let { msgs.intimacy[it.id] } ?: 0

    private fun level(points: Int) = LEVELS.count { points >= it }

    companion object {
        private const val PAGE = 50

        /**
         * The intimacy points at which each level starts.
         */
        private val LEVELS = listOf(0, 15, 45, 100, 240)

        private val GREETINGS = listOf("Hi, nice to meet you!", "What do you like to do at weekends?", "Where are you from?")

        private val REPORT_CATEGORIES = listOf("Harassment", "Fraud", "Pornography", "Fake profile", "Other")
    }
}

/**
 * A multipart/form-data request body, split into its parts.
 */
object Multipart {

    class Part(val name: String?, val fileName: String?, val data: ByteArray) {
        fun text() = data.toString(Charsets.UTF_8)
    }

    fun parse(call: ApiCall): List<Part> {
        val boundary = call.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) return emptyList()
        val body = String(call.body, Charsets.ISO_8859_1)
        return body.split("--$boundary").drop(1).filter { !it.startsWith("--") }.mapNotNull { chunk ->
            val split = chunk.indexOf("\r\n\r\n")
            if (split < 0) return@mapNotNull null
            val headers = chunk.substring(0, split)
            val data = chunk.substring(split + 4).removeSuffix("\r\n")
            fun attribute(key: String) = Regex("$key=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
            Part(attribute("name"), attribute("filename"), data.toByteArray(Charsets.ISO_8859_1))
        }
    }
}
