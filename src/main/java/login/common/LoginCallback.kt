/*
 * Lets a login flow report its verification outcome, or ask to fall back to another path.
 */
package login.common

import com.obdavex.feature.login.common.bean.LoginBean
import login.common.type.LoginAction
import login.common.type.LoginType

interface LoginCallback {
    /**
     * The action defaults to LOGIN when the caller leaves it out.
     */
    fun onVerified(success: Boolean, bean: LoginBean?, type: LoginType, action: LoginAction = LoginAction.LOGIN)

    /**
     * @param action 默认login
     */
    fun onFallback(action: LoginAction = LoginAction.LOGIN, authId: String? = null)
}
