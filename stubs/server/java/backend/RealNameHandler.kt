// Part of the backend stand-in (see BackendServer.kt): real-name verification, the paths of
// app.auth.ali.repository.AuthApi. Asking opens a ticket with a token for the Alibaba
// verification SDK (its stand-in answers not passed); the result is what that service said of the
// ticket, and a failure the app reports is kept on the ticket (AccountState.realNameTickets).
package backend

import org.json.JSONObject
import java.util.UUID

class RealNameHandler(private val state: BackendState) : ApiHandler {

    private val tickets get() = state.accounts.realNameTickets

    /** Runs [block] with the signed-in member's ticket named by the ticket_id parameter. */
    private fun ticket(call: ApiCall, block: (JSONObject) -> Reply): Reply {
        val me = state.memberOfToken(call.header("Authorization")) ?: return Reply.fail(401, 401, "unauthorized")
        val ticket = call.param("ticket_id")?.let { tickets[it] }?.takeIf { it.optString("member_id") == me }
        return if (ticket == null) Reply.fail(404, 40004, "no such ticket") else block(ticket)
    }

    override fun routes() = listOf(
        // The app reads this answer whole (AliAuthResponse), not from "data".
        Route("POST", "/risk/v1/real/ali_auth") { call ->
            val me = state.memberOfToken(call.header("Authorization"))
            val scene = call.param("scene").orEmpty()
            when {
                me == null -> Reply.fail(401, 401, "unauthorized")
                scene == RP_BIO_ONLY && (call.param("real_name").isNullOrBlank() || call.param("id_card_no").isNullOrBlank()) ->
                    Reply.fail(400, 20001, "real name and ID card number are needed")
                else -> {
                    val ticketId = UUID.randomUUID().toString()
                    val token = UUID.randomUUID().toString().replace("-", "")
                    tickets[ticketId] = JSONObject().put("member_id", me).put("scene", scene)
                        .put("real_name", call.param("real_name").orEmpty()).put("id_card_no", call.param("id_card_no").orEmpty())
                        .put("token", token).put("status", "verifying")
                    Reply(200, JSONObject().put("code", 0).put("success", true).put("token", token).put("ticket_id", ticketId))
                }
            }
        },
        // The verification service passes no one here, so a ticket is never passed.
        Route("GET", "/risk/v1/real/ali_result") { call ->
            ticket(call) { ticket -> Reply.fail(400, 20004, "verification not passed: " + ticket.optString("status")) }
        },
        Route("POST", "/risk/v1/real/ali_fail") { call ->
            ticket(call) { ticket ->
                ticket.put("status", "failed").put("status_code", call.param("status_code").orEmpty()).put("audit", call.param("audit").orEmpty())
                Reply.ok(JSONObject().put("ticket_id", call.param("ticket_id")).put("status", "failed"))
            }
        },
    )

    companion object {
        /** The scene that verifies a real name and ID card number (the app's VerifyType). */
        private const val RP_BIO_ONLY = "RPBioOnly"
    }
}
