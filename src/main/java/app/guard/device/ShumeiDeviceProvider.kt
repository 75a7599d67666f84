/*
 * Starts the Shumei anti-fraud SDK and then polls it on one background thread for a device id,
 * which it publishes as sessionId. initialize stores extra args, which feed the proxy URL, and
 * then calls startInit. startInit runs only in the main process, only while initCount is below
 * smMaxInitCount, and only when no start is already in progress. The worker sleeps for
 * smMaxInitInternal milliseconds before each read and accepts the first id that is not blank and
 * is no longer than smMaxTokenLen.
 */
package app.guard.device

import android.content.Context
import android.os.SystemClock
import app.guard.logger
import app.guard.util.DeviceUtils
import com.ishumei.smantifraud.SmAntiFraud
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ShumeiDeviceProvider(
    private val context: Context,
    private val config: DeviceConfig
) : DeviceProvider {

    private val TAG = ShumeiDeviceProvider::class.java.simpleName

    private val appId get() = config.smAppId
    private val confUrl get() = config.smConfServer
    private val initInterval get() = config.smMaxInitInternal
    private val maxInitCount get() = config.smMaxInitCount
    private val notCollect get() = config.smExcludes
    private val org get() = config.smOrg
    /**
     * Args become an unencoded query string; for example, proxy with {a=1, b=2} gives
     * proxy?a=1&b=2.
     */
    private val serverUrl get() = if (args.isNotEmpty()) {
        "${config.smProxyServer}?${args.entries.map { "${it.key}=${it.value}" }.joinToString("&")}"
    } else {
        config.smProxyServer
    }
    private val publicKey get() = config.smPubKey

    /**
     * This is written on the worker thread and read by callers on other threads, so it is
     * volatile.
     */
    @Volatile
    override var sessionId: String = ""
        private set

    private var callback: InitCallback? = null

    /**
     * Only the worker sets this, to SUCCESS or ERROR; an exception in the worker leaves it
     * unchanged.
     */
    @Volatile
    private var state: InitState = InitState.UN_INIT
    /**
     * Each start that passes the checks adds one, including starts whose SDK creation fails. The
     * count is never reset, so at most maxInitCount starts can happen.
     */
    private var initCount = 0
    private var initStartTime: Long = 0

    // params
    private var args: Map<String, String> = mapOf()
    /**
     * This is read once at construction, unlike the getter-backed values above, which reread
     * config on every access.
     */
    private val maxTokenLen: Int = config.smMaxTokenLen

    // single worker thread that polls for the session id
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * This blocks overlapping starts. Every exit path below clears it so that a later startInit
     * can try again.
     */
    @Volatile // 是否正在初始化over
    private var initInProgress: Boolean = false

    override fun initialize(args: Map<String, String>) {
        // args must be stored before startInit, because serverUrl reads it there.
        this.args = args
        startInit()
    }

    // 启动shumei的初始化
    fun startInit() {
        // 如果不是主进程，不进行初始化
        if (!DeviceUtils.isMainProcess(context)) {
            logger.d(TAG, "initSdk : not main process, just return, ${DeviceUtils.processName()}")
            return
        }

        // 初始化次数超出预期
        if (initCount >= maxInitCount) {
            logger.d(TAG, "initSdk : reach max count, just return")
            return
        }

        // 判断是否正在进行初始化
        if (initInProgress) {
            logger.d(TAG, "initSdk : is in progress, just return")
            return
        }

        // 开始了实际全局初始化
        initInProgress = true
        // 初始化次数 + 1
        initCount += 1
        logger.d(TAG, "initSdk :: appId = $appId, serverUrl = $serverUrl")

        // 开始记录初始化时间
        initStartTime = SystemClock.elapsedRealtime()

        // 初始化 shumei的请求参数
        try {
            SmAntiFraud.create(context, SmAntiFraud.SmOption().apply {

                // 代理服务端的 url
                setUrl(serverUrl)
                // 机构标识
                setOrganization(org)
                // 应用标识，分账号的唯一id
                setAppId(appId)
                // 自有服务端的接口
                if (confUrl.isNotBlank()) {
                    setConfUrl(confUrl)
                }
                // 公钥信息
                setPublicKey(publicKey)
                // 不采集的信息
                setNotCollect(notCollect)
            })
            logger.d(TAG, "initSdk :: sdk init finish")
        } catch (ex: Exception) {
            // The failed attempt still counts toward maxInitCount, but clearing the flag allows
            // the next call to retry.
            initInProgress = false
            callback?.onResult(false, -2, "exp: ${ex.message}", 1, "", 0)
            logger.d(TAG, "initSdk :: sdk init error, exp = ${ex.message}")
            ex.printStackTrace()
            return
        }

        // 开启子线程
        executor.execute {
            // 尝试获取 session id
            try {
                var attempt = 1
                var token: String? = null
                var cost = 0L
                // 获取指定次数
                do {
                    // 间隔一定时间
                    Thread.sleep(initInterval)
                    // 尝试获取token
                    token = SmAntiFraud.getDeviceId()
                    // With the default 2000 ms interval, the first read reports a cost of at least
                    // 2000 ms.
                    cost = SystemClock.elapsedRealtime() - initStartTime

                    // 判断token是否可用
                    if (token.isNullOrBlank() || token.length > maxTokenLen) {
                        logger.d(
                            TAG,
                            "initSdk :: fetch session(too long) : cost = ($cost), success = false, session = (${token?.length}) $token"
                        )
                    } else {
                        sessionId = token
                        logger.d(
                            TAG,
                            "initSdk :: fetch session : cost = ($cost), success = true, session = (${token.length}) $token"
                        )
                        initInProgress = false
                        state = InitState.SUCCESS
                        callback?.onResult(true, 0, "", attempt, token, cost.toInt())
                        return@execute
                    }
                    attempt++
                } while (attempt <= maxInitCount)
                logger.d(TAG, "initSdk :: fetch session : error")
                initInProgress = false
                state = InitState.ERROR
                callback?.onResult(
                    false, -1, "session too long", attempt,
                    token ?: "", cost.toInt()
                )
            } catch (ex: Exception) {
                // An exception here, for example an interrupted sleep, ends polling without
                // changing state.
                logger.d(TAG, "initSdk :: fetch session(exception) : error, exp = ${ex.message}")
                initInProgress = false
                callback?.onResult(false, -2, "exp: ${ex.message}", 0, "", 0)
                ex.printStackTrace()
            }
        }
    }

}
