/*
 * Converts NIM SDK login, room-entry, room-info and member objects into the app's own model beans,
 * and adapts an app ResultCallback into an SDK RequestCallback. toImEnterRoomResult calls
 * toImRoomInfo and toImRoomMember for its nested parts. toRequestCallback takes any converter, so
 * SDK results reach the caller already mapped.
 */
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
fun toImAccount(loginInfo: LoginInfo): ImAccount {
    return ImAccount(
        account = loginInfo.account,
        token = loginInfo.token,
        appKey = loginInfo.appKey,
    )
}

/**
 * IM 登录进入房间结果转换
 */
fun toImEnterRoomResult(resultData: EnterChatRoomResultData): ImEnterRoomResult {
    return ImEnterRoomResult(
        roomId = resultData.roomId,
        resCode = resultData.resCode,
        status = resultData.status.value,
        roomInfo = resultData.roomInfo?.let { toImRoomInfo(it) },
        member = resultData.member?.let { toImRoomMember(it) },
    )
}

/**
 * IM 聊天室信息转换
 */
fun toImRoomInfo(chatRoomInfo: ChatRoomInfo): ImRoomInfoBean {
    return ImRoomInfoBean().apply {
        roomId = chatRoomInfo.roomId
        name = chatRoomInfo.name
        announcement = chatRoomInfo.announcement
        broadcastUrl = chatRoomInfo.broadcastUrl
        creator = chatRoomInfo.creator
        // Booleans become 1/0 flags here: a valid room gives validFlag 1, an invalid one gives 0,
        // and mute below follows the same rule.
        validFlag = if (chatRoomInfo.isValid) 1 else 0
        onlineUserCount = chatRoomInfo.onlineUserCount
        mute = if (chatRoomInfo.isMute) 1 else 0
        extension = chatRoomInfo.extension
        queueLevel = chatRoomInfo.queueLevel
    }
}

/**
 *  IM 成员信息转换
 */
fun toImRoomMember(chatRoomMember: ChatRoomMember): ImRoomMemberBean {
    return ImRoomMemberBean().apply {
        roomId = chatRoomMember.roomId
        account = chatRoomMember.account
        type = chatRoomMember.memberType
        memberLevel = chatRoomMember.memberLevel
        nick = chatRoomMember.nick
        avatar = chatRoomMember.avatar
        extension = chatRoomMember.extension
        isOnline = chatRoomMember.isOnline
        inBlackList = chatRoomMember.isInBlackList
        isMuted = chatRoomMember.isMuted
        isValid = chatRoomMember.isValid
        enterTime = chatRoomMember.enterTime
        updateTime = chatRoomMember.updateTime
        isTempMuted = chatRoomMember.isTempMuted
        tempMuteDuration = chatRoomMember.tempMuteDuration
    }
}

/**
 * IM 请求回调转换
 */
fun <C, T> toRequestCallback(
    callback: ResultCallback<C>?,
    converter: ((T) -> C)?
): RequestCallback<T> {
    // Each SDK outcome goes to the matching callback method, and failure codes and exceptions pass
    // through unchanged.
    return object : RequestCallback<T> {
        override fun onSuccess(result: T) {
            // A null SDK result or a null converter reaches the callback as null; otherwise the
            // converted value is passed. With no callback, every outcome is dropped.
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
