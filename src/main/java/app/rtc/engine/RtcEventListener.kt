package app.rtc.engine

import android.graphics.Rect
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.models.UserInfo

/**
 * These are callbacks for engine events. Object parameters typed nullable (stats, strings, arrays,
 * UserInfo) may arrive as null, so implementations check them before use.
 */
interface RtcEventListener {
    /**
     * Stats may be null on leaving, so implementations handle that case.
     */
    fun onLeaveChannelStats(stats: IRtcEngineEventHandler.RtcStats?)

    fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int, localVideoFrameTips: Int)

    fun onConnectionLost()

    fun onUserJoined(uid: Int)

    fun onUserAccountUpdated(uid: Int, userAccount: String?)

    fun onRemoteVideoSizeChanged(uid: Int, width: Int)

    fun onUserInfoRetrieved(data: Int, info: UserInfo?)

    fun onAudioVolumeChanged(uid: Int, volume: Int)

    fun onUserOffline(data: Int)

    fun onUserMuteAudio(uid: Int, muted: Boolean)

    fun onRemoteVideoStateChanged(uid: Int, state: Int)

    fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int)

    /**
     * The Rect is non-null here, unlike most object parameters in this interface.
     */
    fun onCameraFocusAreaChanged(rect: Rect)

    fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int)

    fun onRejoinChannel()

    fun onVideoRenderingAreaChanged(rect: Rect)

    fun onLocalAudioStatsChanged(stats: IRtcEngineEventHandler.LocalAudioStats?)

    fun onLocalAudioFrameReady()

    fun onUserEnableVideo(uid: Int, enabled: Boolean)

    fun onClientRoleChanged(role: Int)

    fun onRemoteAudioMuted(uid: Int, muted: Boolean)

    fun onNetworkQualityChanged(uid: Int, quality: Int)

    fun onLastmileQuality(quality: Int)

    fun onStreamMessageReceived(uid: Int, name: String?, message: String?)

    fun onVideoSizeChanged(uid: Int, width: Int, height: Int, data: Int)

    fun onSpeakerphoneStateChanged(enabled: Boolean)

    fun onAudioMixingStateChanged(state: Int, reason: Int, data: Int)

    fun onAudioMixingFinished()

    fun onAudioEffectFinished(soundId: Int)

    fun onRemoteSubscribeDone()

    fun onLocalPublishFallback(data: Int, state: Int)

    fun onRemoteVideoEnabled(uid: Int, enabled: Boolean)

    fun onRemoteVideoStats(stats: IRtcEngineEventHandler.RemoteVideoStats?)

    fun onMicrophoneEnabled(enabled: Boolean)

    fun onRemoteAudioStateChanged(uid: Int, state: Int)

    fun onVideoStopped(uid: Int, state: Int, elapsed: Int, localVideoFrameTips: Int)

    /**
     * Both the array and each of its entries are nullable, and speakerNumber is passed apart from
     * the array, so neither is taken from the other here.
     */
    fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo?>?, speakerNumber: Int)

    fun onLocalAudioMuted(data: Int, muted: Boolean)

    fun onRtmpStreamingStateChanged(state: Int, errorCode: Int)

    fun onTranscodingUpdated(reason: Int, width: Int, height: Int, elapsed: Int)

    fun onLiveStreamError(url: String?, reason: Int, errorCode: Int)

    fun onStreamRecovered()

    fun onConnectionResumed()

    fun onAudioEncoderReady()

    fun onVideoDecoderReady(uid: Int, width: Int)

    fun onAudioDecoderReady(uid: Int, width: Int)

    fun onLastmileProbeResult(result: IRtcEngineEventHandler.LastmileProbeResult?)

    fun onLicenseWarning(reason: String?)

    fun onAudioQualityChanged(quality: Int)

    fun onRelayConnected()

    fun onLocalVideoStateChanged(state: Int, error: Int, elapsed: Int)

    fun onPublishStreamState(channel: String?, data: Int)

    fun onVideoRenderedFrame(uid: Int, width: Int, height: Int, rotation: Int, elapsed: Int)

    fun onChannelMediaRelayEvent(channelRelayEvent: Int)

    fun onError(uid: Int)

    /**
     * This has the same signature as the onUserVideoAvailable that RtcEngineStub overrides with an
     * empty body.
     */
    fun onUserVideoAvailable()

    fun onRtcStatsUpdated(data: IRtcEngineEventHandler.RtcStats?)

    fun onRemoteVideoDecodeSize(uid: Int, width: Int, height: Int, data: Int)

    fun onPlaybackDeviceChanged(action: String?, uid: Int, vibrationUid: Int)

    fun onRecordingDeviceChanged(uid: Int, action: Int, vibrationUid: Int, data: Int)

    fun onAudioDeviceStateChanged(state: String?, uid: Int, foreverForgotten: Int)

    fun onRecordingFileSaved(filePath: String?)

    fun onLocalVideoStatsUpdated(stats: IRtcEngineEventHandler.LocalVideoStats?)

    fun onRemoteAudioStatsUpdated(stats: IRtcEngineEventHandler.RemoteAudioStats?)

    /**
     * sampleRate and frameSampleChannels are Short while frameSampleRate is Int, so callers
     * holding Int values narrow them first.
     */
    fun onAudioFrameSamples(remoteStreamInfo: Int, frameSampleRate: Int, sampleRate: Short, frameSampleChannels: Short)

    fun onAudioMixingVolume(uid: Int, volume: Int)

    /**
     * The payload may be null, so its bytes cannot be read without a check.
     */
    fun onStreamDataReceived(data: Int, packetSize: Int, remotePacketArray: ByteArray?)
}
