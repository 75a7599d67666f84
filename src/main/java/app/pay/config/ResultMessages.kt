/*
 * Maps codes 0, -1 and -2 to messages; any other code, or null, gives an empty string.
 */
package app.pay.config

object ResultMessages {
    fun Int?.toMessage(): String {
        return when (this) {
            0 -> "成功"
            -1 -> "错误"
            -2 -> "用户取消"
            else -> ""
        }
    }
}
