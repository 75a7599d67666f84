package feature.config.constant

/**
 * 隐私-配置常量
 */
data class PrivacyConstant(
    // H5 服务协议链接
    var serviceAgreement: String = "",
    // H5 隐私政策链接
    var privacyAgreement: String = "",
    // H5 软件许可使用协议
    val licenseAgreement: String = "",
    // H5 第三方SDK列表
    var sdkAgreement: String = "",
    // H5 权限申请说明
    var permissionAgreement: String = "",
    // H5 个人信息收集清单（详细）
    var personInfoUrl: String = "",
    // H5 儿童隐私政策
    var childPolicy: String = "",
)
