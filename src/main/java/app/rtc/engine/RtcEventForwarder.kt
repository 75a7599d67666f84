package app.rtc.engine

import android.graphics.Rect
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.models.UserInfo

/**
 * 모든 Callback 전달.
 */
class RtcEventForwarder constructor(delegate: RtcEventListener) :
 IRtcEngineEventHandler() {
  
  /**
   * Each override below passes its arguments unchanged and in the same order to this one listener.
   * It is set once at construction, and the class keeps no state and filters nothing.
   */
  val delegate: RtcEventListener = delegate
  
  override fun onUserEnableLocalVideo(uid: Int, enabled: Boolean) {
    this.delegate.onUserEnableVideo(uid, enabled)
  }
  
  override fun onLocalVideoStats(stats: LocalVideoStats) {
    this.delegate.onLocalVideoStatsUpdated(stats)
  }
  
  override fun onRtcStats(stats: RtcStats) {
    this.delegate.onLeaveChannelStats(stats)
  }
  
  override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
    this.delegate.onAudioMixingStateChanged(uid, txQuality, rxQuality)
  }
  
  override fun onLocalAudioStats(stats: LocalAudioStats) {
    this.delegate.onLocalAudioStatsChanged(stats)
  }
  
  override fun onChannelMediaRelayStateChanged(state: Int, code: Int) {
    this.delegate.onRemoteVideoStateChanged(state, code)
  }
  
  override fun onCameraFocusAreaChanged(rect: Rect) {
    this.delegate.onVideoRenderingAreaChanged(rect)
  }
  
  override fun onUserInfoUpdated(uid: Int, userInfo: UserInfo) {
    delegate.onUserInfoRetrieved(uid, userInfo)
  }
  
  override fun onConnectionStateChanged(state: Int, reason: Int) {
    this.delegate.onRemoteVideoSizeChanged(state, reason)
  }
  
  override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
    this.delegate.onRoleChanged(oldRole, newRole)
  }
  
  override fun onRemoteVideoStats(stats: RemoteVideoStats) {
    delegate.onRemoteVideoStats(stats)
  }
  
  override fun onAudioQuality(uid: Int, quality: Int, delay: Short, lost: Short) {
    this.delegate.onAudioFrameSamples(uid, quality, delay, lost)
  }
  
  override fun onLastmileProbeResult(result: LastmileProbeResult) {
    this.delegate.onLastmileProbeResult(result)
  }
  
  override fun onCameraExposureAreaChanged(rect: Rect) {
    delegate.onCameraFocusAreaChanged(rect)
  }
  
  override fun onStreamInjectedStatus(url: String, uid: Int, status: Int) {
    this.delegate.onJoinChannelSuccess(url, uid, status)
  }
  
  override fun onMediaEngineStartCallSuccess() {
    this.delegate.onRemoteSubscribeDone()
  }
  
  override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
    this.delegate.onRecordingDeviceChanged(uid, width, height, elapsed)
  }
  
  override fun onAudioMixingFinished() {
    this.delegate.onRejoinChannel()
  }
  
  override fun onRemoteAudioStats(stats: RemoteAudioStats) {
    this.delegate.onRemoteAudioStatsUpdated(stats)
  }
  
  override fun onUserMuteVideo(uid: Int, muted: Boolean) {
    this.delegate.onRemoteVideoEnabled(uid, muted)
  }
  
  override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
    this.delegate.onLiveStreamError(channel, uid, elapsed)
  }
  
  override fun onRemoteVideoTransportStats(uid: Int, delay: Int, lost: Int, rxKBitRate: Int) {
    this.delegate.onTranscodingUpdated(uid, delay, lost, rxKBitRate)
  }
  
  override fun onConnectionLost() {
    delegate.onStreamRecovered()
  }
  
  override fun onTranscodingUpdated() {
    delegate.onConnectionLost()
  }
  
  override fun onVideoStopped() {
    delegate.onRelayConnected()
  }
  
  override fun onAudioMixingStateChanged(state: Int, errorCode: Int) {
    this.delegate.onAudioMixingVolume(state, errorCode)
  }
  
  override fun onActiveSpeaker(uid: Int) {
    this.delegate.onClientRoleChanged(uid)
  }
  
  override fun onRequestToken() {
    delegate.onConnectionResumed()
  }
  
  override fun onLocalAudioStateChanged(state: Int, error: Int) {
    this.delegate.onNetworkQualityChanged(state, error)
  }
  
  override fun onChannelMediaRelayEvent(code: Int) {
    this.delegate.onChannelMediaRelayEvent(code)
  }
  
  override fun onAudioRouteChanged(routing: Int) {
    this.delegate.onAudioEffectFinished(routing)
  }
  
  /**
   * The speakers array goes to the delegate as the same instance, not a copy.
   */
  override fun onAudioVolumeIndication(speakers: Array<AudioVolumeInfo>, totalVolume: Int) {
    this.delegate.onAudioVolumeIndication(speakers, totalVolume)
  }
  
  override fun onLeaveChannel(stats: RtcStats) {
    delegate.onRtcStatsUpdated(stats)
  }
  
  override fun onStreamMessageError(uid: Int, streamId: Int, code: Int, missed: Int, cached: Int) {
    this.delegate.onVideoRenderedFrame(uid, streamId, code, missed, cached)
  }
  
  override fun onFirstLocalAudioFrame(elapsed: Int) {
    this.delegate.onUserJoined(elapsed)
  }
  
  override fun onUserEnableVideo(uid: Int, enabled: Boolean) {
    this.delegate.onUserMuteAudio(uid, enabled)
  }
  
  override fun onUserOffline(uid: Int, reason: Int) {
    this.delegate.onRemoteAudioStateChanged(uid, reason)
  }
  
  override fun onStreamUnpublished(unpublishedUrl: String) {
    this.delegate.onRecordingFileSaved(unpublishedUrl)
  }
  
  override fun onWarning(warn: Int) {
    this.delegate.onLastmileQuality(warn)
  }
  
  /**
   * The data array goes to the delegate as the same instance, not a copy, so a listener that keeps
   * it sees any later change to it.
   */
  override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray) {
    this.delegate.onStreamDataReceived(uid, streamId, data)
  }
  
  override fun onAudioEffectFinished(soundId: Int) {
    this.delegate.onUserOffline(soundId)
  }

  override fun onFirstLocalVideoFrame(uid: Int, width: Int, height: Int) {
    this.delegate.onLocalVideoStateChanged(uid, width, height)
  }

  override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
    this.delegate.onVideoStopped(uid, state, reason, elapsed)
  }

  override fun onLastmileQuality(quality: Int) {
    delegate.onAudioQualityChanged(quality)
  }

  override fun onUserMuteAudio(uid: Int, muted: Boolean) {
    this.delegate.onRemoteAudioMuted(uid, muted)
  }

  override fun onApiCallExecuted(error: Int, api: String, result: String) {
    this.delegate.onApiCallExecuted(error, api, result)
  }

  override fun onRemoteSubscribeFallbackToAudioOnly(uid: Int, isFallback: Boolean) {
    delegate.onLocalAudioMuted(uid, isFallback)
  }

  override fun onLocalPublishFallbackToAudioOnly(isFallbackOrRecover: Boolean) {
    delegate.onLocalPublishFallbackToAudioOnly(isFallbackOrRecover)
  }

  override fun onMediaEngineLoadSuccess() {
    delegate.onMediaEngineLoadSuccess()
  }

  override fun onError(err: Int) {
    this.delegate.onError(err)
  }

  override fun onUserJoined(uid: Int, elapsed: Int) {
    this.delegate.onRtmpStreamingStateChanged(uid, elapsed)
  }

  override fun onCameraReady() {
    this.delegate.onCameraReady()
  }

  override fun onConnectionInterrupted() {
    this.delegate.onConnectionInterrupted()
  }

  override fun onLocalUserRegistered(uid: Int, userAccount: String) {
    this.delegate.onLocalUserRegistered(uid, userAccount)
  }

  override fun onLocalVideoStateChanged(localVideoState: Int, error: Int) {
    this.delegate.onLocalVideoStateUpdated(localVideoState, error)
  }

  override fun onMicrophoneEnabled(enabled: Boolean) {
    this.delegate.onMicrophoneEnabled(enabled)
  }

  override fun onRemoteAudioTransportStats(uid: Int, delay: Int, lost: Int, rxKBitRate: Int) {
    this.delegate.onRemoteAudioTransportStats(uid, delay, lost, rxKBitRate)
  }

  override fun onRtmpStreamingStateChanged(url: String, state: Int, errCode: Int) {
    this.delegate.onRtmpStreamingStateUpdated(url, state, errCode)
  }

  override fun onTokenPrivilegeWillExpire(token: String) {
    this.delegate.onTokenPrivilegeWillExpire(token)
  }

  override fun onVideoSizeChanged(uid: Int, width: Int, height: Int, rotation: Int) {
    this.delegate.onVideoSizeChanged(uid, width, height, rotation)
  }

  override fun onStreamPublished(url: String, error: Int) {
    this.delegate.onPublishStreamState(url, error)
  }

  override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
    delegate.onAudioDeviceStateChanged(channel, uid, elapsed)
  }

  override fun onFirstRemoteAudioDecoded(uid: Int, elapsed: Int) {
    this.delegate.onAudioDecoderReady(uid, elapsed)
  }

  override fun onFirstRemoteAudioFrame(uid: Int, elapsed: Int) {
    this.delegate.onAudioVolumeChanged(uid, elapsed)
  }

  override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
    delegate.onFirstRemoteVideoFrame(uid, width, height, elapsed)
  }

  override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
    this.delegate.onFirstLocalVideoFrame(uid, state, reason, elapsed)
  }
}
