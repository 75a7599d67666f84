/*
 * Bundles HTTP timeouts, the debug flag, the default client type and nested API and feature
 * settings for building network clients. configureApi and configureFeatures edit the nested
 * objects in place rather than replacing them, so anyone holding those objects sees the changes.
 */
package app.net.config

import app.network.api.ApiClient

data class ClientConfig(
    val connectTimeout: Long = 30,
    val readTimeout: Long = 30,
    val writeTimeout: Long = 30,
    var debuggable: Boolean = false,
    var defaultClientType: ApiClient.ClientType = ApiClient.ClientType.BASIC,
    var apiConfig: ApiConfig = ApiConfig("https://api.example", "/v3/login"),
    val featureConfig: FeatureConfig = FeatureConfig(),
) {
    fun configureApi(init: ApiConfig.() -> Unit) {
        apiConfig = apiConfig.apply(init)
    }

    fun configureFeatures(init: FeatureConfig.() -> Unit) {
        featureConfig.apply(init)
    }

    fun clearMemberId() {
        featureConfig.globalHeaders.memberId = null
    }

    /**
     * Prints only the timeouts, the debug flag and the server URL.
     */
    override fun toString(): String {
        return """
            [basic]
            connectTimeout  $connectTimeout
            readTimeout     $readTimeout
            writeTimeout    $writeTimeout
            debuggable      $debuggable
            
            [api]
            serverUrl       ${apiConfig.serverUrl}
        """.trimIndent()
    }
}
