package app.network.core

import app.network.auth.TokenRefresher
import okhttp3.Authenticator

/**
 * Base of the authenticators that answer a 401 with a fresh token.
 */
abstract class TokenAuthenticator(
    protected val refresher: TokenRefresher?
) : Authenticator {

    /**
     * The token to send; empty when none is known.
     */
    abstract val userToken: String?

    /**
     * Refreshes the token when it is stale and returns the current one.
     */
    abstract fun getUserId(): String?

    /**
     * Forgets the token, so the next read loads it again.
     */
    abstract fun onExpired()
}
