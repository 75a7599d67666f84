/*
 * Builds and caches the OkHttp clients and Retrofit service proxies used for API calls. Two
 * clients are built lazily, each under its own lock. The basic one has only the header
 * interceptor; the full one has the default interceptor chain and the authenticator.
 * createService, createDefaultService and createServiceForUrl all end in createServiceForUrl,
 * which caches one proxy per interface, client type and base URL and wires it to the client chosen
 * by getClientByType. reset() expires the authenticator's token and drops both clients and every
 * cached proxy, so later calls rebuild them from the current config.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.core.LoggerHolder
import app.core.Sdk
import app.network.api.call.UnifiedCallAdapterFactory
import app.queue.ThreadUtils
import app.network.auth.NetworkTokenRefresher
import app.network.core.BaseApiClient
import app.network.interceptor.HeaderInterceptor
import app.network.interceptor.InterceptorFactory
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

object ApiClient : BaseApiClient(
    refresher = NetworkTokenRefresher()
) {
    private val TAG = ApiClient::class.java.simpleName

    // 主动暴露 basicClient
    @JvmStatic
    val basicClient: OkHttpClient
        get() = synchronized(basicLock) {
            if (cachedBasicClient == null) {
                LoggerHolder.logger.info(TAG, "getBaseOkHttpClient :: creating new client")

                // Only HeaderInterceptor is added and no authenticator is set, so a 401 on this
                // client goes straight back to the caller with no token retry.
                val builder = OkHttpClient.Builder()
                    .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                    .writeTimeout(config.writeTimeout, TimeUnit.SECONDS)
                    .readTimeout(config.readTimeout, TimeUnit.SECONDS)
                    .addInterceptor(
                        HeaderInterceptor()
                    )

                cachedBasicClient = builder.build()
            }
            cachedBasicClient!!
        }

    override val client: OkHttpClient
        get() = synchronized(fullLock) {
            if (fullClient == null) {
                // The interceptors receive this object's chain and the object itself, and are
                // added in the order the factory returns them.
                val interceptors = InterceptorFactory.createDefaultInterceptors(
                    dispatcher = chain,
                    apiService = this
                )

                LoggerHolder.logger.debug(TAG, "getOkHttpClient :: creating new client, interceptors = ${interceptors.joinToString { it.javaClass.simpleName }}")

                val builder = OkHttpClient.Builder()
                    .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                    .writeTimeout(config.writeTimeout, TimeUnit.SECONDS)
                    .readTimeout(config.readTimeout, TimeUnit.SECONDS)

                interceptors.forEach { builder.addInterceptor(it) }
                // The shared authenticator is attached only here, so only FULL services get its
                // handling of 401 responses.
                builder.authenticator(authenticator)

                fullClient = builder.build()
            }
            fullClient!!
        }

    /**
     * A single authenticator serves the full client and reset(), and its userToken is also what
     * baseUrl returns.
     */
    val authenticator = InterceptorFactory.createAuthenticator(
        apiService = this,
        refresher = refresher,
    )

    override val baseUrl: String?
        get() = authenticator.userToken

    /**
     * Volatile so that the null written by reset() outside the lock is seen by the next getter.
     */
    @Volatile
    private var fullClient: OkHttpClient? = null

    @Volatile
    private var cachedBasicClient: OkHttpClient? = null

    private val fullLock = Any()
    private val basicLock = Any()
    /**
     * One service instance per interface, client type and base URL.
     */
    private val serviceCache = ConcurrentHashMap<String, Any>()

    /**
     * 根据客户端类型创建服务实例
     *
     * @param clientType 客户端类型
     * @param clazz 服务接口类型
     * @param <T> 服务类型泛型
     * @return 服务实例
     */
    @JvmStatic
    fun <T> createService(
        clientType: ClientType?,
        clazz: Class<T>,
    ): T {
        // Uses the configured server URL, so these services share cache entries with
        // createServiceForUrl calls for that same URL.
        return createServiceForUrl(config.apiConfig.serverUrl, clientType, clazz)
    }

    /**
     * 为特定URL路径创建服务实例
     *
     * @param baseUrl 基础URL地址
     * @param clientType 客户端类型
     * @param clazz 服务接口类型
     * @param <T> 服务类型泛型
     * @return 服务实例
     */
    @JvmStatic
    fun <T> createServiceForUrl(
        baseUrl: String,
        clientType: ClientType?,
        clazz: Class<T>,
    ): T {
        // A null type resolves to config.defaultClientType before the key is built, so null and
        // the default type share one entry.
        val type = clientType ?: config.defaultClientType
        // Example: "app.Foo" + "FULL" + base URL gives "app.FooFULL" followed by the URL. Each
        // base URL gets its own cached instance, until reset().
        val key = clazz.name + type.name + baseUrl

        // 快速获取缓存
        val cachedService = serviceCache[key]
        // This read takes no lock. The isAssignableFrom check guards the cast, so an entry of the
        // wrong type falls through and is rebuilt instead of cast.
        if (cachedService != null && clazz.isAssignableFrom(cachedService.javaClass)) {
            return clazz.cast(cachedService)
        }

        // Locking on the map means concurrent first calls for one key create a single proxy; a
        // thread that waited here picks up the one just stored.
        synchronized(serviceCache) {
            // 双重检查
            val secondCache = serviceCache[key]
            if (secondCache != null && clazz.isAssignableFrom(secondCache.javaClass)) {
                return clazz.cast(secondCache)
            }

            LoggerHolder.logger.info(TAG, "getInstance :: creating new instance, baseUrl = $baseUrl, client type = $type($clientType), clazz = ${clazz.name}")
            // Retrofit tries call adapter factories in the order they are added: RxJava return
            // types go to the RxJava2 factory, and UnifiedCall return types fall through to
            // UnifiedCallAdapterFactory.
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCallAdapterFactory(UnifiedCallAdapterFactory.create())
                .client(getClientByType(type))
                // Callbacks run on the main thread, as Retrofit does by itself on a device.
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .build()

            // Stored before returning, so later calls with this key get the same proxy until
            // reset() clears the map.
            val service = retrofit.create(clazz)
            serviceCache[key] = service as Any
            return service
        }
    }

    fun getClientByType(clientType: ClientType): OkHttpClient {
        // The when covers both enum values, so each type maps to exactly one lazily built client.
        when (clientType) {
            ClientType.FULL -> return client
            ClientType.BASIC -> return basicClient
        }
    }

    /**
     * 客户端类型枚举
     *
     * BASIC: 基础客户端，通常不包含身份验证和业务逻辑拦截器
     * FULL: 完整客户端，包含所有必要的拦截器和业务逻辑
     */
    enum class ClientType {
        BASIC, FULL
    }

    /**
     * 创建默认服务实例
     *
     * @param <T> 服务类型泛型
     * @param clazz 服务接口类型
     * @return 服务实例
     */
    fun <T> createDefaultService(clazz: Class<T>): T {
        // Passing null selects config.defaultClientType and the configured server URL.
        return createService(null, clazz)
    }

    /**
     * 重置客户端相关数据
     * 清除所有缓存实例
     */
    @JvmStatic
    fun reset() {
        LoggerHolder.logger.info(TAG, "resetData ::")
        try {
            // The token is expired first. Any exception in the block is printed, and the steps
            // after it are skipped. Services already handed out keep the clients they were built
            // with.
            authenticator.onExpired()
            serviceCache.clear()
            fullClient = null
            cachedBasicClient = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
