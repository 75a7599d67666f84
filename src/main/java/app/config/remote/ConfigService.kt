/*
 * Declares the Retrofit GET endpoints for the static and the full app configuration, each
 * returning a UnifiedCall.
 */
package app.config.remote

import app.network.api.call.UnifiedCall
import com.cydanix.feature.config.bean.AppConfiguration
import retrofit2.http.GET

interface ConfigService {
    @GET("members/v1/config/static")
    fun fetchStaticConfig(): UnifiedCall<AppConfiguration>

    @GET("members/v1/getcfg")
    fun fetchConfig(): UnifiedCall<AppConfiguration>
}
