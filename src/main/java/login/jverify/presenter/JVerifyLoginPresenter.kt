/*
 * Runs a two-step one-key login. First the verify helper produces a token. If that works, the
 * token goes to the remote model together with the action and authId. If it does not, the view is
 * told directly. onLoginResult passes final results straight to the view.
 */
package login.jverify.presenter

import com.obdavex.feature.login.common.bean.LoginBean
import login.common.type.LoginAction
import login.jverify.LoginJVerifyLogger
import app.login.remote.JVerifyLoginView
import app.login.remote.JVerifyLoginPresenter as JVerifyLoginViewImpl
import login.jverify.verify.JVerifyManager

class JVerifyLoginPresenter(val iView: JVerifyContract.View) : JVerifyContract.Presenter {

    private val TAG: String = JVerifyLoginPresenter::class.java.simpleName
    /**
     * The model is built with this presenter, so it is created once for each presenter instance.
     */
    private val model: JVerifyLoginView = JVerifyLoginViewImpl(this)

    override fun onLoginResult(success: Boolean, result: LoginBean?) {
        iView.loginResult(success, result)
    }

    override fun jVerifyLogin(action: LoginAction, authId: String) {
        // Refers to the verify-package helper imported here, not to the login.jverify settings
        // object.
        JVerifyManager.login { success, result ->
            LoginJVerifyLogger.logger.info(TAG, "jVerifyLogin:: success = $success, result = $result")
            val token = result?.content
            // A success flag with null content counts as failure, so it ends in jVerifyLoginFail.
            if (success && token != null) {
                model.login(token, action, authId)
            } else {
                iView.jVerifyLoginFail()
            }
        }
    }

}
