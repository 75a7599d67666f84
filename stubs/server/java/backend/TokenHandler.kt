// Part of the backend stand-in (see BackendServer.kt): the token refresh that
// app.network.auth.NetworkTokenRefresher posts to the client's authorization api.
package backend

import org.json.JSONObject

class TokenHandler(private val state: BackendState) : ApiHandler {

    override fun routes() = listOf(
        // A new token for a known member.
        Route("POST", "/v3/login") { call ->
            val memberId = call.param("member_id")
            if (memberId == null || !state.members.containsKey(memberId)) Reply.fail(400, 400, "unknown member")
            else Reply.ok(JSONObject().put("token", state.issueToken(memberId)))
        },
    )
}
