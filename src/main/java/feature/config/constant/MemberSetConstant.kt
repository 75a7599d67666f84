package feature.config.constant

/**
 * 用户-设置-常量
 */
data class MemberSetConstant(
    // H5 邀请好友链接
    var inviteFriendH5: String = "",
    // H5 我的金币链接
    var getGoldH5: String = "",
    // H5 我的钱包链接
    var walletH5: String = "",
    // H5 签到活动链接
    var signInH5: String = "",
    // H5 帮助中心链接
    var helpH5: String = "",
    // H5 帮助反馈H5链接
    var helpFeedbackH5: String = "",
    // H5 发红包链接
    var redPacketH5: String = "",
    // H5 金币说明链接
    var goldRule: String = "",
    // H5 安全指南链接
    var safeGuide: String = "",
    // H5 反诈指南链接
    var bannerAntiFraud: String = "",
    // H5 工会管理链接
    var laborUnionManage: String = "",
    // H5 关于我们链接
    var aboutH5: String = "",
    // H5 青少年模式链接
    var teenagerModeH5: String = "",
)
