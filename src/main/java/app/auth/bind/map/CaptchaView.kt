/*
 * Callback the presenter uses to move on after a code is sent.
 */
package app.auth.bind.map

import login.common.type.LoginAction

interface CaptchaView {
    fun goNext(account: String, action: LoginAction)
}
