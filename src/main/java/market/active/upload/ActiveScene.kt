/*
 * Names the moment that triggered an activation report; value is the string written to the scene
 * field.
 */
package market.active.upload

enum class ActiveScene(val value: String) {
    UNKNOWN("unknown"),
    SPLASH("splash"),
    GUIDE("guide"),
    PHONE_LOGIN("phone_login"),
    JVERIFY_LOGIN("jverify_login"),
    WX_LOGIN("wechat_login"),
    AUTO_LOGIN("auto_login");

    companion object
}
