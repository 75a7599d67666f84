/*
 * Wraps toImEnterRoomResult as a function value so enterChatRoom can pass it to toRequestCallback.
 */
package app.chatroom.im

import app.chatroom.im.model.ImEnterRoomResult
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData

internal val EnterChatRoomMapper : (EnterChatRoomResultData) -> ImEnterRoomResult = { toImEnterRoomResult(it) }
