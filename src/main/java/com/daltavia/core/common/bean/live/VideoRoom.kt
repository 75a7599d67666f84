package com.daltavia.core.common.bean.live

import app.common.model.JsonModel
import com.daltavia.core.common.bean.member.Member

/**
 * A video live room: its ids, the RTC server to join, the chat room and the members on the two
 * seats ("1" and "2").
 */
open class VideoRoom : JsonModel() {
    var room_id: String? = null
    var live_id: String? = null
    var channel_id: String? = null
    var chat_room_id: String? = null
    var status: Int? = null
    var can_speak: List<String>? = null
    var error: String? = null
    var member: Member? = null
    var live_members: Map<String, Member>? = null
    var rtc_server: RtcServer? = null

    /**
     * Which RTC engine to use ("1" by default) and its stream addresses and token.
     */
    class RtcServer : JsonModel() {
        var which: String? = null
        var access_token: String? = null
        var push_url: String? = null
        var pull_url: String? = null
    }
}
