/*
 * Declares the operations a live-room screen provides: stage video refresh, loading, error and
 * no-coin displays, gift effects, rule-violation notices, channel and chat-room joining, IM
 * observer registration, speaker switching and timing.
 */
package app.live.view

import android.content.Context
import com.obdavex.feature.live.common.data.bean.IMCustomMsg
import com.daltavia.core.common.bean.live.BreakTheRoleMsg
import com.daltavia.core.common.bean.live.VideoRoom

interface LiveRoomView {

    fun initializeOnce(rtcType: String)
    fun refreshStageVideoView(room: VideoRoom?)
    fun setTextLoadingVisibility(room: VideoRoom?, mode: String?, visibility: Int)
    fun setLiveTimer(isStartVideoRoomTime: Boolean)
    fun setLayoutListener()
    fun isReleaseFragment(): Boolean
    fun setChannelBreakTheRule(breakTheRoleMsg: BreakTheRoleMsg?)
    fun onBreakRuleStateChange(show: Boolean)
    fun showGiftEffect(giftMsg: IMCustomMsg?, force: Boolean)
    fun joinAgoraChannel()
    fun leaveAgoraChannel()
    fun onRoomInfoUpdate(roomInfo: IMCustomMsg)
    fun showNoCoinDialog(errorMsg: String?)
    fun showErrorMsgLayout(errorMsg: String?)
    /**
     * This overload also receives the numeric error code.
     */
    fun showErrorMsgLayout(errorMsg: String?, errcode: Int)
    fun hideErrorMsgLayout()
    fun showLoading(show: Boolean)
    fun joinNimChatRoom(isInto: Boolean)
    fun registerImObserver(isLogin: Boolean)
    fun checkLocalVideoFrame(videoRoomTime: Long)
    fun stopLiveAndResetView()
    fun switchLoudSpeaker(isSpeaker: Boolean)
    fun getContext(): Context?
    fun resetStageItem()
    /**
     * This overload names the target id whose stage item is reset.
     */
    fun resetStageItem(targetId: String?)
}
