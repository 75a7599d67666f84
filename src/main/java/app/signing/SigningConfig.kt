package app.signing

/**
 * NSI 签名服务配置项。
 */
data class SigningConfig(
    // 签名的版本号。
    var version: Int = 1,
    // 签名算法需要的密钥。
    var key: String = "",
    // 是否检验签名串。
    var verifySign: Boolean = false
)
