// Part of the backend stand-in (see BackendServer.kt): the videos tab of
// app.video.list.VideoListApi, one card per other member, a page at a time.
package backend

import org.json.JSONArray
import org.json.JSONObject

class VideoListHandler(private val state: BackendState) : ApiHandler {

    override fun routes() = listOf(
        Route("GET", "/live/v1/love_room/video_list") { call ->
            val me = state.memberOfToken(call.header("Authorization"))
            if (me == null) Reply.fail(401, 401, "unauthorized")
            else {
                val page = (call.param("page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
                val size = (call.param("page_size")?.toIntOrNull() ?: 20).coerceAtLeast(1)
                val others = state.members.values.filter { it.optString("member_id") != me }.sortedBy { it.optString("member_id") }
                val cards = JSONArray()
                others.drop((page - 1) * size).take(size).forEach { member ->
                    cards.put(JSONObject().put("id", member.optString("member_id"))
                        .put("nickname", member.optString("nickname"))
                        .put("background_url", member.opt("avatar") ?: JSONObject.NULL)
                        .put("age", member.opt("age") ?: JSONObject.NULL)
                        .put("location", member.opt("location") ?: JSONObject.NULL)
                        .put("identity", member.opt("identity") ?: JSONObject.NULL)
                        .put("upload_video_url", member.optJSONObject("upload_video")?.opt("url") ?: JSONObject.NULL)
                        .put("is_online", 1))
                }
                Reply.ok(JSONObject().put("room_list", cards))
            }
        },
    )
}
