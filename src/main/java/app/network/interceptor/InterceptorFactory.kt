/*
 * Builds the authenticator and the interceptor list for an API client. Optional interceptors are
 * added according to their enable flags in Sdk.config, in a fixed order: global headers, URL
 * replacement, field encryption, host switch. DispatchInterceptor is always appended last.
 */
package app.network.interceptor

import app.core.LoggerHolder
import app.core.Sdk
import app.net.pipeline.NetworkMonitor
import app.network.auth.TokenRefresher
import app.network.core.BaseApiClient
import app.network.api.auth.TokenAuthenticator
import okhttp3.Interceptor

/**
 * 创建器
 */
object InterceptorFactory {
    private const val TAG = "InterceptorFactory"

    fun createAuthenticator(apiService: BaseApiClient, refresher: TokenRefresher?): TokenAuthenticator {
        LoggerHolder.logger.debug(TAG, "getDefaultAuthenticator ::")
        // The refresher may be null and is passed to TokenAuthenticator as given.
        return app.network.api.auth.TokenAuthenticator(
            apiService,
            refresher
        )
    }

    /**
     * 在这儿添加项目所有需要的拦截器
     */
    fun createDefaultInterceptors(dispatcher: NetworkMonitor, apiService: BaseApiClient): List<Interceptor> {
        LoggerHolder.logger.debug(TAG, "getDefaultInterceptors ::")
        val interceptors = mutableListOf<Interceptor>()
        // These flags come from Sdk.config, while GlobalHeaderInterceptor itself reads its header
        // values from apiService.config.
        if (Sdk.config.featureConfig.globalHeaders.enable) {
            LoggerHolder.logger.info(TAG, "newInterceptorList :: enable GlobalHeaders")
            interceptors.add(GlobalHeaderInterceptor(apiService))
        }
        if (Sdk.config.featureConfig.urlReplace.enable) {
            LoggerHolder.logger.info(TAG, "newInterceptorList :: enable UrlReplacement")
            interceptors.add(ReplaceUrlInterceptor())
        }
        if (Sdk.config.featureConfig.fieldEncryption.enable) {
            LoggerHolder.logger.info(TAG, "newInterceptorList :: enable FieldEncryption")
            interceptors.add(FieldEncryptionInterceptor())
        }
        if (Sdk.config.featureConfig.hostSwitch.enable) {
            LoggerHolder.logger.info(TAG, "newInterceptorList :: enable HostSwitch")
            interceptors.add(HostSwitchInterceptor())
        }

        // Because it is last in the list, DispatchInterceptor sees the request after the enabled
        // interceptors above have changed it, when the list is applied in order.
        interceptors.add(
            DispatchInterceptor(
                dispatcher
            )
        )
        return interceptors
    }
}
