package app.network.auth

import app.core.Sdk
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * Refreshes the token at the authorization api of the current config: a form post of the member
 * id, answered by the token in the reply's data.
 */
class NetworkTokenRefresher : TokenRefresher {

    override fun refreshToken(userId: String, client: OkHttpClient): Pair<Int, String> {
        val api = Sdk.config.apiConfig
        val url = api.serverUrl.trimEnd('/') + "/" + api.authorizationApi.trimStart('/')
        val request = Request.Builder()
            .url(url)
            .post(FormBody.Builder().add("member_id", userId).build())
            .build()
        return try {
            client.newCall(request).execute().use { response ->
                val body = response.body?.string()
                val token = if (response.isSuccessful && body != null) {
                    JSONObject(body).optJSONObject("data")?.optString("token").orEmpty()
                } else ""
                response.code to token
            }
        } catch (e: Exception) {
            e.printStackTrace()
            0 to ""
        }
    }
}
