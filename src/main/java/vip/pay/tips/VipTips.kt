/*
 * Holds two lists of six membership perks, short labels and longer promotional lines, written in
 * the same order.
 */
package vip.pay.tips

object VipTips {
    val basicTips = listOf(
        "查看谁喜欢我",
        "每天加2次在线打招呼",
        "每天1朵小红花",
        "无限右滑次数",
        "滑错随时反悔",
        "无头像用户特权"
    )
    val benefitTips = listOf(
        "附近有个女生喜欢你！获取超级会员解密她是谁",
        "每天加2次在线打招呼次数，瞬间获得大量匹配",
        "送花表心意，可以直接聊天",
        "提高每天右滑次数上限，不错过每个机会",
        "手滑了？反悔功能帮你找回错过的她",
        "无头像也可以和异性免费聊天！"
    )
}
