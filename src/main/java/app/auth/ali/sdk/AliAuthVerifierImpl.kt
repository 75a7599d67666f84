/*
 * Starts the RPVerify face check with the token from AliAuthParam when the context is alive. It
 * turns the SDK's finish event into the callback's pass flag, code and message. A dead context
 * fails at once without calling the SDK.
 */
package app.auth.ali.sdk

import android.content.Context
import app.log2.Logger
import app.util.android.isContextAlive
import com.alibaba.security.realidentity.RPEventListener
import com.alibaba.security.realidentity.RPResult
import com.alibaba.security.realidentity.RPVerify
import com.daltavia.feature.auth.ali.external.bean.AliAuthParam

/**
 * @description FACE-SDK
 */
internal class AliAuthVerifierImpl(
    private val context: Context,
    private val logger: Logger,
) : AliAuthVerifier {
    private val tag = AliAuthVerifierImpl::class.java.simpleName

    override fun start(param: AliAuthParam, cb: (Boolean, Int, String?) -> Unit) {
        if (isContextAlive(context)) {
            logger.info(tag, "start :: param = $param")
            RPVerify.start(context, param.token, object : RPEventListener() {
                override fun onFinish(result: RPResult?, code: String?, message: String?) {
                    logger.info(tag, "start :: onFinish : audit = $result, code = $code, msg = $message")
                    // Only AUDIT_PASS passes. A null result gives code 0 and a null message, and
                    // the listener's own code and message arguments are only logged.
                    cb(result == RPResult.AUDIT_PASS, result?.code ?: 0, result?.message)
                }
            })
        } else {
            logger.error(tag, "start :: context is null")
            cb(false, 0, "context is null")
        }
    }
}
