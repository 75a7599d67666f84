/*
 * Login module actions, each mapped to the string the repository receives.
 */
package login.common.type

/**
 * Action for login module
 */
enum class LoginAction(val value: String) {
    LOGIN("login"),
    AUTH_BIND("auth_bind"),
    VERIFICATION("verification");

    companion object {
        @JvmStatic
        fun of(value: String?): LoginAction {
            // A linear search by string; for example, of("auth_bind") gives AUTH_BIND, and
            // of(null) or an unknown string gives LOGIN.
            for (item in LoginAction.values()) {
                if (value == item.value) {
                    return item
                }
            }
            return LOGIN
        }
    }
}
