/*
 * Contract for starting a server login from a carrier token and action.
 */
package app.login.remote

import login.common.type.LoginAction

interface JVerifyLoginView {
    fun login(token: String, action: LoginAction, authId: String)
}
