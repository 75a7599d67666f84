/*
 * Answers 401 responses by refreshing the user's token when it is stale and retrying with it.
 * getUserId refreshes under double-checked locking on the instance and saves a new token in memory
 * and in the primary key-value store. It marks the user forbidden when the refresher reports code
 * 400. authenticate calls it first, then rebuilds the failed request with a fresh nonce and the
 * token. onExpired clears the in-memory token and the forbidden flag.
 */
package app.network.api.auth

import android.os.SystemClock
import app.core.LoggerHolder
import app.network.auth.TokenRefresher
import app.network.core.BaseApiClient
import storage.kv.KvStore
import storage.kv.impl.KvStorage
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import java.io.IOException
import java.util.UUID

/**
 * Token 自动刷新认证器
 *
 * 核心功能：当服务器返回 401 错误时，自动刷新 token 并重试请求
 *
 * @param apiService API 服务实例
 * @param refresher Token 提供者
 */
class TokenAuthenticator(
    private val apiService: BaseApiClient,
    refresher: TokenRefresher?,
) : app.network.core.TokenAuthenticator(refresher) {
    private val TAG = TokenAuthenticator::class.java.simpleName
    private var token: String? = null
    @Volatile
    private var tokenTimestamp: Long = 0
    private var forbidden = false

    override fun onExpired() {
        LoggerHolder.logger.info(TAG, "clear :: cleared token")
        token = ""
        forbidden = false
    }

    @Throws(IOException::class)
    override fun authenticate(route: Route?, response: Response): Request? {
        // 先按需刷新 token
        getUserId()
        var request: Request? = null
        // A forbidden user or a blank token yields null, which makes OkHttp stop retrying and hand
        // the 401 response to the caller.
        if (!forbidden && cachedToken.isNotBlank()) {
            LoggerHolder.logger.debug(TAG, "authenticate :: re call with token : url = ${response.request.url.encodedPath}")

            // 关闭原 response
            runCatching { response.close() }

            // 修改该接口请求参数，同步到 newRequest
            val newRequest = response.request.newBuilder()
                .header("Noncestr", UUID.randomUUID().toString().replace("-", ""))
                .header("Authorization", cachedToken)
                .build()

            // The rebuilt request carries a new 32-character Noncestr, a UUID with its four dashes
            // removed. It passes through chain.onRequest, and that result is what OkHttp sends as
            // the retry.
            request = apiService.chain.onRequest(newRequest)
        } else {
            LoggerHolder.logger.error(TAG, "authenticate :: cant request, isForbiddenRequest = $forbidden")
        }
        return request
    }

    override val userToken: String?
        get() = cachedToken

    override fun getUserId(): String? {
        if (refresher != null) {
            // The first check lets threads skip the lock while the token is fresh. The second,
            // inside the lock, stops threads that waited from refreshing again.
            if (!forbidden && isTokenExpired) {
                LoggerHolder.logger.verbosePersist(TAG, "refreshToken :: token is dirty, executing refresh :: ", true)
                synchronized(this@TokenAuthenticator) {
                    if (!forbidden && isTokenExpired) {
                        val userId: String = currentUserId
                        val (code, newToken) = refresher.refreshToken(userId, apiService.client)

                        if (newToken.isNotBlank()) {
                            LoggerHolder.logger.debugPersist(TAG, "refreshToken :: synchronized : refresh : refresh success", true)
                            saveToken(newToken)
                        } else {
                            // Code 400 blocks further refreshes only when a user ID is set. Other
                            // failures leave the timestamp unchanged, so the next call tries
                            // again.
                            if (code == 400) {
                                LoggerHolder.logger.warn(TAG, "refreshToken :: synchronized :: refresh : request is forbidden")
                                forbidden = userId.isNotBlank()
                            } else {
                                LoggerHolder.logger.errorPersist(TAG, "refreshToken :: synchronized : refresh : refresh failed, token is empty", true)
                            }
                        }
                    } else {
                        LoggerHolder.logger.verbose(TAG, "refreshToken :: synchronized : token already be refreshed")
                    }
                }
            } else {
                LoggerHolder.logger.warn(TAG, "refreshToken :: token is not dirty, skip refresh...")
            }
        } else {
            LoggerHolder.logger.warn(TAG, "refreshToken :: tokenProvider is null")
        }

        return cachedToken
    }

    /**
     * Example: with a token saved at uptime 10,000 ms and an interval of 50,000, a check at 70,000
     * gives 60,000 > 50,000, so the token is expired.
     */
    val isTokenExpired: Boolean
        get() = SystemClock.elapsedRealtime() - tokenTimestamp > apiService.config.apiConfig.tokenRefreshInternal
    val tokenStorageKey: String
        get() = "mi_api_token_$currentUserId"
    val cachedToken: String
        get() {
            if (token.isNullOrBlank()) {
                token = KvStore.getPrimaryStore().getString(tokenStorageKey)
            }
            return token ?: ""
        }
    val currentUserId: String
        get() = apiService.config.featureConfig.globalHeaders.memberId ?: ""

    fun saveToken(newToken: String) {
        token = newToken
        tokenTimestamp = SystemClock.elapsedRealtime()
        val tokenStore: KvStorage = KvStore.getPrimaryStore()
        tokenStore.putString(tokenStorageKey, token ?: "")
    }
}
