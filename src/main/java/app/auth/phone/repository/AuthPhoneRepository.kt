/*
 * Asynchronous contract for phone binding. Each callback receives a success flag, an error message
 * and the response payload.
 */
package app.auth.phone.repository

import com.obdavex.feature.auth.phone.bean.SendCaptchaResponse

interface AuthPhoneRepository {

    fun sendCaptcha(phone: String, callback: (Boolean, String?, SendCaptchaResponse?) -> Unit)

    fun bindPhone(phone: String, captcha: String, authId: String, callback: (Boolean, String?, Any?) -> Unit)
}
