package app.config.remote

import app.network.api.call.UnifiedCall
import com.cydanix.feature.config.bean.AppConfiguration
import o.z.f_2

/**
 * Both endpoints return AppConfiguration, so one loader callback type serves both.
 */
interface ConfigService {
    @f_2("members/v1/config/static")
    fun fetchStaticConfig(): UnifiedCall<AppConfiguration>

    @f_2("members/v1/getcfg")
    fun fetchConfig(): UnifiedCall<AppConfiguration>
}
