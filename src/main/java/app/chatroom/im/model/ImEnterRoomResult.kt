package app.chatroom.im.model

/**
 * IM 登陆进入房间结果
 */
class ImEnterRoomResult(
    var roomId: String? = null,

    /**
     * 请求结果码
     */
    var resCode: Int = 0,

    /**
     * 进入聊天室结果状态码
     */
    var status: Int = 0,

    /**
     * 房间信息
     */
    var roomInfo: ImRoomInfoBean? = null,

    var member: ImRoomMemberBean? = null,

    /**
     *  包含进入聊天室结果的额外信息
     */
    val extra: String? = null,
)
