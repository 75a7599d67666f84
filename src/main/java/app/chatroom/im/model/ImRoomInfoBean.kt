package app.chatroom.im.model

/**
 * 聊天室信息
 */
data class ImRoomInfoBean(
    /**
     * 聊天室id
     */
    var roomId: String? = null,
    /**
     * 聊天室名称
     */
    var name: String? = null,
    /**
     * 聊天室公告
     */
    var announcement: String? = null,
    /**
     * 聊天室播报
     */
    var broadcastUrl: String? = null,

    /**
     * 创建人账号
     */
    var creator: String? = null,

    /**
     * 该聊天室是否有效，1代表有效
     */
    var validFlag: Int = 0,

    /**
     * 聊天室在线人数
     */
    var onlineUserCount: Int = 0,

    /**
     * 是否是禁言模式，1代表禁言
     */
    var mute: Int = 0,

    /**
     * 扩展字段
     */
    var extension: Map<String, Any>? = null,

    /**
     * 聊天室队列长度限制
     */
    var queueLevel : Int = 0,
)
