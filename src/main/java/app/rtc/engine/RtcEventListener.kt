/*
 * Declares a listener whose members all have default empty bodies, so an implementation overrides
 * only the events it cares about and has no abstract member left to fill. The interface holds no
 * state and calls nothing itself. Which members run, in what order and on which thread is left
 * entirely to the code that holds the listener.
 */
package app.rtc.engine

import android.graphics.Rect
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.models.UserInfo

/**
 * These are callbacks for engine events, under the engine's names; each is empty unless
 * overridden. Object parameters typed nullable may arrive as null, so implementations check them
 * before use.
 */
interface RtcEventListener {
    fun onUserEnableLocalVideo(uid: Int, enabled: Boolean) {}

    fun onLocalVideoStats(stats: IRtcEngineEventHandler.LocalVideoStats?) {}

    fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats?) {}

    fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {}

    fun onLocalAudioStats(stats: IRtcEngineEventHandler.LocalAudioStats?) {}

    fun onChannelMediaRelayStateChanged(state: Int, code: Int) {}

    /**
     * Unlike the stats objects, the Rect is typed non-null, so an implementation may read its
     * fields without a null check. onCameraExposureAreaChanged follows the same rule.
     */
    fun onCameraFocusAreaChanged(rect: Rect) {}

    fun onUserInfoUpdated(uid: Int, userInfo: UserInfo?) {}

    fun onConnectionStateChanged(state: Int, reason: Int) {}

    fun onClientRoleChanged(oldRole: Int, newRole: Int) {}

    fun onRemoteVideoStats(stats: IRtcEngineEventHandler.RemoteVideoStats?) {}

    /**
     * delay and lost arrive as Short, narrower than the Int used by the transport-stats callbacks.
     * Widen them before mixing them with Int values.
     */
    fun onAudioQuality(uid: Int, quality: Int, delay: Short, lost: Short) {}

    fun onLastmileProbeResult(result: IRtcEngineEventHandler.LastmileProbeResult?) {}

    fun onCameraExposureAreaChanged(rect: Rect) {}

    fun onStreamInjectedStatus(url: String?, uid: Int, status: Int) {}

    fun onMediaEngineStartCallSuccess() {}

    fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {}

    fun onAudioMixingFinished() {}

    fun onRemoteAudioStats(stats: IRtcEngineEventHandler.RemoteAudioStats?) {}

    fun onUserMuteVideo(uid: Int, muted: Boolean) {}

    /**
     * The channel name is non-null here, as in onJoinChannelSuccess, while most other String
     * parameters are nullable.
     */
    fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {}

    fun onRemoteVideoTransportStats(uid: Int, delay: Int, lost: Int, rxKBitRate: Int) {}

    fun onConnectionLost() {}

    fun onTranscodingUpdated() {}

    fun onVideoStopped() {}

    fun onAudioMixingStateChanged(state: Int, errorCode: Int) {}

    fun onActiveSpeaker(uid: Int) {}

    fun onRequestToken() {}

    fun onLocalAudioStateChanged(state: Int, error: Int) {}

    fun onChannelMediaRelayEvent(code: Int) {}

    fun onNetworkTypeChanged(type: Int) {}

    /**
     * Both the array and its absence are possible: check for null before iterating. Because of
     * out, an implementation may receive an array of any subtype of AudioVolumeInfo and should
     * only read from it.
     */
    fun onAudioVolumeIndication(speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {}

    fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {}

    fun onVideoRenderedFrame(index: Int, elapsedTime: Int, rendCount: Int, noRendCount: Int, jank: Int) {}

    fun onFirstLocalAudioFrame(elapsed: Int) {}

    fun onUserEnableVideo(uid: Int, enabled: Boolean) {}

    fun onUserOffline(uid: Int, reason: Int) {}

    fun onStreamUnpublished(unpublishedUrl: String?) {}

    fun onWarning(warn: Int) {}

    /**
     * data is nullable, so check it before reading its size or bytes. streamId ties the message to
     * the stream it came from.
     */
    fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {}

    fun onAudioEffectFinished(soundId: Int) {}

    fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {}

    fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {}

    fun onLastmileQuality(quality: Int) {}

    fun onUserMuteAudio(uid: Int, muted: Boolean) {}

    /**
     * api and result may each be null independently of error, so handle every combination.
     */
    fun onApiCallExecuted(error: Int, api: String?, result: String?) {}

    fun onRemoteSubscribeFallbackToAudioOnly(uid: Int, isFallback: Boolean) {}

    fun onLocalPublishFallbackToAudioOnly(isFallbackOrRecover: Boolean) {}

    fun onMediaEngineLoadSuccess() {}

    fun onError(err: Int) {}

    fun onUserJoined(uid: Int, elapsed: Int) {}

    fun onCameraReady() {}

    fun onConnectionInterrupted() {}

    fun onLocalUserRegistered(uid: Int, userAccount: String?) {}

    fun onLocalVideoStateChanged(localVideoState: Int, error: Int) {}

    fun onMicrophoneEnabled(enabled: Boolean) {}

    fun onRemoteAudioTransportStats(uid: Int, delay: Int, lost: Int, rxKBitRate: Int) {}

    fun onRtmpStreamingStateChanged(url: String?, state: Int, errCode: Int) {}

    fun onTokenPrivilegeWillExpire(token: String?) {}

    fun onVideoSizeChanged(uid: Int, width: Int, height: Int, rotation: Int) {}

    fun onPublishStreamState(url: String?, state: Int) {}

    fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {}

    fun onFirstRemoteAudioDecoded(uid: Int, elapsed: Int) {}

    fun onFirstRemoteAudioFrame(uid: Int, elapsed: Int) {}

    fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {}

    fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {}
}
