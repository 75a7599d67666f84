package app.network.auth

import okhttp3.OkHttpClient

/**
 * Fetches a new token for a user. The result is the HTTP code and the token, empty on failure.
 */
interface TokenRefresher {
    fun refreshToken(userId: String, client: OkHttpClient): Pair<Int, String>
}
