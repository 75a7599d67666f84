package login.common.type

/**
 * Type for login model
 */
enum class LoginType(val value: String) {
    WECHAT("wechat"),
    /**
     * The value "jguang" differs from the enum name, so compare by value.
     */
    JVERIFY("jguang"),
    CAPTCHA("captcha"),
    AUTO(""),
}
