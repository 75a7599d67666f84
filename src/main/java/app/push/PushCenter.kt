/*
 * Sets up the Getui, vivo and Huawei push SDKs, binds the signed-in member to them and unbinds
 * them again, and keeps a list of push observers. initialize stores the Context weakly and must
 * run first, because the login and logout paths read it back through context. On login the member
 * id becomes a vivo alias and a Huawei token is requested on a background thread and passed to
 * PushDispatcher as a client id. Logout unbinds the alias, deletes the token and empties the
 * observer list. Callers add and remove observers directly, or get one wrapped around a lambda
 * from createCallbackObserver.
 */
package app.push

import android.content.Context
import push.callback.PushCallback
import app.push.channel.PushServiceType
import push.dispatch.PushDispatcher
import app.push2.PushIdUploader
import app.queue.ThreadUtils
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.agconnect.config.LazyInputStream
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import com.igexin.sdk.PushManager
import com.vivo.push.IPushActionListener
import com.vivo.push.PushClient
import com.daltavia.base.push.bean.PushData
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 推送消息处理
 */
object PushCenter {

    private val tag: String = "a"
    /**
     * CopyOnWriteArrayList lets readers iterate a snapshot while this object adds or removes
     * observers.
     */
    val observers: CopyOnWriteArrayList<PushCallback> = CopyOnWriteArrayList<PushCallback>()

    /**
     * Held weakly so this singleton does not keep the Context alive; context is null before
     * initialize and after the referent is collected.
     */
    private var contextRef: WeakReference<Context>? = null
    val context: Context?
        get() = contextRef?.get()

    /**
     * 初始化第三方推送
     */
    @JvmStatic
    fun initialize(context: Context) {

        PushLoggerHolder.logger.info(tag, "initialize()")

        // set weak ref parameters
        contextRef = WeakReference(context)

        // initialize getui sdk
        initializeGetuiPush(context)

        // initialize vivo sdk
        initializeVivoPush(context)

        // initialize huawei sdk
        initializeHuaweiPush(context)
    }

    /**
     *  初始化格盖推送
     */
    fun initializeGetuiPush(context: Context) {
        PushLoggerHolder.logger.info(tag,"initializeGetuiPush ::")
        // The application context is passed, so the SDK never holds the caller's Activity.
        PushManager.getInstance().initialize(context.applicationContext)
    }

    /**
     *  初始化华为推送
     *  需要在项目assets文件夹中放置agconnect-services.json文件
     */
    @JvmStatic
    fun initializeHuaweiPush(context: Context) {
        PushLoggerHolder.logger.info(tag,"initializeHuaweiPush()")
        // The config file is opened lazily from assets. If opening it throws IOException, the
        // exception is swallowed and null is returned instead of a stream.
        AGConnectServicesConfig.fromContext(context).overlayWith(object : LazyInputStream(context) {
            override fun get(context: Context): InputStream? {
                var inputStream: InputStream? = null
                try {
                    PushLoggerHolder.logger.info(this@PushCenter.tag,"initializeHuaweiPush :: set agconnect-services.json")
                    inputStream =
                            context.assets.open("agconnect-services.json")
                } catch (ignored: IOException) {
                }
                return inputStream
            }
        })
        // The overlay is registered before the instance is initialized.
        com.huawei.agconnect.AGConnectInstance.initialize(context)
    }

    /**
     *  初始化 VIVO 推送
     */
    @JvmStatic
    fun initializeVivoPush(context: Context) {
        PushLoggerHolder.logger.info(tag,"initializeVivoPush ::")
        PushClient.getInstance(context).initialize()
        // Here turnOnPush only logs the resulting state; alias binding goes through its own
        // turnOnPush call in registerVivoPush.
        PushClient.getInstance(context).turnOnPush { state ->
            PushLoggerHolder.logger.infoPersist(tag,
                "initializeVivoPush :: turnOnPush : state = $state", persist = true
            )
        }
    }

    /**
     *  登录推送
     */
    @JvmStatic
    fun login(memberId: String?) {
        PushLoggerHolder.logger.infoPersist(tag,"login(memberId=$memberId)", persist = true)
        registerVivoPush(memberId)
        // The Huawei part runs in the background, so login returns before any token exists.
        registerHuaweiPush()
    }

    /**
     *  登出推送
     */
    @JvmStatic
    fun logout(memberId: String?) {
        PushLoggerHolder.logger.infoPersist(tag, "logout(memberId=$memberId)", persist = true)
        unRegisterVivoPush(memberId)
        unRegisterHuaweiPush()
        // Every observer is dropped, so callers must register again after the next login.
        observers.clear()
    }

    /**
     *  注册推送监听
     */
    @JvmStatic
    fun registerObserver(observer: PushCallback?) {
        // A null observer is logged and ignored. A duplicate is rejected, so each observer appears
        // at most once in the list.
        if (observer == null) {
            PushLoggerHolder.logger.errorPersist(tag,"registerObserver :: observer is null",
                persist = true
            )
            return
        }
        if (observers.contains(observer)) {
            PushLoggerHolder.logger.warnPersist(tag,"registerObserver :: observer already registered", persist = true)
            return
        }
        PushLoggerHolder.logger.infoPersist(tag,"registerObserver :: observer = $observer", persist = true)
        observers.add(observer)
    }

    /**
     *  反注册推送监听
     */
    @JvmStatic
    fun unRegisterObserver(observer: PushCallback?) {
        if (observer == null) {
            PushLoggerHolder.logger.errorPersist(tag,"unRegisterObserver :: observer is null",
                persist = true
            )
            return
        }
        // Removing an observer that was never registered only logs a warning.
        if (!observers.contains(observer)) {
            PushLoggerHolder.logger.warnPersist(tag,"unRegisterObserver :: observer not registered",
                persist = true
            )
            return
        }
        PushLoggerHolder.logger.infoPersist(tag,"unRegisterObserver :: observer = $observer",
            persist = true
        )
        observers.remove(observer)
    }

    /**
     * 创建推送消息监听并将该监听放入注册推送监听 [PushCenter.registerObserver] 中
     */
    fun createCallbackObserver(push: (PushData?) -> Unit): PushCallback? {
        // The observer is registered at once; the returned reference is what a caller passes to
        // unRegisterObserver to stop it.
        val observer = CallbackObserver(push)
        registerObserver(observer)
        return observer
    }

    /**
     * The service type is dropped, so the lambda gets only the payload. A client id a push service
     * hands on is uploaded for the signed-in member.
     */
    private class CallbackObserver(private val push: (PushData?) -> Unit) : PushCallback {
        override fun onPushReceived(serviceType: PushServiceType, data: PushData?) {
            push(data)
        }

        override fun onClientIdReceived(serviceType: PushServiceType, clientId: String?) {
            PushIdUploader.uploadPushId(serviceType, clientId)
        }
    }

    /**
     * 登录华为推送
     */
    fun registerHuaweiPush() {
        PushLoggerHolder.logger.info(tag,"registerHuaweiPush()")
        // Only the task is queued here; the token arrives later through HuaweiRegisterTask.
        ThreadUtils.runInBackground(HuaweiRegisterTask)
    }

    /**
     * Reads the app id from the "client/app_id" config key, asks HmsInstanceId for a token with
     * that id and scope "HCM", then dispatches the token as the HUAWEI client id. Only
     * ApiException is caught; it is logged and nothing is dispatched.
     */
    private object HuaweiRegisterTask : () -> Unit {
        override fun invoke() {
            try {
                val appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id")
                PushLoggerHolder.logger.infoPersist(tag,
                    "registerHuaweiPush :: requesting token : appId = $appId", persist = true)
                val token = HmsInstanceId.getInstance(context).getToken(appId, "HCM")
                PushLoggerHolder.logger.infoPersist(tag,
                    "registerHuaweiPush :: received new token : appId = $appId, token = $token", persist = true)
                PushDispatcher.instance.dispatchClientId(PushServiceType.HUAWEI, token)
            } catch (e: ApiException) {
                PushLoggerHolder.logger.errorPersist(tag,"registerHuaweiPush :: failed, exp = ${e.message}",
                    persist = true
                )
                e.printStackTrace()
            }
        }
    }

    /**
     *  注册vivo推送
     */
    fun registerVivoPush(memberId: String?) {
        PushLoggerHolder.logger.infoPersist(tag,"registerVivoPush :: memberId = $memberId",
            persist = true
        )
        // A null or empty memberId logs an error and returns without binding. For example, ""
        // fails takeIf, which yields null and takes the run branch.
        val alias = memberId?.takeIf {
            it.isNotEmpty()
        } ?: run {
            PushLoggerHolder.logger.errorPersist(tag,"registerVivoPush :: memberId is invalid",
                persist = true
            )
            return
        }
        // If initialize never ran or the Context was collected, nothing is bound and nothing is
        // logged.
        context?.let {
            // Push is turned on again and the alias is bound only inside that callback, so binding
            // always follows turnOnPush.
            PushClient.getInstance(it)
                .turnOnPush(VivoBindAliasTask(alias))
        }
    }

    /**
     *  登出华为推送, 删除本地ID
     */
    fun unRegisterHuaweiPush() {
        PushLoggerHolder.logger.info(tag,"unRegisterHuaweiPush()")
        ThreadUtils.runInBackground(HuaweiUnregisterTask)
    }

    /**
     * Mirrors HuaweiRegisterTask with the same app id and "HCM" scope but deletes the token;
     * nothing is dispatched afterwards.
     */
    private object HuaweiUnregisterTask : () -> Unit {
        override fun invoke() {
            try {
                val appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id")
                PushLoggerHolder.logger.infoPersist(tag,"unRegisterHuaweiPush :: appId = $appId",
                    persist = true
                )
                HmsInstanceId.getInstance(context).deleteToken(appId, "HCM")
            } catch (e: ApiException) {
                PushLoggerHolder.logger.errorPersist(tag,"unRegisterHuaweiPush :: failed, exp = ${e.message}",
                    persist = true
                )
                e.printStackTrace()
            }
        }
    }

    /**
     * Carries the alias across the asynchronous turnOnPush callback. bindAlias is called whatever
     * state value arrives.
     */
    private class VivoBindAliasTask(private val alias: String) : IPushActionListener {

        override fun onStateChanged(state: Int) {
            PushLoggerHolder.logger.infoPersist(tag,
                "registerVivoPush :: vivo : turnOnPush : state = $state", persist = true
            )
            PushClient.getInstance(context).bindAlias(alias, VivoBindStateListener)
        }

        /**
         * Logs the bind state together with the alias read back from the client.
         */
        object VivoBindStateListener : IPushActionListener {
            override fun onStateChanged(state: Int) {
                val pushClient = PushClient.getInstance(context)
                PushLoggerHolder.logger.infoPersist(tag,
                    "registerVivoPush :: vivo : bindAlias : bind state = $state, alias = ${pushClient.alias}",
                    persist = true
                )
            }
        }
    }

    /**
     *  反注册vivo推送
     */
    fun unRegisterVivoPush(memberId: String?) {
        PushLoggerHolder.logger.infoPersist(tag,"unRegisterVivoPush :: memberId = $memberId",
            persist = true
        )
        // Uses the same null or empty check as registerVivoPush, so a missing memberId leaves the
        // alias bound.
        val alias = memberId?.takeIf {
            it.isNotEmpty()
        } ?: run {
            PushLoggerHolder.logger.errorPersist(tag,"unRegisterVivoPush :: error, context is null",
                persist = true
            )
            return
        }
        context?.let {
            PushClient.getInstance(it).unBindAlias(alias, VivoUnbindStateListener)
        }
    }

    /**
     * Only logs the unbind result and the alias the client reports afterwards.
     */
    private object VivoUnbindStateListener : IPushActionListener {
        override fun onStateChanged(state: Int) {
            val pushClient = PushClient.getInstance(context)
            PushLoggerHolder.logger.infoPersist(tag,
                "unRegisterVivoPush :: unBindAlias : state = $state, alias = ${pushClient.alias}}",
                persist = true
            )
        }
    }
}
