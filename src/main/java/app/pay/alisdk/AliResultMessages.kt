/*
 * Maps an Alipay result status to a fixed message. A null or unknown code gives an empty string.
 */
package app.pay.alisdk

object AliResultMessages {
    fun getResultMessage(resultCode: String?): String {
        return when (resultCode) {
            "9000" -> "订单支付成功"
            "4000" -> "订单支付失败"
            "6001" -> "用户中途取消"
            "6002" -> "网络连接出错"
            "8000" -> "正在处理中"
            else -> ""
        }
    }
}
