package app.guard2

/**
 * guard 初始化配置项。
 */
internal data class GuardConfig(
    // 是否开启验签。
    var enableSigningVerify: Boolean = false,
    // 应用签名。
    var appSignature: String = "",
    // 是否开启垃圾信息扫描。
    var enableSpamScan: Boolean = false,
    // 是否开启进程保护。
    var enableProcessProtect: Boolean = false
)
