/*
 * Carries one login outcome code, starting at OK, plus string extras.
 */
package app.login.result2

import app.login.status.LoginStatus

class LoginResult {
    var code: Int = LoginStatus.OK.code
    val extras = mutableMapOf<String, String>()
}
