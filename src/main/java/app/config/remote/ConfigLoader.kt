/*
 * Fetches the app configuration from two endpoints through differently configured API clients, and
 * turns each outcome into a (success, error, data) callback.
 */
package app.config.remote

import app.network.api.ApiClient
import com.cydanix.feature.config.bean.AppConfiguration

/**
 * 从服务器获取远端配置
 */
class ConfigLoader {
    /** 拉静态配置 */
    fun fetchBasicConfig(cb: (Boolean, String, AppConfiguration?) -> Unit) {
        ApiClient.createService(ApiClient.ClientType.BASIC, ConfigService::class.java)
            .fetchStaticConfig()
            .enqueue {
                // A missing server error becomes an empty string, so the error argument is never
                // null.
                onSuccess { success, response ->
                    cb(success, response.error ?: "", response.data)
                }
                onError {
                    // Transport failures report success false with null data.
                    cb(false, it?.message ?: "", null)
                }
            }
    }

    /** 拉动态配置 */
    fun fetchFullConfig(cb: (Boolean, String, AppConfiguration?) -> Unit) {
        ApiClient.createService(ApiClient.ClientType.FULL, ConfigService::class.java)
            .fetchConfig()
            .enqueue {
                onSuccess { success, response ->
                    cb(success, response.error ?: "", response.data)
                }
                onError {
                    cb(false, it?.message ?: "", null)
                }
            }
    }
}
