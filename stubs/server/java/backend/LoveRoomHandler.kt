// Part of the backend stand-in (see BackendServer.kt): the 1-to-1 video rooms of
// app.live.repository.LoveRoomApi: random matching, invites, the rooms made from them, mic and
// camera switches, hanging up, and the room rules text. The invite and the room made are
// announced to the members' apps over IM (the NIM stand-in, NimCloud).
package backend

import com.netease.nimlib.sdk.NimCloud
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class LoveRoomHandler(private val state: BackendState) : ApiHandler {

    /** Members waiting for a random match, first come first matched. */
    private val waiting = LinkedHashSet<String>()

    /** Open invites: the invited member_id by the inviting member_id. */
    private val invites = ConcurrentHashMap<String, String>()

    /** Rooms by room_id. */
    val rooms = ConcurrentHashMap<String, JSONObject>()

    override fun routes() = listOf(
        Route("POST", "/live/v1/love_room/start") { call -> signedIn(call) { me -> start(call, me) } },
        Route("POST", "/live/v1/love_room/cancel") { call ->
            signedIn(call) { me ->
                synchronized(waiting) { waiting.remove(me) }
                invites.remove(me)
                Reply.ok(JSONObject())
            }
        },
        Route("POST", "/live/v1/love_room/operation") { call -> signedIn(call) { me -> operate(call, me) } },
        Route("GET", "/live/v1/love_room/info") { call ->
            signedIn(call) { me ->
                val room = rooms[call.param("room_id")]
                if (room == null || !isIn(room, me)) Reply.fail(200, 40400, "The call has ended") else Reply.ok(room)
            }
        },
        Route("POST", "/live/v1/love_room/switch") { call -> signedIn(call) { me -> switch(call, me) } },
        Route("POST", "/live/v1/love_room/hang_up") { call ->
            signedIn(call) { me ->
                val room = rooms[call.param("room_id")]
                if (room == null || !isIn(room, me)) Reply.fail(200, 40400, "The call has ended")
                else {
                    room.put("status", 0)
                    rooms.remove(room.getString("room_id"))
                    Reply.ok(JSONObject())
                }
            }
        },
        Route("GET", "/live/v1/live_rule/get_live_rule_settings") { call ->
            val voice = call.param("scene") == "AudioPhone"
            Reply.ok(JSONObject()
                .put("rules", "Be kind and respectful. Calls that break the rules are ended and reviewed.")
                .put("tips", if (voice) "Say hello, your voice call is about to start" else "Say hello, your video call is about to start"))
        },
    )

    private fun signedIn(call: ApiCall, block: (String) -> Reply): Reply {
        val me = state.memberOfToken(call.header("Authorization")) ?: return Reply.fail(401, 401, "unauthorized")
        return block(me)
    }

    /**
     * With a target_id the caller invites that member; otherwise the caller is matched with the
     * first member already waiting, or waits. match_success tells whether a partner was found.
     */
    private fun start(call: ApiCall, me: String): Reply {
        val target = call.param("target_id")
        if (!target.isNullOrEmpty()) {
            if (state.members[target] == null) return Reply.fail(200, 70001, "This member cannot be called now")
            invites[me] = target
            // The invited member's app shows the invite (ImMessageHandler, LOVE_VIDEO_INVITE).
            val inviter = state.members.getValue(me)
            val member = JSONObject().put("id", me).put("member_id", me).put("nickname", inviter.optString("nickname")).put("avatar", inviter.opt("avatar"))
                .put("age", inviter.optInt("age")).put("mode", call.param("mode") ?: "0").put("source", "0")
                .put("come_from", call.param("come_from")?.toIntOrNull()).put("timestamp", System.currentTimeMillis())
            NimCloud.sendCustomMessage(me, target, JSONObject().put("msgType", "LOVE_VIDEO_INVITE").put("love_video_member", member).toString())
            return Reply.ok(JSONObject().put("match_success", true))
        }
        val partner = synchronized(waiting) {
            waiting.firstOrNull { it != me }?.also { waiting.remove(it) } ?: null.also { waiting.add(me) }
        }
        if (partner != null) openRoom(partner, me, 1)
        return Reply.ok(JSONObject().put("match_success", partner != null))
    }

    /**
     * Answers the invite of target_id: action 0 accepts and opens the room, 1 rejects, 2 lets it
     * time out.
     */
    private fun operate(call: ApiCall, me: String): Reply {
        val inviter = call.param("target_id") ?: return Reply.fail(200, 40001, "No one to answer")
        if (state.members[inviter] == null) return Reply.fail(200, 40001, "This member cannot be called now")
        invites.remove(inviter)
        return when (call.param("action")?.toIntOrNull() ?: 0) {
            0 -> Reply.ok(openRoom(inviter, me, call.param("video_on")?.toIntOrNull() ?: 1))
            else -> Reply.ok(JSONObject.NULL)
        }
    }

    /** status 1 turns the member's mic (mode 0) or camera (mode 1) on, 0 turns it off. */
    private fun switch(call: ApiCall, me: String): Reply {
        val room = rooms[call.param("room_id")]
        if (room == null || !isIn(room, me)) return Reply.fail(200, 40400, "The call has ended")
        val on = call.param("status") == "1"
        if (call.param("mode") == "1") {
            val seats = room.getJSONObject("live_members")
            seats.keys().forEach { seat -> seats.getJSONObject(seat).takeIf { it.optString("id") == me }?.put("video_on", if (on) 1 else 0) }
        } else {
            val speakers = room.getJSONArray("can_speak")
            val kept = JSONArray((0 until speakers.length()).map { speakers.getString(it) }.filter { it != me })
            if (on) kept.put(me)
            room.put("can_speak", kept)
        }
        return Reply.ok(room)
    }

    private fun isIn(room: JSONObject, memberId: String): Boolean {
        val seats = room.getJSONObject("live_members")
        return seats.keys().asSequence().any { seats.getJSONObject(it).optString("id") == memberId }
    }

    /** A live room hosted by [host], with [guest] in the second seat. */
    private fun openRoom(host: String, guest: String, guestVideoOn: Int): JSONObject {
        val roomId = UUID.randomUUID().toString().substring(0, 8)
        fun seat(id: String, videoOn: Int) = JSONObject(state.members.getValue(id).toString()).put("id", id).put("video_on", videoOn)
        val room = JSONObject()
            .put("room_id", roomId)
            .put("live_id", "live_$roomId")
            .put("channel_id", "love_$roomId")
            .put("chat_room_id", "chat_$roomId")
            .put("status", 1)
            .put("member", seat(host, 1))
            .put("live_members", JSONObject().put("1", seat(host, 1)).put("2", seat(guest, guestVideoOn)))
            .put("can_speak", JSONArray().put(host).put(guest))
            .put("rtc_server", JSONObject().put("which", "1").put("access_token", UUID.randomUUID().toString())
                .put("push_url", "").put("pull_url", ""))
        rooms[roomId] = room
        // Both members' apps open the room on this IM message (ImMessageHandler, LOVE_ROOM_ENTER).
        val enter = JSONObject().put("msgType", "LOVE_ROOM_ENTER").put("love_room", room).toString()
        NimCloud.sendCustomMessage(guest, host, enter)
        NimCloud.sendCustomMessage(host, guest, enter)
        return room
    }
}
