// Part of the backend stand-in (see BackendServer.kt): the messages, conversations and reports of
// app.msg.network.MsgApiService, in memory. Blocks are the relation handler's (ProfileState).
package backend

import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

class MsgState {

    /**
     * One side of a conversation: what one of its two members sees.
     */
    class Side(val memberId: String) {
        var unread = 0
        var readAt = "0"
        var hidden = false
        var deletedUpTo = 0L
    }

    class Conversation(val id: String, val createdAt: Long, a: String, b: String) {
        val sides = mapOf(a to Side(a), b to Side(b))
        var lastMsgTime = createdAt
        var preview = ""
        var rounds = 0
        var lastSender: String? = null
        fun other(memberId: String) = sides.keys.first { it != memberId }
    }

    /**
     * A message; seq is its id and orders all messages. A card the server makes for one member
     * only (the WeChat exchange) names that member as its viewer.
     */
    class Message(val seq: Long, val conversationId: String, val senderId: String, val metaType: String, val content: String, val createdAt: Long, val viewer: String? = null)

    val conversations = ConcurrentHashMap<String, Conversation>()
    val messages = ArrayList<Message>()

    /**
     * Sent files (images, voice), by the number in their url.
     */
    val files = ConcurrentHashMap<Long, ByteArray>()

    /**
     * Submitted reports.
     */
    val reports = ArrayList<JSONObject>()

    /**
     * The WeChat exchange steps taken: member_id, target_id, conversation_id and the step
     * (request, invite, set).
     */
    val wechatSteps = ArrayList<JSONObject>()

    /**
     * Intimacy points of a pair of members, by conversation id.
     */
    val intimacy = ConcurrentHashMap<String, Int>()

    private var nextSeq = 0L

    @Synchronized
    fun nextSeq(): Long = ++nextSeq

    fun conversationId(a: String, b: String) = "c_" + listOf(a, b).sorted().joinToString("_")

    @Synchronized
    fun conversationOf(a: String, b: String): Conversation =
        conversations.getOrPut(conversationId(a, b)) { Conversation(conversationId(a, b), System.currentTimeMillis(), a, b) }
}
