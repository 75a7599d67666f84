/*
 * Sends the carrier login token to the backend and reports the outcome to the contract presenter
 * passed in, with the server's login data on success or nothing on failure.
 */
package app.login.remote

import app.network.api.ApiClient
import app.core.common.api.enqueue
import login.common.type.LoginAction
import login.jverify.LoginJVerifyLogger
import login.jverify.presenter.JVerifyContract

class JVerifyLoginPresenter(val iPresenter: JVerifyContract.Presenter) : JVerifyLoginView {

    private val TAG: String = JVerifyContract::class.java.simpleName

    override fun login(token: String, action: LoginAction, authId: String) {
        val params = HashMap<String, String>()
        params["loginToken"] = token
        // Both branches set action the same way, and only AUTH_BIND adds auth_id, so authId is
        // ignored for every other action.
        if (action == LoginAction.AUTH_BIND) {
            params["auth_id"] = authId
            params["action"] = action.value
        } else {
            params["action"] = action.value
        }
        ApiClient.createDefaultService(JVerifyLoginService::class.java)
                .jVerifyLogin(params)
                .enqueue(true) {
                    onResponse { _, response ->
                        LoginJVerifyLogger.logger.i(TAG, "jVerifyLogin:: result = ${response.isSuccessful}")
                        // A successful status passes the body's data through, which is null if the
                        // body or its data is missing, while a failed status reports failure with
                        // no data.
                        if (response.isSuccessful) {
                            val body = response.body()
                            iPresenter.onLoginResult(true, body?.data)
                        } else {
                            iPresenter.onLoginResult(false, null)
                        }
                    }
                    // Network or conversion failures report exactly the same result as a failed
                    // status, so the presenter cannot tell the two apart.
                    onFailure { call, _ ->
                        iPresenter.onLoginResult(false, null)
                    }
                }
    }

}
