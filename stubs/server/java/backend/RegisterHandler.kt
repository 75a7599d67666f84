// Part of the backend stand-in (see BackendServer.kt): the paths of login.register.data.RegisterApi,
// creating the member of a pending sign-in and storing its avatar, which it serves back.
package backend

import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger

class RegisterHandler(private val state: BackendState) : ApiHandler {

    private val nextId = AtomicInteger(30001)

    override fun routes() = listOf(
        Route("POST", "/auth/v1/members/create") { call ->
            val pending = call.param("auth_id")?.let { state.pendingAuths[it] }
            val sex = call.param("sex")?.toIntOrNull()
            val nickname = call.param("nickname").orEmpty()
            when {
                pending == null -> Reply.fail(400, 20003, "sign-in expired, please log in again")
                sex !in 0..1 -> Reply.fail(400, 20004, "choose a gender")
                nickname.isBlank() -> Reply.fail(400, 20005, "choose a nickname")
                else -> {
                    state.pendingAuths.remove(call.param("auth_id"))
                    var id: String
                    do id = nextId.getAndIncrement().toString() while (state.members.containsKey(id))
                    val member = JSONObject(pending.toString()).put("member_id", id).put("id", id)
                        .put("sex", sex).put("nickname", nickname)
                        .put("age", call.param("age")?.toIntOrNull() ?: 0)
                        .put("birthday", call.param("birthday").orEmpty())
                        .put("invite_code", call.param("invite_code").orEmpty())
                    val token = state.addMember(member)
                    Reply.ok(CaptchaHandler.served(member).put("token", token))
                }
            }
        },
        Route("POST", "/members/v1/upload_avatar") { call ->
            val memberId = state.memberOfToken(call.header("Authorization"))
            if (memberId == null) {
                Reply.fail(401, 401, "unauthorized")
            } else {
                // A chosen default avatar is named by its path; an uploaded one is stored and served
                // below, under a new path for each upload, as a new file.
                val avatar = call.param("default_avatar") ?: System.getProperty(BackendServer.API_URL_PROPERTY) + "members/v1/avatar/$memberId/" + System.nanoTime()
                Multipart.parse(call).firstOrNull { it.name == "avatar" }?.let { state.avatars[memberId] = it.data }
                state.members[memberId]?.put("avatar", avatar)
                // The path itself is the data: the me tab and the profile pages read it as a string.
                Reply.ok(avatar)
            }
        },
        Route("GET", "/members/v1/avatar/*") { call ->
            val image = state.avatars[call.path.removePrefix("/members/v1/avatar/").substringBefore('/')]
            if (image == null) Reply.fail(404, 40004, "no such avatar") else Reply(200, JSONObject(), bytes = image)
        },
    )
}
