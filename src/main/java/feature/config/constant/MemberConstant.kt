package feature.config.constant

/**
 * 用户-常量
 */
data class MemberConstant(
    var memberDeleteH5: String = "",
)
