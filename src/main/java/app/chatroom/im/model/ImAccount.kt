/*
 * Holds the account, token and appKey for IM login, and toString renders all three on one
 * brace-wrapped line.
 */
package app.chatroom.im.model

/**
 * IM 登陆信息
 */
class ImAccount(
    /**
     * IM的id
     */
    var account: String? = null,
    /**
     * IM的token
     */
    var token: String? = null,
    /**
     * appKey
     */
    var appKey: String? = null,
    ) {
    override fun toString(): String {
        return "{account: $account, token: $token, appKey: $appKey}"
    }
}
