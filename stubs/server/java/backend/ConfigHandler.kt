// Part of the backend stand-in (see BackendServer.kt): the paths of app.config.remote.ConfigService.
package backend

class ConfigHandler(private val state: BackendState) : ApiHandler {

    override fun routes() = listOf(
        // The configuration for everyone.
        Route("GET", "/members/v1/config/static") { Reply.ok(state.appConfig) },
        // The configuration of a signed-in member: needs a valid token.
        Route("GET", "/members/v1/getcfg") { call ->
            if (state.memberOfToken(call.header("Authorization")) == null) Reply.fail(401, 401, "unauthorized")
            else Reply.ok(state.appConfig)
        },
    )
}
