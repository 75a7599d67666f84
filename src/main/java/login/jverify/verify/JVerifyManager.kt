/*
 * Drives the carrier one-tap login SDK. initialize starts the SDK, and its callback then triggers
 * a pre-login, which fetches a masked phone number and caches it in result. login reruns pre-login
 * before asking the carrier for a token. preLogin does nothing until the init callback has set
 * initialized, so initialize must come first. Results reach callers through callbacks, and a
 * successful pre-login not started by login is also broadcast as a sticky LoginSuccessEvent.
 */
package login.jverify.verify

import android.content.Context
import app.common.event.EventBusUtils
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.LoginSettings
import cn.jiguang.verifysdk.api.PreLoginListener
import cn.jiguang.verifysdk.api.RequestCallback
import cn.jiguang.verifysdk.api.VerifyListener
import com.obdavex.feature.login.jverify.bean.JVerifyResultBean
import login.jverify.JVerifyManager as JVerifyModule
import login.jverify.LoginJVerifyLogger
import app.login.carrier.Carrier
import app.login.result.LoginSuccessEvent

object JVerifyManager {

    val TAG = JVerifyManager::class.java.simpleName

    /**
     * Replaced on each successful pre-login and kept on failure; login later writes content and
     * vendor into this same object, so getResult returns them too.
     */
    private var result: JVerifyResultBean? = null

    /**
     * Written inside the SDK init callback and read by preLogin; volatile makes that write visible
     * across threads.
     */
    @Volatile
    private var initialized = false

    fun initialize(context: Context) {
        val logger = LoginJVerifyLogger.logger
        logger.i(TAG, "initialize ::")
        //关闭SDK debug日志
        JVerificationInterface.setDebugMode(false)
        val config = JVerifyModule.config
        JVerificationInterface.init(context, config.initTimeout, object : RequestCallback<String> {
            override fun onResult(code: Int, msg: String?) {
                // Set whatever the result code is, so pre-login still runs after an init failure;
                // 8000 only changes which message is logged.
                initialized = true
                if (code != 8000) {
                    preLogin(context)
                    LoginJVerifyLogger.logger.e(TAG, "initialize :: failed : code = $code msg = $msg")
                } else {
                    LoginJVerifyLogger.logger.i(TAG, "initialize :: success")
                    preLogin(context)
                }
            }
        })
    }

    fun getResult(): JVerifyResultBean? {
        return result
    }

    /**
     * False before any successful pre-login, and when the cached number is blank.
     */
    fun hasSecurityNumber() = !getResult()?.securityNum.isNullOrBlank()


    /**
     * 预登录成功后发起一键登录
     */
    fun login(callback: (success: Boolean, result: JVerifyResultBean?) -> Unit) {
        val logger = LoginJVerifyLogger.logger
        logger.i(TAG, "login ::")
        val context = JVerifyModule.context
        // Returning here never invokes callback, so a caller waiting on it gets no answer.
        if (context == null) {
            logger.e(TAG, "login :: context is null")
            return
        }
        // Passing true makes a pre-login failure reach this callback and suppresses the sticky
        // event.
        preLogin(context, true) { success, loginResult ->
            if (success && loginResult != null) {
                //如果预登录成功，发起一键登录
                logger.e(TAG, "login :: preLogin success")
                val config = JVerifyModule.config
                JVerificationInterface.loginAuth(context, LoginSettings().apply { timeout = config.loginTimeout }, object : VerifyListener {
                    override fun onResult(code: Int, content: String?, operator: String?) {
                        // Any code other than 6000 reports failure with no result.
                        if (code == 6000) {  //一键登录成功，返回operator运营商信息和jverifyToken
                            logger.i(TAG, "login :: success : code = $code  vendor = $operator")
                            // The SDK's pre-login cache is cleared once a token has been obtained,
                            // so the next login performs a fresh pre-login.
                            clearPreLoginCache(context)
                            loginResult.content = content
                            loginResult.vendor = Carrier.fromCode(operator)
                            callback(true, loginResult)
                        } else {  //一键登录失败
                            logger.e(TAG, "login :: failed : login failed : code = $code content = $content  operator = $operator")
                            callback(false, null)
                        }
                    }
                })
            } else {
                logger.e(TAG, "login :: failed : preLogin failed")
                callback(false, null)
            }
        }
    }


    /**
     * 发起预登录，成功后会获取一条脱敏的手机号码
     */
    fun preLogin(context: Context, autoPreLoginResult: Boolean = false, callback: ((success: Boolean, loginResult: JVerifyResultBean?) -> Unit)? = null) {
        val logger = LoginJVerifyLogger.logger
        logger.i(TAG, "preLogin :: isInitialized = $initialized")
        // Before init completes this reports failure to any callback, whatever autoPreLoginResult
        // is, and skips the SDK call.
        if (!initialized) {//未收到初始化回调时不进行预登录
            logger.i(TAG, "preLogin :: jVerify has not initialized, skipped")
            callback?.invoke(false, null)
            return
        }
        val config = JVerifyModule.config
        JVerificationInterface.preLogin(context, config.preLoginTimeout, object : PreLoginListener {
            override fun onResult(code: Int, content: String?, vendor: String?, securityNum: String?) {
                logger.i(TAG, "preLogin :: code = $code，content = $content, vendor = $vendor, securityNum = $securityNum")
                // Runs for every result code, failures included, where securityNum may be null.
                storeSecurityNum(securityNum)
                if (code == 7000) {//预登录成功，autoPreLoginResult为false时发送粘性事件
                    result = JVerifyResultBean(securityNum, content, Carrier.fromCode(vendor))
                    callback?.invoke(true, result)
                    if (!autoPreLoginResult) {
                        EventBusUtils.postSticky(LoginSuccessEvent(result))
                    }
                } else {
                    // The previous cached result is left in place here rather than cleared.
                    if (autoPreLoginResult) {
                        callback?.invoke(false, null)
                    }
                }
            }
        })
    }

    fun storeSecurityNum(securityNum: String?) {

    }

    //清除缓存
    private fun clearPreLoginCache(context: Context) {
        JVerificationInterface.clearPreLoginCache(context)
    }
}
