// Part of the backend stand-in (see BackendServer.kt): the paths of app.member.api.MemberApi.
package backend

class MemberHandler(private val state: BackendState) : ApiHandler {

    override fun routes() = listOf(
        Route("GET", "/members/v1/info") { call ->
            val member = call.param("member_id")?.let { state.members[it] }
            // A member who opens another member's page is that member's visitor.
            val viewer = state.memberOfToken(call.header("Authorization"))
            if (member != null && viewer != null && viewer != call.param("member_id")) state.profiles.visit(call.param("member_id")!!, viewer)
            if (member == null) Reply.fail(404, 40004, "no such member") else Reply.ok(CaptchaHandler.served(member))
        },
    )
}
