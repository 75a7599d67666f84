/*
 * Maps the three carrier codes returned by the verification SDK to the provider label, terms title
 * and terms page address shown for each carrier.
 */
package app.login.carrier

enum class Carrier(
        val brandName: String,
        val termName: String,
        val url: String
) {
    CM("中国移动提供认证服务", "中国移动认证服务条款", "https://wap.cmpassport.com/resources/html/contract.html"),
    CU("中国联通提供认证服务", "联通统⼀认证服务条款", "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"),
    CT("天翼帐号提供认证服务", "天翼帐号服务与隐私协议", "https://ctaccount.21cn.com/agreementList.html?hidetop=true&appKey=")
    ;

    companion object {
        /**
         * Matches only the exact codes CM, CU and CT, and returns null for anything else, null
         * included.
         */
        fun fromCode(value: String?): Carrier? {
            return when (value) {
                "CM" -> CM
                "CU" -> CU
                "CT" -> CT
                else -> null
            }
        }
    }
}
