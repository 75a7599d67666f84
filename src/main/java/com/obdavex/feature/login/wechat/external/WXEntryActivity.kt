/*
 * Receives WeChat SDK callbacks by passing each delivered intent to
 * LoginManager.wxService.handleIntent with this activity as the handler, so the SDK can call back
 * onReq or onResp. For an auth response, the error code is turned into a LoginResult status, which
 * is reported through wxService.notifyResult before the activity finishes. On success the result
 * also carries the code and state in its extras. A share response is only logged, then the
 * activity finishes. Responses of any other type leave the activity open.
 */
package com.obdavex.feature.login.wechat.external

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import app.dialog.result.map.LoginManager
import app.dialog.result.map.logger
import app.login.result2.LoginResult
import app.login.status.LoginStatus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信回调 Activity
 * 用于接收微信登录和分享的回调
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private val TAG = WXEntryActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoginManager.wxService.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A callback that arrives while this activity is already running comes here rather than to
        // onCreate, so it needs the same handling.
        LoginManager.wxService.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        // 微信发送请求到第三方应用时会回调到此方法
    }

    override fun onResp(resp: BaseResp) {
        // 登录授权回调
        if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    // With ERR_OK but a response that is not a SendAuth.Resp, nothing is reported
                    // and the activity stays open.
                    if (resp is SendAuth.Resp) {
                        logger.info(TAG, "onResp:: OK, msg = ${resp.errStr}")
                        val loginReport = LoginResult().apply {
                            code = LoginStatus.OK.code
                            // The status code only marks success; the receiver of notifyResult
                            // gets the authorization code and state from these extras.
                            extras["code"] = resp.code
                            extras["state"] = resp.state
                        }
                        LoginManager.wxService.notifyResult(loginReport)
                        finish()
                    }
                }

                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    logger.info(TAG, "onResp:: CANCEL, msg = ${resp.errStr}")
                    val loginReport = LoginResult().apply {
                        code = LoginStatus.CANCEL.code
                    }
                    LoginManager.wxService.notifyResult(loginReport)
                    finish()
                }

                BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                    logger.info(TAG, "onResp:: DENIED, msg = ${resp.errStr}")
                    val loginReport = LoginResult().apply {
                        code = LoginStatus.DENY.code
                    }
                    LoginManager.wxService.notifyResult(loginReport)
                    finish()
                }

                else -> {
                    // Any other error code is reported with the same DENY status as an explicit
                    // refusal, so the receiver cannot tell the two apart.
                    logger.info(TAG, "onResp:: UNKNOWN, code = ${resp.errCode} msg = ${resp.errStr}")
                    val loginReport = LoginResult().apply {
                        code = LoginStatus.DENY.code
                    }
                    LoginManager.wxService.notifyResult(loginReport)
                    finish()
                }
            }
        } else if (resp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // 分享回调
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    logger.info(TAG, "onResp:: OK, msg = ${resp.errStr}")
                }

                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    logger.info(TAG, "onResp:: CANCEL, msg = ${resp.errStr}")
                }
            }
            // Only OK and cancel are logged; the activity finishes for every share result.
            finish()
        }
    }
}
