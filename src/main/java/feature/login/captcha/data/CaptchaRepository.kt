/*
 * Contract for requesting a code, logging in with it, and binding a phone with it. Each method
 * reports through a nullable callback that receives a success flag, a payload that is null on
 * failure, and error text.
 */
package feature.login.captcha.data

import com.obdavex.feature.login.captcha.bean.SendCaptchaResponse
import com.obdavex.feature.login.common.bean.LoginBean

interface CaptchaRepository {

    fun sendCaptcha(
        phone: String,
        action: String,
        callback: ((Boolean, SendCaptchaResponse?, String) -> Unit)?
    )

    fun login(
        phone: String,
        captcha: String,
        action: String,
        callback: ((Boolean, LoginBean?, String) -> Unit)?
    )

    fun bind(
        phone: String,
        captcha: String,
        action: String,
        authId: String,
        callback: ((Boolean, LoginBean?, String) -> Unit)?
    )
}
