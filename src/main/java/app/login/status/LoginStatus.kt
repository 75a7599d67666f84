/*
 * Maps numeric login codes to three named statuses, each with a message.
 */
package app.login.status

enum class LoginStatus(val code: Int, val message: String) {
    OK(code = 200, message = "登录成功"),
    CANCEL(-1, "取消登录"),
    DENY(-2, "登录失败");

    companion object {
        @JvmStatic
        infix fun of(code: Int): LoginStatus? = when (code) {
            OK.code -> OK
            CANCEL.code -> CANCEL
            DENY.code -> DENY
            else -> null
        }
    }
}
