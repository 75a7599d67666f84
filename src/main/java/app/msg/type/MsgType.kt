/*
 * Lists message types, each pairing an integer value with a Chinese description. Declaration order
 * does not follow the values, so code should compare value and not ordinal.
 */
package app.msg.type

/**
 * MsgType res
 *
 * @property value type
 * @property description desc
 */
enum class MsgType(val value: Int, val description: String) {
    Push_Msg(257, "私聊消息"),
    SYS_ABNORMAL_DETECTION(258, "违规图片"),
    YOUNG_USER_MATCH(259, "回音"),
    COIN_GAIN(260, "获得金币"),
    TOAST_COMMON(261, "通用toast提示"),
    LOVE_VIDEO_INVITE(263, "1v1视频匹配邀请"),
    LOVE_VIDEO_INVITE_MATCH(265, "视频匹配邀请"),
    LOVE_ROOM_ENTER(264, "1v1视频，匹配邀请成功"),
    SEND_GIFT_ROSE(52, "赠送玫瑰"),
    MEMBER_CURRENT_ROSE(53, "我当前的玫瑰数"),

    // 直播间
    VIDEO_ROOM_BREAK_THE_ROLE(24, "直播间违规"),

    LOVE_ROOM(262, "匹配，1v1视频"),
    UPDATE_INTIMACY(262, "更新亲密度"),

    COMMON_NOTICE(35, "统一Toast使用文案"),
    MORE_VIDEO_BREAK_THE_ROLE(37, "直播间涉黄"),

    // 直播间
    SEND_GIFT_SPECIAL(51, "直播间赠送礼物"),
    LOVE_ROOM_REFUSE(52, "匹配或者1v1拒绝"),

    // 违规图片
    ILLEGAL_IMAGE(53, "违规图片"),

    // 亲密度
    Intimacy_Repackage(54, "亲密度红包"),

    // 亲密度等级视频引导任务
    DIRECT_VIDEO_LIMIT_TASK_FINISH(55, "亲密度等级视频引导任务")
}
