/*
 * Holds the server URL, authorization path and token refresh value, all mutable.
 */
package app.net.config

data class ApiConfig(
        var serverUrl: String,
        var authorizationApi: String,
        var tokenRefreshInternal: Int = 2500
)
