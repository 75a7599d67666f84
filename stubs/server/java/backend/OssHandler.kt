// Part of the backend stand-in (see BackendServer.kt): app.oss.UploadApi (temporary object-storage
// keys, registering an uploaded video) and the object storage itself, which keeps the bytes that
// the storage SDK puts (PUT /key: the app's endpoint names this server as the bucket's domain).
package backend

import org.json.JSONObject
import java.util.UUID

class OssHandler(private val state: BackendState) : ApiHandler {

    override fun routes() = listOf(
        // A signed-in member gets a key, its secret and a security token for one hour.
        Route("POST", "/auth/v1/oss_auth") { call ->
            if (state.memberOfToken(call.header("Authorization")) == null) {
                Reply.fail(401, 401, "unauthorized")
            } else {
                val keyId = "STS." + UUID.randomUUID().toString().replace("-", "")
                val token = UUID.randomUUID().toString()
                state.ossKeys[keyId] = token
                Reply.ok(JSONObject()
                    .put("access_key_id", keyId)
                    .put("access_key_secret", UUID.randomUUID().toString().replace("-", ""))
                    .put("security_token", token)
                    .put("expiration", System.currentTimeMillis() / 1000 + 3600))
            }
        },
        // The video is registered only once its object is stored: it becomes the member's video,
        // to be reviewed (status 3); the reply says where it is.
        Route("POST", "/members/v1/video_upload/upload") { call ->
            val name = call.param("object_name").orEmpty()
            val member = state.memberOfToken(call.header("Authorization"))?.let { state.members[it] }
            val url = System.getProperty(BackendServer.OSS_ENDPOINT_PROPERTY) + "/" + name
            when {
                member == null -> Reply.fail(401, 401, "unauthorized")
                !state.ossObjects.containsKey(name) -> Reply.fail(400, 501000, "no uploaded object $name")
                else -> Reply.ok(JSONObject().put("url", url).also { member.put("upload_video", JSONObject().put("status", 3).put("url", url)) })
            }
        },
        // A put signed with a key handed out above ("OSS keyId:signature") and its security token.
        Route("PUT", "/*") { call ->
            val keyId = call.header("Authorization")?.removePrefix("OSS ")?.substringBefore(':')
            if (keyId == null || state.ossKeys[keyId] == null || state.ossKeys[keyId] != call.header("x-oss-security-token")) {
                Reply.fail(403, 403, "AccessDenied")
            } else {
                state.ossObjects[call.path.removePrefix("/")] = call.body
                Reply(200, JSONObject(), mapOf("ETag" to "\"" + UUID.nameUUIDFromBytes(call.body) + "\""))
            }
        },
    )
}
