/*
 * Holds the NIM SDK setup, login and chat-room entry in one shared object. initialize stores the
 * config and a weak context, builds SDKOptions, starts the SDK, registers any attachment parser
 * and clears cached message data older than two days. login saves the last user id and token so
 * that afterLogin can log in again through loginInternal. The enter, exit and observer methods
 * hand their work to SDK services. The initialized flag must be set by initialize before login
 * does anything; until then login fails with -1.
 */
package app.chatroom.im

import android.content.Context
import app.chatroom.im.callback.LoginCallback
import app.chatroom.im.callback.ResultCallback
import app.chatroom.im.callback.ResultHolder
import app.chatroom.im.model.ImAccount
import app.chatroom.im.model.ImEnterRoomResult
import im.status.defaultErrorCode
import im.status.kickOutKey
import im.status.loggedInStatus
import im.status.loggingInStatus
import im.status.netBrokenStatus
import app.util.android.isMainProcess
import app.util.parse.isNullish
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import storage.kv.KvStore
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread

/**
 * Process-wide holder for NIM SDK setup, login and chat-room entry. Most SDK calls only happen
 * when isMainProcess(context) is true.
 */
object ImManager {

    /**
     * appKey and msgAttachmentParser are mutable so that initializeWith's builder lambda can set
     * them in place. storagePath is fixed when the object is built, and a null or blank value
     * makes the storage path fall back to the app-private "nim" directory.
     */
    data class ImConfig(
        var appKey: String = "",
        val storagePath: String? = null,
        var msgAttachmentParser: MsgAttachmentParser? = null,
    ) {
        /**
         * Prints only appKey and storagePath, so the configs logged by setConfig and initialize
         * leave out the attachment parser.
         */
        override fun toString(): String {
            return "{apiKey: $appKey, storagePath: $storagePath}"
        }
    }

    const val TAG = "a"

    /**
     * Held weakly so this object does not keep the Context alive. As a result, context below can
     * turn null once the Context is collected, and isMainProcess then receives null.
     */
    var contextRef: WeakReference<Context>? = null
    get() {
        if (field == null) {
            return null
        }
        return field
    }
    set(value) {
        field = value
    }

    /**
     * Resolves contextRef to the live Context, or null when none was stored or it has been
     * collected.
     */
    val context: Context?
        get() {
            if (contextRef == null) return null
            return contextRef!!.get()
        }

    /**
     * Set by login whenever a non-null id is passed; afterLogin uses it to log in again.
     */
    var userId: String? = null
    get() {
        if (field == null) {
            return null
        }

        return field
    }
    set(value) {
        field = value
    }

    /**
     * Set by login whenever a non-null token is passed, and reused by afterLogin together with
     * userId.
     */
    var token: String? = null
    get() {
        if (field == null) {
            return null
        }

        return field
    }
    set(value) {
        field = value
    }

    /**
     * Read by initialize for the storage path, by login for the appKey check and by
     * registerAttachmentParser. setConfig replaces it as a whole.
     */
    @JvmStatic
    var config: ImConfig = ImConfig()
    get() {
        if (field == null) {
            return ImConfig()
        }

        return field
    }
    set(value) {
        field = value
    }

    /**
     * Checked at the start of initialize and login, so the SDK is started at most once and login
     * refuses to run before that.
     */
    val initialized: AtomicBoolean = AtomicBoolean(false)

    /**
     * Runs the lambda on the current config instance, mutating it in place, then hands that same
     * instance to initialize. If the object is already initialized, the mutations still stick but
     * the SDK is not started again.
     */
    fun initializeWith(context: Context,
                        init: ImConfig.() -> Unit) {
        config.init()
        initialize(context, config)
    }

    /**
     * Stores the config and context without touching the SDK. initialize calls it first so that
     * the storage-path fallback and isMainProcess see the new context.
     */
    fun setConfig(context: Context, config: ImConfig) {
        log.info(TAG, "initializeService :: config = $config")

        ImManager.config = config
        contextRef = WeakReference(context)
    }

    /**
     * Only the strict check counts as logged in here. Otherwise loginInternal retries with the
     * stored userId and token with forceToLogin false, and login's own LOGINED/LOGINING check may
     * then report success at once. If the kick-out flag is set, login returns without calling the
     * callback, so action is never called.
     */
    @JvmStatic
    fun afterLogin(action: (Boolean) -> Unit) {
        log.info(TAG, "afterLogin()")

        if (isLoggedIn(true)) {
            log.info(TAG, "afterLogin :: user already logged in")
            action(true)
            return
        }

        log.info(TAG, "afterLogin :: perform re-login")

        // Success maps to true; both failure and exception map to false.
        loginInternal(userId, token, block = {
            onSuccess {
                action(true)
            }
            onFailed {
                action(false)
            }
            onException {
                action(false)
            }
        })
    }

    /**
     * Key under which clearImCacheIfStale stores the millisecond time of the last cleanup.
     */
    private const val IM_DB_CACHE_VERSION = "Clear_IM_Cache"

    /**
     * Clears when more than two days (172,800,000 ms) have passed since the stored time. For
     * example, a stored T and a current time of T plus three days gives 259,200,000 ms, which
     * exceeds the limit and triggers a clear.
     */
    @JvmStatic
    fun clearImCacheIfStale() {
        val PrimaryStore = KvStore.getPersistentStore()
        val startTime = PrimaryStore.getLong(IM_DB_CACHE_VERSION)
        val delay = TimeUnit.DAYS.toMillis(2)

        if (System.currentTimeMillis() - startTime > delay) {
            // Only the main process clears the message database and starts a thread running
            // SdkStorageInitializer to delete the storage directory.
            if (isMainProcess(context)) {
                NIMClient.getService(MsgService::class.java).clearMsgDatabase(false)
                // 在后台线程删除SDK存储目录
                thread(block = SdkStorageInitializer)
            }
            // The time is written even when the process check failed, so a non-main process resets
            // the two-day timer without clearing anything.
            PrimaryStore.putLong(IM_DB_CACHE_VERSION, System.currentTimeMillis())
        }
    }

    /**
     * When roomId passes isNullish, the SDK future gets a callback that converts the result
     * through EnterChatRoomMapper. With a null callback, the outcome is not observed.
     */
    @JvmStatic
    fun enterChatRoom(
        roomId: String,
        callback: ResultCallback<ImEnterRoomResult>?
    ) {
        log.info(TAG, "enterChatRoom()")
        log.infoPersist(TAG, "enterChatRoom :: roomId = $roomId", true)
        if (!roomId.isNullish()) {
            val future = NIMClient.getService(ChatRoomService::class.java)
                .enterChatRoomEx(EnterChatRoomData(roomId), 1)
            if (callback != null) {
                future.setCallback(toRequestCallback(callback, EnterChatRoomMapper))
            }
        } else {
            log.info(TAG, "enterChatRoom :: roomId is null")
            // A rejected room id reaches the callback as netBrokenStatus.
            callback?.onFailed(netBrokenStatus)
        }
    }

    /**
     * Sends no result back. A rejected room id is only logged.
     */
    @JvmStatic
    fun exitChatRoom(roomId: String) {
        log.info(TAG, "exitChatRoom()")
        log.infoPersist(TAG, "exitChatRoom :: roomId = $roomId", true)

        if (!roomId.isNullish()) {
            log.infoPersist(TAG, "exitChatRoom :: exiting : roomId = $roomId", true)
            NIMClient.getService(ChatRoomService::class.java).exitChatRoom(roomId)
        } else {
            log.errorPersist(TAG, "exitChatRoom :: roomId not valid, roomId = $roomId", true)
        }
    }

    /**
     * Raw int value of the SDK's current StatusCode, compared against the im.status constants.
     */
    @JvmStatic
    fun getStatusValue(): Int {
        return NIMClient.getStatus().getValue()
    }

    /**
     * With strict true, only loggedInStatus passes; with strict false, loggingInStatus passes as
     * well.
     */
    @JvmStatic
    fun isLoggedIn(strict : Boolean): Boolean {
        val statusValue = getStatusValue()
        if(strict){
            return statusValue == loggedInStatus
        }else{
            return statusValue in listOf(
                loggedInStatus,
                loggingInStatus
            )
        }
    }

    /**
     * Order matters here. setConfig must run before the storage path is resolved, because the
     * fallback reads ImManager.context. registerAttachmentParser and clearImCacheIfStale call SDK
     * services, so they come after NIMClient.init.
     */
    @JvmStatic
    fun initialize(context: Context, config: ImConfig) {
        if (initialized.get()) {
            log.warn(TAG, "initialize :: already initialized")
            return
        }
        // Set before the remaining steps, so any later call returns at the check above, even one
        // made while these steps run.
        initialized.set(true)

        setConfig(context, config)
        // A blank configured path becomes null and falls back to the app-private "nim" directory.
        // The path stays null only when there is also no live context.
        val storagePath : String? = ImManager.config.storagePath?.ifBlank { null } ?:
        ImManager.context?.getDir("nim", Context.MODE_PRIVATE)?.absolutePath

        log.info(TAG, "initialize :: config = $config, storagePath = $storagePath")

        // SDK初始化
        NIMClient.init(context, null, buildSdkOptions(config.appKey, storagePath ?: ""))

        registerAttachmentParser()
        clearImCacheIfStale()
    }

    /**
     * Returns a string naming the path taken. Checks run in this order: initialized, save
     * credentials, kick-out flag, already logged in, argument validation, main process.
     */
    @JvmStatic
    fun login(
        id: String?,
        token: String?,
        callback: ResultCallback<ImAccount>?,
        forceToLogin: Boolean
    ): String {
        if (!initialized.get()) {
            log.logException(
                TAG, RuntimeException(),
                "login :: sdk not initialized yet!"
            )
            callback?.onFailed(-1)
            return "not initialized"
        }

        // A non-null token is logged only as "***".
        log.infoPersist(TAG, "login(id: $id, token: ${token?.let { "***" }}, callback: ${callback != null})", true)

        // Null arguments leave the stored values alone, but the validation below checks the
        // arguments themselves, not the stored values.
        if (id != null) {
            ImManager.userId = id
        }
        if (token != null) {
            ImManager.token = token
        }

        // The kick-out flag stops the login before any callback is made, although the credentials
        // above have already been saved.
        if (KvStore.getPrimaryStore().getBoolean(kickOutKey, false)) {
            log.infoPersist(TAG, "login :: user already be kicked out", true)
            return "kicked out"
        }

        // Unless forced, LOGINED or LOGINING counts as success at once. The ImAccount carries the
        // passed id and token, which may be null.
        if (!forceToLogin && (NIMClient.getStatus() == StatusCode.LOGINED || NIMClient.getStatus() == StatusCode.LOGINING)) {
            callback?.onSuccess(ImAccount(id, token, config.appKey))
            return "already logged in"
        }

        var result: String
        // Wraps the caller's callback. It serves both as the SDK future's callback and as the path
        // for reporting invalid arguments.
        val loginCallback = LoginCallback(callback)
        // appKey, id and token must all be non-blank.
        if (config.appKey.isNotBlank() &&  !id.isNullOrBlank() && !token.isNullOrBlank()) {
            log.infoPersist(
                TAG,
                "login :: perform netease login, appKey = ${config.appKey}"
            , true)
            // Outside the main process, no request is sent and the callback is not called.
            if (isMainProcess(context)){
                try {
                    NIMClient.getService(AuthService::class.java)
                        .login(LoginInfo(id, token, config.appKey))
                        .setCallback(loginCallback)
                    result = "success"
                } catch (e: Exception) {
                    e.printStackTrace()
                    log.exceptionPersist(
                        TAG, e, "login :: error, exp = ${e.message}"
                    , true)
                    result = "error, exp = ${e.message}"
                }
            }else{
                log.warnPersist(TAG, "login :: not in MainProcess, skipped", true)
                result = "not main process"
            }
        } else {
            log.errorPersist(
                TAG,
                "login :: parameter is not valid : apiKey = ${config.appKey} id = $id, token = ${token?.let { "***" }}"
            , true)
            // Invalid arguments are reported with defaultErrorCode through loginCallback.
            loginCallback.onFailed(defaultErrorCode)
            result = "login info error"
        }

        return result
    }

    /**
     * Lets block register handlers on a fresh ResultHolder, then passes holder.callback to login.
     * login's result string is dropped.
     */
    fun loginInternal(
        account: String?,
        token: String?,
        forceToLogin: Boolean = false,
        block: (ResultHolder<ImAccount>.() -> Unit)? = null,
    ) {
        val holder = ResultHolder<ImAccount>()
        block?.invoke(holder)
        login(account, token, holder.callback, forceToLogin)
    }

    /**
     * userId and token are kept, so a later afterLogin logs in again with them.
     */
    @JvmStatic
    fun logout() {
        log.infoPersist(TAG, "logout()", true)
        if (isMainProcess(context)) {
            log.infoPersist(TAG, "logout :: perform netease logout", true)
            NIMClient.getService(AuthService::class.java).logout()
        }else {
            log.warnPersist(TAG, "logout :: not in main process, skipped", true)
        }
    }

    /**
     * The boolean true registers the observer and false removes it, so unregisterMessageListener
     * needs the same observer instance.
     */
    @JvmStatic
    fun registerMessageListener(observer: Observer<List<IMMessage>>) {
        log.info(TAG, "registerMessageListener()")
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeReceiveMessage(observer, true)
    }

    @JvmStatic
    fun registerOnlineStatusListener(observer: Observer<StatusCode>) {
        log.info(TAG, "registerOnlineStatusListener()")
        NIMClient.getService(AuthServiceObserver::class.java)
            .observeOnlineStatus(observer, true)
    }

    @JvmStatic
    fun unregisterMessageListener(observer: Observer<List<IMMessage>>) {
        log.info(TAG, "unRegisterMessageListener()")
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeReceiveMessage(observer, false)
    }

    @JvmStatic
    fun unregisterOnlineStatusListener(observer: Observer<StatusCode>) {
        log.info(TAG, "unRegisterOnlineStatusListener()")
        NIMClient.getService(AuthServiceObserver::class.java)
            .observeOnlineStatus(observer, false)
    }

    /**
     * Runs only in the main process and only when config has a parser; setChattingAccount is
     * called only in that same case.
     */
    fun registerAttachmentParser() {
        if (isMainProcess(context)) {
            val parser = config.msgAttachmentParser
            if (parser != null) {
                NIMClient.getService(MsgService::class.java)
                    .registerCustomAttachmentParser(parser)

                NIMClient.getService(MsgService::class.java)
                    .setChattingAccount("all", SessionTypeEnum.None)
            }
        }
    }

    /**
     * Any exception thrown while building the options yields null, and initialize passes that null
     * straight to NIMClient.init.
     */
    fun buildSdkOptions(appKey: String, sdkStorageRootPath: String): SDKOptions? {
        log.infoPersist(TAG, "getImSdkOptions(apiKey = $appKey, storagePath = $sdkStorageRootPath)", true)
        return try {
            SDKOptions().apply {
                this.appKey = appKey
                disableAwake = true
                this.sdkStorageRootPath = sdkStorageRootPath
                preloadAttach = true
                thumbnailSize = 200
                userInfoProvider = NullUserInfoProvider()
            }
        } catch (e: Exception) {
            log.errorPersist(TAG, "getImSdkOptions :: exception = ${e.message}", true)
            null
        }
    }

}
