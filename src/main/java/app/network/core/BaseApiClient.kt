package app.network.core

import app.core.Sdk
import app.net.config.ClientConfig
import app.net.pipeline.NetworkMonitor
import app.network.auth.TokenRefresher
import okhttp3.OkHttpClient

/**
 * Base of the API clients: the current Sdk config, the token refresher and the request pipeline
 * whose decorators and inspectors see every request of the full client.
 */
abstract class BaseApiClient(
    val refresher: TokenRefresher?
) {
    /**
     * Read on each use, so a config installed by Sdk.initialize is seen at once.
     */
    val config: ClientConfig
        get() = Sdk.config

    val chain: NetworkMonitor = NetworkMonitor()

    /**
     * The client with every interceptor and the authenticator.
     */
    abstract val client: OkHttpClient

    /**
     * The value of the Authorization header: the current token.
     */
    abstract val baseUrl: String?
}
