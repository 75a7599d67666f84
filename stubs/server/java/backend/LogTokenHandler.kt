// Part of the backend stand-in (see BackendServer.kt): the temporary log-service credentials that
// app.upload.token.TokenManager fetches before APM records are uploaded.
package backend

import org.json.JSONObject
import java.math.BigInteger
import java.security.MessageDigest
import java.util.UUID

class LogTokenHandler : ApiHandler {

    override fun routes() = listOf(
        // The sign is the MD5 of channel, device id, version and timestamp joined in that order.
        // The reply is the bare credentials object, not the app's envelope.
        Route("GET", "/v3/aliyun/sts") { call ->
            val raw = listOf("channel", "device_id", "version", "timestamp").joinToString("") { call.param(it).orEmpty() }
            val sign = String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(raw.toByteArray())))
            if (call.param("device_id").isNullOrEmpty() || !sign.equals(call.param("sign"), ignoreCase = true)) {
                Reply.fail(403, 403, "bad sign")
            } else {
                Reply(200, JSONObject()
                    .put("access_key_id", "STS." + UUID.randomUUID().toString().replace("-", ""))
                    .put("access_key_secret", UUID.randomUUID().toString().replace("-", ""))
                    .put("access_token", UUID.randomUUID().toString())
                    .put("expiration", System.currentTimeMillis() / 1000 + 3600))
            }
        },
    )
}
