/*
 * Wraps the live video room's network calls so that each caller gets one result through a
 * callback. Each public method checks its required IDs and logs the call. It then builds a service
 * with ApiClient.createDefaultService and enqueues a request. The outcome is turned into a success
 * flag plus data. Some methods also show a toast, build a route or post an event. Accept, reject
 * and timeout all go through operateInvite with a different subType, and the mic and video toggles
 * go through switchMicOrVideo. If the service call returns null, the safe call on enqueue skips
 * the request and the callback is never invoked.
 */
package app.live.repository

import android.text.TextUtils
import app.common.event.EventBusUtils
import app.core.common.api.ApiErrorHandler
import live.common.state.LiveCommonState.logger
import app.network.api.ApiClient
import app.router.Router
import com.obdavex.feature.live.common.data.bean.LiveTipsConfig
import com.obdavex.feature.live.common.data.bean.MatchResultBean
import com.obdavex.feature.live.common.data.event.MatchStateEvent
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.bean.live.VideoRoom
import common.ui.DialogHelper
import common.ui.ToastUtils

/**直播间的网络请求仓库*/
object LiveRepository {

    /**获取视频房直播间信息*/
    fun getRoomInfo(liveId: String?, roomId: String?, callback: ((Boolean, VideoRoom?) -> Unit)?) {
        logger.d("LiveRepository", "getRoomInfo :: lvieId = $liveId, roomId = $roomId, ")
        // TextUtils.isEmpty is true for both null and "", so the !! on the next lines cannot throw
        // once this check passes.
        if (!TextUtils.isEmpty(liveId) && !TextUtils.isEmpty(roomId))
            ApiClient.createDefaultService(LoveRoomApi::class.java)
                .getLoveRoomInfo(roomId!!, liveId!!)
                ?.enqueue {
                    // A non-success response still carries an error text. It is copied onto a
                    // fresh VideoRoom so the caller can read the reason even though the flag is
                    // false.
                    onSuccess { success, response ->
                        if (success)
                            callback?.invoke(true, response.data)
                        else {
                            val roomData = VideoRoom()
                            roomData.error = response.error
                            callback?.invoke(false, roomData)
                        }
                    }
                    // The throwable is turned into a readable message through ApiErrorHandler with
                    // the DialogHelper context. A null throwable leaves error null.
                    onError {
                        val apiResult = ApiResult()
                        apiResult.error = it?.let { e -> ApiErrorHandler.throwableMessage(DialogHelper.getContext(), e) }
                        val roomData = VideoRoom()
                        roomData.error = apiResult.error
                        callback?.invoke(false, roomData)
                    }
                }
        else callback?.invoke(false, null)
    }

    /**获取提示配置*/
    fun getTipsSettings(needs: String, isPrivateBubble: Int? = null, callback: ((Boolean, LiveTipsConfig?) -> Unit)? = null) {
        logger.d("LiveRepository", "getTipsSettings :: needs = $needs, source = $isPrivateBubble")
        // Maps the bubble flag to the source string sent to the server. A null or 0 flag gives
        // "VideoPhone", 1 gives "AudioPhone", and any other value, such as 2, falls back to
        // "VideoPhone".
        val fromVideo = if (isPrivateBubble == 0 || isPrivateBubble == null) "VideoPhone"
        else if (isPrivateBubble == 1) "AudioPhone" else "VideoPhone"

        ApiClient.createDefaultService(LoveRoomApi::class.java)
            .getLiveRuleSettings(needs, fromVideo)
            ?.enqueue {
                // A failure, whether from a response or the network, reports false with no config
                // and no error detail.
                onSuccess { success, response ->
                    if (success) callback?.invoke(true, response.data)
                    else callback?.invoke(false, null)
                }
                onError {
                    callback?.invoke(false, null)
                }
            }
    }

    /**挂断视频房*/
    fun hangUpVideoCall(roomId: String?, liveId: String?, callback: ((Boolean, Any?) -> Unit)?) {
        logger.d("LiveRepository", "hangUpVideoCall :: roomId = $roomId, liveId = $liveId")
        // Both IDs must be non-empty, otherwise the callback gets false at once without any
        // request.
        if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(liveId))
            // The arguments go to hangUpLoveRoom in the order liveId then roomId, the reverse of
            // the parameter order here.
            ApiClient.createDefaultService(LoveRoomApi::class.java)
                .hangUpLoveRoom(liveId!!, roomId!!)
                ?.enqueue {
                    onSuccess { success, response ->
                        if (success) callback?.invoke(true, response.data)
                        else callback?.invoke(false, null)
                    }
                    onError {
                        ApiResult().error = it?.let { e -> ApiErrorHandler.throwableMessage(DialogHelper.getContext(), e) }
                        callback?.invoke(false, null)
                    }
                }
        else callback?.invoke(false, null)
    }

    /**接受视频房*/
    fun acceptInvite(role: Int, type: Int, fromId: String?, isPrivateBubble: Int?, fromFlutter: Int? = 1, callback: ((Boolean, VideoRoom?) -> Unit)? = null) {
        logger.d("LiveRepository", "acceptInvite :: mode = $role, source = $type, comefrom = $isPrivateBubble, targetId = $fromId")
        // A missing target ID fails at once. Otherwise the invite is accepted through
        // operateInvite with subType 0.
        if (TextUtils.isEmpty(fromId)) callback?.invoke(false, null)
        else operateInvite(role, type, fromId!!, 0, isPrivateBubble, fromFlutter, callback)
    }

    /**接受,拒绝,超时操作*/
    fun operateInvite(role: Int, type: Int, fromId: String, subType: Int, isPrivateBubble: Int?, fromFlutter: Int?, callback: ((Boolean, VideoRoom?) -> Unit)?) {
        // The subType picks the action, as the callers show: 0 accepts, 1 rejects and 2 marks a
        // timeout. A null isPrivateBubble is sent as 0 and a null fromFlutter as 1.
        ApiClient.createDefaultService(LoveRoomApi::class.java)
            .operateLoveRoom(role, type, fromId, subType, isPrivateBubble ?: 0, fromFlutter ?: 1)
            ?.enqueue {
                onSuccess { success, response ->
                    if (success) {
                        callback?.invoke(true, response.data)
                    } else {
                        // Only codes 40001, 501000 and 500100 with a non-empty error show a toast.
                        // Every failure still reports false with null data.
                        if (response.code == 40001 || response.code == 501000 || response.code == 500100)
                            if (response.error?.isNotEmpty() == true)
                                ToastUtils.show(response.error)
                        callback?.invoke(false, null)
                    }
                }
                onError {
                    ApiResult().error = it?.let { e -> ApiErrorHandler.throwableMessage(DialogHelper.getContext(), e) }
                    callback?.invoke(false, null)
                }
            }
    }

    /**拒绝视频房*/
    fun rejectInvite(role: Int, fromId: String?, callback: ((Boolean, VideoRoom?) -> Unit)?) {
        logger.d("LiveRepository", "rejectInvite:: mode = $role, targetId = $fromId, source = 0, action = 1")
        // A reject always sends type 0, subType 1, no bubble flag and fromFlutter 1.
        if (TextUtils.isEmpty(fromId)) callback?.invoke(false, null)
        else operateInvite(role, 0, fromId!!, 1, null, 1, callback)
    }

    /**请求匹配直播间*/
    fun reqLive(timestamp: String, onlineShowDialog: Int, isHost: Int, comefrom: Int, uuid: String?
            , callback: ((Boolean, MatchResultBean?) -> Unit)?) {
        logger.d("LiveRepository", "reqLive::timestamp = $timestamp, count = $onlineShowDialog, mode = $isHost, comefrom=$comefrom, memberId= $uuid")
        // Unlike the room calls, this request is sent even when uuid is null or empty, because no
        // ID check comes first.
        ApiClient.createDefaultService(LoveRoomApi::class.java)
                .startLoveRoom(timestamp, onlineShowDialog, isHost, uuid, comefrom)
                ?.enqueue {
                    onSuccess { success, response ->
                        if (success) {
                            callback?.invoke(true, response.data)
                        } else {
                            // Code 31001 builds a route to /live/hintDialog with the server's
                            // error text as its content parameter.
                            if (response.code == 31001) {
                                Router.createRoute("/live/hintDialog").apply {
                                    addParameter("content", response.error)
                                }.build()
                            } else if (response.code == 500100) {
                                if (!TextUtils.isEmpty(response.error)) {
                                    ToastUtils.show(response.error)
                                }
                            } else if (response.code == 70001) {
                                if (!TextUtils.isEmpty(response.error)) {
                                    ToastUtils.show(response.error)
                                }
                                if (comefrom == 2 || comefrom == 4) {
                                    EventBusUtils.post(MatchStateEvent(MatchStateEvent.MatchState.MATCH_STATE_STOP))
                                }
                            }

                            // 以下错误码不回调失败
                            if (response.code != 10001 && response.code != 10015 && response.code != 10020 &&
                                    response.code != 10004 && response.code != 31001)
                                callback?.invoke(false, null)
                        }
                    }
                    // Network errors always report false with null data, so the caller cannot tell
                    // them from a server refusal.
                    onError {
                        ApiResult().error = it?.let { e -> ApiErrorHandler.throwableMessage(DialogHelper.getContext(), e) }
                        callback?.invoke(false, null)
                    }
                }
    }

    /**匹配直播间起始返回code码*/
    fun reqLiveWithCode(timestamp: String, onlineShowDialog: Int, isHost: Int, comefrom: Int, uuid: String?
                        , callback: ((Boolean, Int, MatchResultBean?) -> Unit)?) {
        // Sends the same match request as reqLive. The difference is that every outcome calls
        // back, and certain failure codes are passed through to the caller.
        logger.d("LiveRepository", "reqLive::timestamp = $timestamp, count = $onlineShowDialog" +
                ", mode = $isHost,  comefrom= $comefrom, memberId= $uuid")
        ApiClient.createDefaultService(LoveRoomApi::class.java)
                .startLoveRoom(timestamp, onlineShowDialog, isHost, uuid, comefrom)
                ?.enqueue {
                    onSuccess { success, response ->
                        val defaultCode = 0
                        // Zero stands for "no code worth reporting". It is used for success, for
                        // ordinary failures and for network errors.
                        if (success) {
                            callback?.invoke(true, defaultCode, response.data)
                        } else {
                            // Code 31001 builds the hint dialog route, and codes 500100 and 70001
                            // toast a non-empty error, all as in reqLive.
                            if (response.code == 31001) {
                                Router.createRoute("/live/hintDialog").apply {
                                    addParameter("content", response.error)
                                }.build()
                            } else if (response.code == 500100) {
                                if (!TextUtils.isEmpty(response.error)) {
                                    ToastUtils.show(response.error)
                                }
                            } else if (response.code == 70001) {
                                if (!TextUtils.isEmpty(response.error)) {
                                    ToastUtils.show(response.error)
                                }
                            }

                            // The six listed codes are passed back as they are, so 31001 gives
                            // (false, 31001, null). Any other failure, such as 500100, gives
                            // (false, 0, null).
                            if (response.code != 10001 && response.code != 10015 &&
                                    response.code != 10020 && response.code != 10004 &&
                                    response.code != 70001 && response.code != 31001)
                                callback?.invoke(false, defaultCode, null)
                            else callback?.invoke(false, response.code, null)
                        }
                    }
                    onError {
                        ApiResult().error = it?.let { e -> ApiErrorHandler.throwableMessage(DialogHelper.getContext(), e) }
                        // A network failure reports code 0, the same as an unlisted server code.
                        callback?.invoke(false, 0, null)
                    }
                }
    }

    /**取消匹配直播间*/
    fun cancelReqLive(uuid: String?, callback: ((Boolean, Any?) -> Unit)?) {
        logger.d("LiveRepository", "cancelReqLive::memberId =$uuid")
        // The cancel request is sent even when uuid is null, with no local check.
        ApiClient.createDefaultService(LoveRoomApi::class.java)
                .cancelLoveRoom(uuid)
                ?.enqueue {
                    onSuccess { success, response ->
                        if (success) callback?.invoke(true, response.data)
                        else callback?.invoke(false, null)
                    }
                    onError {
                        ApiResult().error = it?.let { e -> ApiErrorHandler.throwableMessage(DialogHelper.getContext(), e) }
                        callback?.invoke(false, null)
                    }
                }
    }

    /**切换声音视频*/
    fun switchMicOrVideo(liveId: String?, roomId: String?, isOpen: Int, isVideo: Int,
                         callback: ((Boolean, VideoRoom?) -> Unit)?) {
        logger.d("LiveRepository", "switchMicOrVideo :: liveId = $liveId, roomId =$roomId, status = $isOpen,")
        // Checks liveId before roomId. Either one empty fails at once without a request.
        if (TextUtils.isEmpty(liveId)) callback?.invoke(false, null)
        else if (TextUtils.isEmpty(roomId)) callback?.invoke(false, null)
        else ApiClient.createDefaultService(LoveRoomApi::class.java)
                .switchLoveRoom(liveId!!, roomId!!, isOpen, isVideo)
                ?.enqueue {
                    onSuccess { success, response ->
                        if (success) callback?.invoke(true, response.data)
                        else callback?.invoke(false, null)
                    }
                    onError {
                        ApiResult().error = it?.let { e -> ApiErrorHandler.throwableMessage(DialogHelper.getContext(), e) }
                        callback?.invoke(false, null)
                    }
                }
    }

    /**切换视频*/
    fun switchVideo(liveId: String?, roomId: String?, isOpen: Int, callback: ((Boolean, VideoRoom?) -> Unit)?) {
        // Toggles only the video track, through the shared switchMicOrVideo path.
        switchMicOrVideo(liveId, roomId, isOpen, 1, callback)
    }

    /**切换声音*/
    fun switchMic(liveId: String?, roomId: String?, isOpen: Int, callback: ((Boolean, VideoRoom?) -> Unit)?) {
        // Toggles only the audio track, through the shared switchMicOrVideo path.
        switchMicOrVideo(liveId, roomId, isOpen, 0, callback)
    }

    /**视频房邀请超时*/
    fun timeOutInvite(role: Int, fromId: String?, callback: ((Boolean, VideoRoom?) -> Unit)?) {
        logger.d("LiveRepository", "timeOutInvite :: mode = $role, targetId = $fromId, source = 0, action = 2")
        // A timeout is sent as subType 2 with type 0. As with reject, an empty target ID fails at
        // once.
        if (TextUtils.isEmpty(fromId)) callback?.invoke(false, null)
        else operateInvite(role, 0, fromId!!, 2, null, 1, callback)
    }
}
