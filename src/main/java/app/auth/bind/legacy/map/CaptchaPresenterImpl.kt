/*
 * Connects a captcha screen to its repository. Each method logs the action, passes the phone
 * number and the action's string value to the repository, then handles the callback. The callback
 * first clears the view's loading state, then either moves the view forward or shows a non-blank
 * error as a toast. bindPhone and login turn loading on before the request, but resendCaptcha does
 * not. On success, resendCaptcha starts the countdown, while the other two methods call goNext
 * with the response.
 */
package app.auth.bind.legacy.map

import common.ui.ToastUtils
import feature.login.captcha.logger
import feature.login.captcha.data.CaptchaRepository
import login.common.type.LoginAction

class CaptchaPresenterImpl(
    private val view: CaptchaView,
    private val repository: CaptchaRepository,
) : CaptchaPresenter {

    private val TAG: String = CaptchaPresenterImpl::class.java.simpleName

    override fun resendCaptcha(phone: String, action: LoginAction) {
        logger.info(TAG, "reSendCaptcha :: action = $action")
        repository.sendCaptcha(phone, action.value) { success, _, error ->
            view.setLoading(false)
            if (success) {
                ToastUtils.show("验证码已发送")
                view.startCountDown()
                // Returning here keeps a successful send from also reaching the error toast below.
                return@sendCaptcha
            }
            // A failure with a blank message shows nothing, so the user only sees the loading
            // state end.
            if (error.isNotBlank()) {
                ToastUtils.show(error)
            }
        }
    }

    override fun bindPhone(phone: String, captcha: String, action: LoginAction, authId: String) {
        logger.info(TAG, "bind :: action = $action, authId = $authId")
        view.setLoading(true)
        repository.bind(phone, captcha, action.value, authId) { success, response, error ->
            view.setLoading(false)
            // A success flag with a null response is not treated as success, so it falls through
            // to the error branch.
            if (success && response != null) {
                view.goNext(response)
                return@bind
            }
            // A blank error text is skipped, so such a failure is silent apart from loading
            // ending.
            if (error.isNotBlank()) {
                ToastUtils.show(error)
            }
        }
    }

    override fun login(phone: String, captcha: String, action: LoginAction) {
        logger.info(TAG, "login :: action = $action")
        view.setLoading(true)
        repository.login(phone, captcha, action.value) { success, response, error ->
            view.setLoading(false)
            if (success && response != null) {
                view.goNext(response)
                return@login
            }
            if (error.isNotBlank()) {
                ToastUtils.show(error)
            }
        }
    }

}
