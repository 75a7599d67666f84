/*
 * Receives the login data when verification needs binding or registration.
 */
package app.login.thirdparty.map

import com.obdavex.feature.login.common.bean.LoginBean

/** 校验结果回调：进入绑定页或注册页 **/
interface VerifyCallback {
    fun goBind(data: LoginBean)
    fun startRegister(data: LoginBean)
}
