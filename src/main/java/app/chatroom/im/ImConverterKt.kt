package app.chatroom.im

import app.chatroom.im.callback.ResultCallback
import app.chatroom.im.model.ImAccount
import app.chatroom.im.model.ImEnterRoomResult
import app.chatroom.im.model.ImRoomInfoBean
import app.chatroom.im.model.ImRoomMemberBean
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData

/**
 * IM 登录信息转换
 */
fun toImAccount(com: LoginInfo): ImAccount {
    return ImAccount(
        account = com.account,
        token = com.token,
        appKey = com.appKey,
    )
}

/**
 * IM 登录进入房间结果转换
 */
fun toImEnterRoomResult(com: EnterChatRoomResultData): ImEnterRoomResult {
    return ImEnterRoomResult(
        roomId = com.roomId,
        resCode = com.resCode,
        status = com.status.value,
        roomInfo = com.roomInfo?.let { toImRoomInfo(it) },
        member = com.member?.let { toImRoomMember(it) },
    )
}

/**
 * IM 聊天室信息转换
 */
fun toImRoomInfo(com: ChatRoomInfo): ImRoomInfoBean {
    return ImRoomInfoBean().apply {
        roomId = com.roomId
        name = com.name
        announcement = com.announcement
        broadcastUrl = com.broadcastUrl
        creator = com.creator
        // Booleans become 1/0 flags, matching the bean's rule that 1 means valid or muted.
        validFlag = if (com.isValid) 1 else 0
        onlineUserCount = com.onlineUserCount
        mute = if (com.isMute) 1 else 0
        extension = com.extension
        queueLevel = com.queueLevel
    }
}

/**
 *  IM 成员信息转换
 */
fun toImRoomMember(com: ChatRoomMember): ImRoomMemberBean {
    return ImRoomMemberBean().apply {
        roomId = com.roomId
        account = com.account
        // Member type stays as the SDK's MemberType enum, unconverted.
        type = com.memberType
        memberLevel = com.memberLevel
        nick = com.nick
        avatar = com.avatar
        extension = com.extension
        isOnline = com.isOnline
        inBlackList = com.isInBlackList
        isMuted = com.isMuted
        isValid = com.isValid
        enterTime = com.enterTime
        updateTime = com.updateTime
        isTempMuted = com.isTempMuted
        tempMuteDuration = com.tempMuteDuration
    }
}

/**
 * IM 请求回调转换
 */
fun <C, T> toRequestCallback(
    callback: ResultCallback<C>?,
    converter: ((T) -> C)?
): RequestCallback<T> {
    // With a null callback, success, failure codes and exceptions are all dropped.
    return object : RequestCallback<T> {
        override fun onSuccess(result: T) {
            // A null result or a null converter both reach the callback as null, so success never
            // guarantees a value.
            callback?.onSuccess(result?.let { converter?.invoke(it) })
        }

        override fun onFailed(code: Int) {
            callback?.onFailed(code)
        }

        override fun onException(exception: Throwable?) {
            callback?.onException(exception)
        }
    }
}
