// Part of the backend stand-in (see BackendServer.kt): the activation report of
// market.active.report.ActiveService.
package backend

import org.json.JSONObject

class ActiveHandler(private val state: BackendState) : ApiHandler {

    override fun routes() = listOf(
        // Records the install by its device_id with the fields it sent; the answer is flat (not in
        // the envelope) and offers WeChat sign-in to the installs of the channels that have it.
        Route("POST", "/action/active") { call ->
            val deviceId = call.param("device_id")
            if (deviceId.isNullOrEmpty()) {
                Reply.fail(400, 40001, "device_id is required")
            } else {
                val fields = listOf("device_id", "android_id", "oaid", "ua", "ip", "os", "distinct_id", "channel_name", "app_name")
                state.activations[deviceId] = JSONObject().apply { fields.forEach { put(it, call.param(it).orEmpty()) } }
                val wechat = call.param("channel_name") in state.wechatLoginChannels
                Reply(200, JSONObject().put("show_wechat_login", if (wechat) 1 else 0))
            }
        },
    )
}
