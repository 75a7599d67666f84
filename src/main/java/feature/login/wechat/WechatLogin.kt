/*
 * Starts a WeChat SendAuth login and forwards WeChat callbacks to a caller's handler, dropping
 * auth responses whose state is not the one most recently sent. login stores a fresh random state
 * before sending the request, and handleIntent checks and consumes that state. Listeners receive a
 * result only through notifyResult.
 */
package feature.login.wechat

import android.content.Context
import android.content.Intent
import app.dialog.result.map.logger
import app.dialog.result.map.LoginManager
import app.login.result2.LoginResult
import app.login.status.LoginStatus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.security.SecureRandom
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Declared at file level, so all WechatLogin instances share it, including the one that handles
 * the returned intent; null means no reply is awaited.
 */
@Volatile
private var pendingState: String? = null

private val stateRandom = SecureRandom()

class WechatLogin(context: Context) {

    private val tag = WechatLogin::class.java.simpleName

    // The third argument turns signature checking off when the config is in debug mode.
    private val api: IWXAPI? = WXAPIFactory.createWXAPI(
        context,
        LoginManager.config.appId,
        !LoginManager.config.debug
    )

    private val scope = "snsapi_userinfo"

    private val listeners = CopyOnWriteArrayList<(LoginResult) -> Unit>()

    fun handleIntent(intent: Intent, apiEventHandler: IWXAPIEventHandler) {
        logger.info(tag, "handleIntent :: intent = $intent")
        api?.handleIntent(intent, object : IWXAPIEventHandler {
            override fun onReq(req: BaseReq?) {
                apiEventHandler.onReq(req)
            }

            override fun onResp(resp: BaseResp?) {
                if (resp is SendAuth.Resp) {
                    val expected = pendingState
                    // A match clears the state, so it works only once; a newer login overwrites
                    // it, and replies to older requests are then dropped.
                    if (expected == null || expected != resp.state) {
                        logger.info(tag, "handleIntent :: state mismatch, response ignored")
                        return
                    }
                    pendingState = null
                }
                apiEventHandler.onResp(resp)
            }
        })
    }

    private fun newState(): String {
        val bytes = ByteArray(16)
        stateRandom.nextBytes(bytes)
        // Each of the 16 bytes becomes two hex digits, giving 32 characters; a byte of -1 prints
        // as ff.
        return bytes.joinToString("") { "%02x".format(it) }
    }

    fun login(listener: (LoginResult) -> Unit) {
        listeners.add(listener)
        val req = SendAuth.Req()
        req.scope = scope
        val state = newState()
        pendingState = state
        req.state = state
        val success = api?.sendReq(req) ?: false
        logger.info(tag, "login :: scope = $scope, uniq = $state, success = $success")
        // A request that was not sent gets no reply, so the login ends here as a failure.
        if (!success) notifyResult(LoginResult().apply { code = LoginStatus.DENY.code })
    }

    // Every listener registered so far gets this result and is then removed, so each listener
    // passed to login is notified at most once.
    fun notifyResult(result: LoginResult) {
        for (listener in listeners) {
            logger.info(tag, "notifyResult ::")
            listener.invoke(result)
        }
        listeners.clear()
    }
}
