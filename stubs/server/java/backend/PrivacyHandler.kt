// Part of the backend stand-in (see BackendServer.kt): the privacy switches of app.privacy.PrivacyApi.
package backend

import org.json.JSONObject

/**
 * Keeps signed-in members' integer privacy switches in ProfileState, created with
 * personalized_recommend 1; set changes one, list returns all.
 */
class PrivacyHandler(private val state: BackendState) : ApiHandler {

    private fun switches(call: ApiCall): JSONObject? = state.memberOfToken(call.header("Authorization"))
        ?.let { me -> state.profiles.privacy.getOrPut(me) { JSONObject().put("personalized_recommend", 1) } }

    override fun routes() = listOf(
        Route("PUT", "/members/v1/privacy/set") { call ->
            val switches = switches(call)
            val name = call.param("name")
            val value = call.param("value")?.toIntOrNull()
            when {
                switches == null -> Reply.fail(401, 401, "unauthorized")
                name.isNullOrEmpty() || value == null -> Reply.fail(400, 40001, "name and value are required")
                else -> Reply.ok(switches.put(name, value))
            }
        },
        Route("GET", "/members/v1/privacy/list") { call ->
            switches(call)?.let { Reply.ok(it) } ?: Reply.fail(401, 401, "unauthorized")
        },
    )
}
