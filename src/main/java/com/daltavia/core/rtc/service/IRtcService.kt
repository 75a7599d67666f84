/*
 * Declares the operations an RTC engine wrapper offers its callers: joining, leaving and changing
 * role on a main channel, and joining plus leaving or destroying extra RtcChannel instances that
 * report to an IRtcChannelEventHandler. It also covers local and remote muting, audio mixing and
 * effects, compositing layout, watermarks, push-stream control and several listener types.
 * Listeners are added and removed in register and unregister pairs. Event handlers and break-rule
 * listeners also have a clear call that takes no argument. Callers depend only on this contract,
 * so any signature change reaches every implementing class.
 */
package com.daltavia.core.rtc.service

import android.content.Context
import android.view.TextureView
import app.rtc.engine.RtcEventListener2
import app.rtc.forward.NoNameAuthCallback
import app.rtc.forward.ReadyCallback
import app.rtc.BreakRuleListener
import app.rtc.config.VideoConfig
import app.rtc.model.ClientRole
import app.rtc.model.LiveMode
import app.lib.module.rtc.model.VideoMode
import com.daltavia.core.common.bean.live.BreakTheRoleMsg
import io.agora.rtc.IRtcChannelEventHandler
import io.agora.rtc.RtcChannel

/**
 * Contract for the RTC engine wrapper. Several operations come as overloads that differ in
 * what they are given: an Int uid for the mute calls, a token, push URL and channel id for the
 * token-based joins.
 */
interface IRtcService {

    fun setSevenVideoBgUrl(url: String)

    fun setSevenVideoBreakBgUrl(url: String)

    fun registerFirstLocalFrameListener(callback: ReadyCallback)

    fun setChannelJoined(isJoined: Boolean)

    fun registerEventHandler(listener: RtcEventListener2)

    fun unRegisterEventHandler(listener: RtcEventListener2)

    fun clearEventHandler()

    /**
     * Targets one remote user by Int uid, while the two All variants below take only the flag.
     */
    fun muteRemoteAudioStream(uid: Int, mute: Boolean)

    fun muteLocalVideoStream(mute: Boolean)

    fun muteLocalAudioStream(mute: Boolean)

    fun muteAllRemoteAudioStream(mute: Boolean)

    fun muteAllRemoteVideoStream(mute: Boolean)

    /**
     * Overload without a token. The three other joinChannel overloads also join, so a change to join
     * behaviour must cover all four.
     */
    fun joinChannel(role: ClientRole, option: VideoConfig)

    fun changeRole(role: ClientRole, option: VideoConfig)

    fun enableLocalVideo(enable: Boolean)

    fun leaveChannel()

    fun switchSpeakerPhone(enable: Boolean): Boolean

    fun isSpeakerphoneEnabled(): Boolean

    fun playMusic(
            filePath: String,
            startPosition: Int
    )

    fun adjustAudioMixingVolume(volume: Int)

    fun stopMusic()

    fun playEffect(soundId: Int, filePath: String?, loopCycles: Int)

    fun getAudioMixingVolume(): Int

    fun stopAudioMixing()

    fun joinChannel(role: ClientRole)

    /**
     * changeRole comes in the same two shapes as the first two joinChannel overloads, with or
     * without a VideoConfig.
     */
    fun changeRole(role: ClientRole)

    fun setVideoCompositingLayout(uids: IntArray)

    /**
     * Same call as the overload above plus a push URL, which may be null.
     */
    fun setVideoCompositingLayout(
            uids: IntArray,
            pushUrl: String?
    )

    /**
     * Both the channel name and the returned TextureView are nullable, so callers must handle a
     * null view.
     */
    fun getSurfaceView(
            uid: Int,
            channelName: String?
    ): TextureView?

    fun resetAudio()

    fun setLiveMode(mode: LiveMode)

    /**
     * The callback defaults to null, so callers may omit it; when given, it receives a single
     * Boolean.
     */
    fun resetHeadSet(callback: ((Boolean) -> Unit)? = null)

    fun registerNoNameAuthListener(callback: NoNameAuthCallback?)
    fun unRegisterNoNameAuthListener()
    fun setNoNameAuth(videoMode: VideoMode, url: String?)
    fun setAudioKtvMode(enable: Boolean)
    /**
     * Shares its signature with joinRtcChannel. The nullable RtcChannel returned by either is what
     * destroyRtcChannel and leaveRtcChannel take, so a null result leaves nothing to pass to them.
     */
    fun joinSmallTeamRtcChannel(token: String, channelName: String, role: ClientRole, handler: IRtcChannelEventHandler): RtcChannel?
    fun destroyRtcChannel(channel: RtcChannel)

    fun joinRtcChannel(token: String, channelName: String, role: ClientRole, handler: IRtcChannelEventHandler): RtcChannel?

    fun leaveRtcChannel(channel: RtcChannel)

    fun setNoNameAuthWaterMark(filePath: String, videoMode: VideoMode)

    fun setWaterMaskSize(width: Int, height: Int)

    fun clearWatermark()


    /**
     * Token, push URL and channel id are all nullable here, matching the parameters of saveData.
     */
    fun joinChannel(token: String?, pushUrl: String?, channelId: String?, role: ClientRole, options: VideoConfig)

    /**
     * enableH265 defaults to false here, and implementations inherit that default because
     * overrides cannot change it.
     */
    fun joinChannel(token: String?, pushUrl: String?, channelId: String?, role: ClientRole, enableH265: Boolean = false)
    fun resetAgoraManagerParams()

    fun registerBreakRuleListener(listener: BreakRuleListener)

    fun unRegisterBreakRuleListener(listener: BreakRuleListener)

    fun setPushSuccess(pushSuccess: Boolean)

    fun isJoinChannelInvoked(): Boolean

    fun removePushStream()

    fun setPushUrl(pushUrl: String)

    fun clearBreakRuleListener()

    fun retryPushToCDN()

    fun setChannelBreakTheRule()

    /**
     * Overload of the no-argument call above, taking a nullable Context and a nullable
     * BreakTheRoleMsg.
     */
    fun setChannelBreakTheRule(context: Context?, msg: BreakTheRoleMsg?)

    fun disableThreeVideo(disableThreeVideo: Boolean)

    fun saveData(accessToken: String?, pushUrl: String?, channelId: String?)

    fun onFirstLoaclFrame()

    fun handleJoinSuccess()
}
