/*
 * Requests a verification code for a phone number through the repository. On success it shows a
 * confirmation toast and passes the phone and action to the view's goNext. On failure it shows a
 * toast only when the error text is not blank.
 */
package app.auth.bind.map

import common.ui.ToastUtils
import feature.login.captcha.data.CaptchaRepository
import feature.login.captcha.logger
import login.common.type.LoginAction

class CaptchaPresenter(private val view: CaptchaView, private val repo: CaptchaRepository) {

    private val TAG = CaptchaPresenter::class.java.simpleName

    fun sendCaptcha(phone: String, action : LoginAction) {
        logger.info(TAG, "sendCaptcha :: action = $action")
        repo.sendCaptcha(phone, action.value) { state, response, error ->
            if (state) {
                ToastUtils.show("验证码已发送")
                view.goNext(phone, action)
            } else {
                if (error.isNotBlank()) ToastUtils.show(error)
            }
        }
    }
}
