// Part of the backend stand-in (see BackendServer.kt): the daily sign-in of app.redpacket.sign.SignApi.
package backend

import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SignHandler(private val state: BackendState) : ApiHandler {

    override fun routes() = listOf(
        Route("POST", "/v1/tasks/sign") { call ->
            val memberId = state.memberOfToken(call.header("Authorization"))
            val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
            when {
                memberId == null -> Reply.fail(401, 401, "unauthorized")
                !state.assets.signDays.getOrPut(memberId) { mutableSetOf() }.add(today) ->
                    Reply.fail(400, 40027, "already signed in today")
                else -> Reply.ok(JSONObject().put("risk_code", 0))
            }
        },
    )
}
