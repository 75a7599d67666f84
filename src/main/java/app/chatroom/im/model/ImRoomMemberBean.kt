package app.chatroom.im.model

import com.netease.nimlib.sdk.chatroom.constant.MemberType

/**
 * IM 成员信息
 */
data class ImRoomMemberBean(
    /**
     * 聊天室id
     */
    var roomId: String? = null,

    /**
     * 用户账号
     */
    var account: String? = null,

    /**
     * 成员类型
     * @see MemberType
     */
    var type: MemberType? = null,

    /**
     * 成员级别
     */
    var memberLevel: Int = 0,

    /**
     * 用户昵称
     */
    var nick: String? = null,

    /**
     * 用户头像
     */
    var avatar: String? = null,

    /**
     * 扩展字段
     */
    var extension: Map<String, Any>? = null,

    /**
     * 是否在线
     */
    var isOnline: Boolean = false,

    /**
     * 是否在黑名单
     */
    var inBlackList: Boolean = false,

    /**
     * 是否为禁言状态
     */
    var isMuted: Boolean = false,

    /**
     * 该成员是否有效
     */
    var isValid: Boolean = false,

    /**
     * 用户进入聊天室的时间
     */
    var enterTime: Long = 0,

    /**
     * 最后状态更新的时间
     */
    var updateTime: Long = 0,

    /**
     * 是否被临时禁言
     */
    var isTempMuted: Boolean = false,

    /**
     * 被临时禁言的时长
     */
    var tempMuteDuration: Long = 0,
)
