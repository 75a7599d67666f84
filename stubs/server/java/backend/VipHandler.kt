// Part of the backend stand-in (see BackendServer.kt): the VIP detail of vip.pay.data.VipApi.
package backend

import org.json.JSONObject

class VipHandler(private val state: BackendState) : ApiHandler {

    override fun routes() = listOf(
        Route("GET", "/member-asset/v1/vip/detail") { call ->
            val memberId = state.memberOfToken(call.header("Authorization"))
            if (memberId == null) Reply.fail(401, 401, "unauthorized")
            else {
                val until = state.assets.vipUntil[memberId] ?: 0L
                Reply.ok(JSONObject().put("vip", until > System.currentTimeMillis() / 1000)
                    .put("vip_expired_time", until).put("privileges", state.assets.privileges))
            }
        },
    )
}
