/*
 * Adapts the SDK login callback: each outcome is logged with infoPersist and then forwarded to the
 * optional ResultCallback. A successful LoginInfo is first converted with toImAccount.
 */
package app.chatroom.im.callback

import app.chatroom.im.log
import app.chatroom.im.model.ImAccount
import app.chatroom.im.toImAccount
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo

/**
 * Description
 *   登录回调
 *
 */
open class LoginCallback(
    val callback: ResultCallback<ImAccount>?
) : RequestCallback<LoginInfo> {
    private val tag = LoginCallback::class.java.simpleName

    override fun onSuccess(param: LoginInfo?) {
        log.infoPersist(tag, "onSuccess :: param = $param", true)
        // A null LoginInfo skips the conversion, so the wrapped callback receives null instead of
        // an account.
        val account = param?.let { toImAccount(it) }
        callback?.onSuccess(account)
    }

    override fun onException(exception: Throwable?) {
        log.infoPersist(tag, "onException :: exception = $exception", true)
        callback?.onException(exception)
    }

    override fun onFailed(code: Int) {
        log.infoPersist(tag, "onFailed :: code = $code", true)
        callback?.onFailed(code)
    }
}
