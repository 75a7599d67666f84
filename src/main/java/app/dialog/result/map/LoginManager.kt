/*
 * Runs a WeChat sign-in. initialize builds a WechatLogin client, and that client's LoginResult
 * status picks the branch. On OK, the code in the result's extras is posted to LoginApi with a
 * fixed channel value, and the server reply decides the outcome. Cancel, deny and unmapped codes
 * fail at once. Every branch ends in one onVerified call tagged WECHAT, and data is passed only
 * when the server reports success. initialize must run before login, because wxService is lateinit
 * and reading it earlier throws.
 */
package app.dialog.result.map

import android.content.Context
import app.network.api.ApiClient
import common.ui.ToastUtils
import login.common.LoginCallback
import login.common.type.LoginType
import feature.login.api.LoginApi
import app.login.result2.LoginResult
import feature.login.wechat.WechatLogin
import app.login.status.LoginStatus
import java.lang.ref.WeakReference

/**
 * 登录Api
 *
 */
object LoginManager {
    private val TAG: String = "a"
    /**
     * Only initialize sets this. A later initialize call replaces the client with one built from
     * the new context.
     */
    lateinit var wxService: WechatLogin
        private set

    data class Config(
        var appId: String? = null,
        val debug: Boolean = false,
    )

    /**
     * Starts with debug off and no appId. It stays unchanged when initialize is given a null
     * config.
     */
    var config: Config = Config(debug = false)
        private set

    private var weakRef = WeakReference<Context>(null)

    @JvmStatic
    fun initialize(context: Context, config: Config?) {
        if (config != null) {
            this.config = config
            logger.info(TAG, "initialize :: config = $config")
        } else {
            logger.error(TAG, "initialize :: config is null, this should not be null")
        }
        weakRef = WeakReference(context)
        // The client is built even when config is null, so login can still proceed after such a
        // call.
        wxService = WechatLogin(context = context)
    }

    /**
     * WeChat登录
     *
     */
    fun login(callback: LoginCallback?) {
        logger.info(TAG, "doLogin :: start...")
        // A code that LoginStatus.of cannot map falls to the else branch and is reported to the
        // callback as a failed login.
        wxService.login { result: LoginResult ->
            when (LoginStatus.of(code = result.code)) {
                // 成功
                LoginStatus.OK -> {
                    logger.info(TAG, "doLing :: success")
                    // 访问登录api
                    val data = hashMapOf<String, String>(
                        Pair("code", result.extras["code"].toString()),
                        Pair("channel_key", "android")
                    )
                    // Each login call builds a fresh service and sends the WeChat code from the
                    // result extras for the server to check.
                    ApiClient.createDefaultService(LoginApi::class.java)
                        .requestWxAuth(data)
                        .enqueue {
                            onSuccess { success: Boolean, resp ->
                                logger.info(
                                    TAG,
                                    "login :: onResponse : success = $success, response = $resp"
                                )
                                // For these two response codes, the server's error text is shown
                                // to the user before the callback runs, whether or not success is
                                // set.
                                if (resp.code == 61022 || resp.code == 61021) {
                                    ToastUtils.show(resp.error)
                                }
                                // Only a successful response passes resp.data on. Any other reply
                                // reports failure with null data.
                                if (success) {
                                    callback?.onVerified(
                                        true,
                                        resp.data,
                                        LoginType.WECHAT
                                    )
                                } else {
                                    callback?.onVerified(
                                        false,
                                        null,
                                        LoginType.WECHAT
                                    )
                                }
                            }
                            // An error thrown by the request is logged and reported as a failed
                            // login with no data, so the caller still hears back once.
                            onError { exp: Throwable? ->
                                logger.info(TAG, "login :: onFailure : exp = ${exp?.message}")
                                callback?.onVerified(
                                    false,
                                    null,
                                    LoginType.WECHAT
                                )
                            }
                        }
                }
                // 取消
                LoginStatus.CANCEL -> {
                    // Cancel and deny both fail without any network call. Only the log level
                    // differs between them.
                    logger.info(TAG, "doLogin :: canceled")
                    callback?.onVerified(false, null, LoginType.WECHAT)
                }
                // 拒绝
                LoginStatus.DENY -> {
                    logger.error(TAG, "doLogin :: denied")
                    callback?.onVerified(false, null, LoginType.WECHAT)
                }

                else -> {
                    logger.error(TAG, "doLogin :: unhandled status, code = ${result.code}")
                    callback?.onVerified(false, null, LoginType.WECHAT)
                }
            }
        }
    }
}
