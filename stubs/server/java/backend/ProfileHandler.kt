// Part of the backend stand-in (see BackendServer.kt): the paths of app.member.profile.ProfileApi
// and app.member.profile.TagApi (the member's own profile: info updates, album, voice sign, tags,
// tasks) and the default avatars of app.member.avatar.repo.AvatarApi.
package backend

import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Answers the member's own profile calls from the in-memory member JSON objects and ProfileState:
 * most routes resolve the Authorization token to a member (401 otherwise), then change that object
 * in place. Album pictures and voice signs keep only a built path plus the picture part's length
 * or the sent duration, read by scanning the raw multipart body as ISO-8859-1 text, so no file
 * bytes are kept. Tag edits replace the member's interest tags with catalogue entries and drop
 * unknown ids. Sub tags come back only for page 1. The task list builds its unfinished newbie
 * tasks from the profile fields.
 */
class ProfileHandler(private val state: BackendState) : ApiHandler {

    private val profiles get() = state.profiles

    /** Runs [block] with the signed-in member, or answers 401. */
    private fun signedIn(call: ApiCall, block: (JSONObject) -> Reply): Reply {
        val member = state.memberOfToken(call.header("Authorization"))?.let { state.members[it] }
        return if (member == null) Reply.fail(401, 401, "unauthorized") else block(member)
    }

    private fun json(call: ApiCall) = JSONObject(call.body.toString(Charsets.UTF_8).ifBlank { "{}" })

    /** The bytes of the multipart part named [name] (its file content), or null. */
    private fun part(call: ApiCall, name: String): String? {
        val text = call.body.toString(Charsets.ISO_8859_1)
        val start = text.indexOf("name=\"$name\"").takeIf { it >= 0 } ?: return null
        val content = text.indexOf("\r\n\r\n", start) + 4
        val end = text.indexOf("\r\n--", content)
        return if (end > content) text.substring(content, end) else ""
    }

    private fun setTags(member: JSONObject, ids: List<String>) {
        val tags = JSONArray()
        ids.mapNotNull { profiles.findTag(it) }.forEach { tags.put(it) }
        member.put("interest", JSONObject().put("tags", tags))
    }

    override fun routes() = listOf(
        Route("GET", "/members/v1/member/configurations") { Reply.ok(profiles.configurations) },
        Route("POST", "/members/v1/update_info") { call ->
            signedIn(call) { member ->
                profiles.update(member, json(call), state.appConfig)
                Reply.ok(null)
            }
        },
        Route("POST", "/members/v1/edit_members_tags") { call ->
            signedIn(call) { member ->
                setTags(member, call.params("tag_id[]"))
                Reply.ok(null)
            }
        },
        Route("GET", "/members/v1/tags_by_type") { Reply.ok(profiles.tagCategories) },
        Route("GET", "/members/v1/tags/categories") {
            val list = JSONArray()
            for (i in 0 until profiles.tagCategories.length()) {
                val category = profiles.tagCategories.getJSONObject(i)
                list.put(JSONObject().put("id", category.getString("id")).put("name", category.getString("name")))
            }
            Reply.ok(list)
        },
        Route("GET", "/members/v1/tags/sub_tags") { call ->
            val pid = call.param("pid")
            val page = call.param("page")?.toIntOrNull() ?: 1
            var tags = JSONArray()
            for (i in 0 until profiles.tagCategories.length()) {
                val category = profiles.tagCategories.getJSONObject(i)
                if (category.getString("id") == pid && page == 1) tags = category.getJSONArray("tags")
            }
            Reply.ok(tags)
        },
        Route("POST", "/members/v1/tags/save_member_tags") { call ->
            signedIn(call) { member ->
                val ids = json(call).optJSONArray("tag_ids") ?: JSONArray()
                setTags(member, (0 until ids.length()).map { ids.get(it).toString() })
                Reply.ok(JSONObject())
            }
        },
        Route("POST", "/members/v1/album/upload") { call ->
            signedIn(call) { member ->
                val album = member.optJSONObject("album") ?: JSONObject().also { member.put("album", it) }
                val pictures = album.optJSONArray("pictures") ?: JSONArray().also { album.put("pictures", it) }
                val id = profiles.pictureIds.getAndIncrement()
                val path = "members/v1/album/${member.getString("member_id")}/$id"
                pictures.put(JSONObject().put("id", id).put("path", path).put("size", part(call, "picture")?.length ?: 0))
                Reply.ok(path)
            }
        },
        Route("POST", "/members/v1/album/delete") { call ->
            val member = call.param("member_id")?.let { state.members[it] }
            val pictures = member?.optJSONObject("album")?.optJSONArray("pictures")
            val index = (0 until (pictures?.length() ?: 0)).firstOrNull { pictures!!.getJSONObject(it).optString("id") == call.param("picture_id") }
            if (index == null) Reply.fail(404, 40004, "no such picture") else Reply.ok(pictures!!.remove(index))
        },
        Route("POST", "/members/v1/audio_sign/upload") { call ->
            signedIn(call) { member ->
                val url = "members/v1/audio_sign/${member.getString("member_id")}"
                member.put("audio_sign", JSONObject().put("url", url).put("duration", part(call, "duration")?.trim()?.toIntOrNull() ?: 0))
                Reply.ok(url)
            }
        },
        Route("POST", "/members/v1/audio_sign/delete") { call ->
            signedIn(call) { member ->
                member.remove("audio_sign")
                Reply.ok(null)
            }
        },
        Route("GET", "/v1/tasks/sign_detail") { call ->
            signedIn(call) { member ->
                val days = state.assets.signDays[member.getString("member_id")] ?: emptySet<String>()
                val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
                Reply.ok(JSONObject().put("days", days.size).put("signed_today", today in days).put("next_prize", 10))
            }
        },
        Route("GET", "/v1/tasks/list") { call ->
            signedIn(call) { member ->
                // The newbie list holds the tasks still to do, under the names the app knows them by.
                val pending = listOf(
                    "完善资料" to !member.optString("birthday").isNullOrEmpty(),
                    "完善相册" to ((member.optJSONObject("album")?.optJSONArray("pictures")?.length() ?: 0) > 0),
                    "语音签名" to member.has("audio_sign"),
                    "上传视频" to member.has("upload_video"),
                    "实名认证" to (member.optInt("real_status") == 1),
                    "真人认证" to (member.optInt("trueman_status") == 1),
                ).filter { !it.second }.map { JSONObject().put("name", it.first).put("amount", 10).put("finish", false) }
                Reply.ok(JSONObject().put("newbie", JSONArray(pending)).put("daily", JSONArray()))
            }
        },
        Route("GET", "/members/v1/avatar/default_rand") { call ->
            val sex = call.param("sex") ?: "0"
            fun set(name: String) = JSONArray().put("avatars/$name/$sex/1.png").put("avatars/$name/$sex/2.png")
            Reply.ok(JSONObject().put("celebrity", set("celebrity")).put("comic", set("comic")).put("sprout", set("sprout")))
        },
    )
}
