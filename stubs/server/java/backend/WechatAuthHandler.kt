// Part of the backend stand-in (see BackendServer.kt): the path of feature.login.api.LoginApi.
// WeChat's own sign-in service can't be reached here, so the authorisation code stands for the
// WeChat account: a member who bound it logs in, anyone else is asked to bind a phone number.
package backend

import org.json.JSONObject
import java.util.UUID

class WechatAuthHandler(private val state: BackendState) : ApiHandler {

    override fun routes() = listOf(
        Route("POST", "/auth/v1/wx_auth") { call ->
            val code = call.param("code")
            val member = code?.let { state.memberWith("wx", it) }
            when {
                code.isNullOrEmpty() || code == "null" -> Reply.fail(400, 61021, "WeChat authorisation failed")
                member != null -> Reply.ok(CaptchaHandler.loginOf(state, member))
                else -> {
                    val authId = UUID.randomUUID().toString()
                    state.pendingAuths[authId] = JSONObject().put("wx", code)
                    Reply.ok(JSONObject().put("action", "bind").put("auth_id", authId))
                }
            }
        },
    )
}
