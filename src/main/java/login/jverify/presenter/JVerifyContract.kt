/*
 * Pairs the one-key login presenter with its view: the presenter starts the login and passes
 * results back to the view.
 */
package login.jverify.presenter

import com.obdavex.feature.login.common.bean.LoginBean
import login.common.type.LoginAction

interface JVerifyContract {

    interface Presenter {
        fun onLoginResult(success: Boolean, result: LoginBean?)
        fun jVerifyLogin(action: LoginAction, authId: String)
    }

    interface View {
        fun loginResult(success: Boolean, result: LoginBean?)
        /**
         * Called when the verify step fails before any server login.
         */
        fun jVerifyLoginFail()
    }
}
