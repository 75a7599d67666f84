/*
 * Contract for captcha actions: resending a code, binding a phone, and logging in.
 */
package app.auth.bind.legacy.map

import login.common.type.LoginAction

interface CaptchaPresenter {

    fun resendCaptcha(phone: String, action: LoginAction)

    fun bindPhone(phone: String, captcha: String, action: LoginAction, authId: String)

    fun login(phone: String, captcha: String, action: LoginAction)
}
