package auth.data.service

/**
 * The verification services; the value is what routes and the server name them by.
 */
enum class AuthService2(val value: String) {
    ALI_AUTH("ali_auth");

    companion object {
        /**
         * Null or unknown values give ALI_AUTH, the one service there is.
         */
        fun parse(value: String?): AuthService2 = values().firstOrNull { it.value == value } ?: ALI_AUTH
    }
}
