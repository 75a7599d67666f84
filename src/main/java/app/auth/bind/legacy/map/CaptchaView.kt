/*
 * Screen callbacks the captcha presenter uses to show progress and results.
 */
package app.auth.bind.legacy.map

import com.obdavex.feature.login.common.bean.LoginBean

interface CaptchaView {
    fun setLoading(loading: Boolean)
    fun startCountDown()
    fun clearInput()
    fun goNext(bean: LoginBean)
}
