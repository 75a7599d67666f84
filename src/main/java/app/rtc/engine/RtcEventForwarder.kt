/*
 * Adapts the Agora engine's callback class to the app's RtcEventListener: each overridden callback
 * hands its arguments straight to a method on the delegate given at construction. The only state
 * kept is that delegate, and events are not filtered, buffered or reordered. There is no thread
 * switch, so the delegate runs synchronously on whatever thread the engine uses to call this
 * handler. Exceptions thrown by the delegate are not caught here and propagate back to that
 * caller.
 */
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
   * Set once from the constructor and never replaced, so one forwarder serves one listener for its
   * whole life; to switch listeners, a new forwarder has to be built.
   */
  val delegate: RtcEventListener = delegate
  
  override fun onUserEnableLocalVideo(uid: Int, enabled: Boolean) {
    this.delegate.onUserEnableLocalVideo(uid, enabled)
  }
  
  /**
   * Stats objects are handed on as the same instances the engine passed in, and no copy is made
   * here.
   */
  override fun onLocalVideoStats(stats: LocalVideoStats) {
    this.delegate.onLocalVideoStats(stats)
  }
  
  override fun onRtcStats(stats: RtcStats) {
    this.delegate.onRtcStats(stats)
  }
  
  /**
   * Quality values stay the raw integers the engine reports, so any meaning given to them is
   * decided by the delegate.
   */
  override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
    this.delegate.onNetworkQuality(uid, txQuality, rxQuality)
  }
  
  override fun onLocalAudioStats(stats: LocalAudioStats) {
    this.delegate.onLocalAudioStats(stats)
  }
  
  override fun onChannelMediaRelayStateChanged(state: Int, code: Int) {
    this.delegate.onChannelMediaRelayStateChanged(state, code)
  }
  
  override fun onCameraFocusAreaChanged(rect: Rect) {
    this.delegate.onCameraFocusAreaChanged(rect)
  }
  
  override fun onUserInfoUpdated(uid: Int, userInfo: UserInfo) {
    delegate.onUserInfoUpdated(uid, userInfo)
  }
  
  /**
   * State and reason arrive as engine integer codes and pass through unchanged, so mapping them to
   * app states happens in the listener.
   */
  override fun onConnectionStateChanged(state: Int, reason: Int) {
    this.delegate.onConnectionStateChanged(state, reason)
  }
  
  override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
    this.delegate.onClientRoleChanged(oldRole, newRole)
  }
  
  override fun onRemoteVideoStats(stats: RemoteVideoStats) {
    delegate.onRemoteVideoStats(stats)
  }
  
  /**
   * delay and lost keep their Short type from the engine callback and are not widened before
   * forwarding.
   */
  override fun onAudioQuality(uid: Int, quality: Int, delay: Short, lost: Short) {
    this.delegate.onAudioQuality(uid, quality, delay, lost)
  }
  
  override fun onLastmileProbeResult(result: LastmileProbeResult) {
    this.delegate.onLastmileProbeResult(result)
  }
  
  override fun onCameraExposureAreaChanged(rect: Rect) {
    delegate.onCameraExposureAreaChanged(rect)
  }
  
  override fun onStreamInjectedStatus(url: String, uid: Int, status: Int) {
    this.delegate.onStreamInjectedStatus(url, uid, status)
  }
  
  override fun onMediaEngineStartCallSuccess() {
    this.delegate.onMediaEngineStartCallSuccess()
  }
  
  /**
   * Size and elapsed values are forwarded exactly as received, with no unit conversion or
   * rounding.
   */
  override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
    this.delegate.onFirstRemoteVideoDecoded(uid, width, height, elapsed)
  }
  
  override fun onAudioMixingFinished() {
    this.delegate.onAudioMixingFinished()
  }
  
  override fun onRemoteAudioStats(stats: RemoteAudioStats) {
    this.delegate.onRemoteAudioStats(stats)
  }
  
  override fun onUserMuteVideo(uid: Int, muted: Boolean) {
    this.delegate.onUserMuteVideo(uid, muted)
  }
  
  override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
    this.delegate.onRejoinChannelSuccess(channel, uid, elapsed)
  }
  
  override fun onRemoteVideoTransportStats(uid: Int, delay: Int, lost: Int, rxKBitRate: Int) {
    this.delegate.onRemoteVideoTransportStats(uid, delay, lost, rxKBitRate)
  }
  
  /**
   * No reconnection or cleanup is started here, so any reaction to the lost connection has to come
   * from the delegate.
   */
  override fun onConnectionLost() {
    delegate.onConnectionLost()
  }
  
  override fun onTranscodingUpdated() {
    delegate.onTranscodingUpdated()
  }
  
  override fun onVideoStopped() {
    delegate.onVideoStopped()
  }
  
  override fun onAudioMixingStateChanged(state: Int, errorCode: Int) {
    this.delegate.onAudioMixingStateChanged(state, errorCode)
  }
  
  override fun onActiveSpeaker(uid: Int) {
    this.delegate.onActiveSpeaker(uid)
  }
  
  /**
   * Nothing is done about the token in this class; the listener receives the event and must
   * respond itself.
   */
  override fun onRequestToken() {
    delegate.onRequestToken()
  }
  
  override fun onLocalAudioStateChanged(state: Int, error: Int) {
    this.delegate.onLocalAudioStateChanged(state, error)
  }
  
  override fun onChannelMediaRelayEvent(code: Int) {
    this.delegate.onChannelMediaRelayEvent(code)
  }
  
  override fun onAudioRouteChanged(routing: Int) {
    this.delegate.onNetworkTypeChanged(routing)
  }
  
  /**
   * The speakers array is passed by reference, so the delegate sees the very array object the
   * engine supplied.
   */
  override fun onAudioVolumeIndication(speakers: Array<AudioVolumeInfo>, totalVolume: Int) {
    this.delegate.onAudioVolumeIndication(speakers, totalVolume)
  }
  
  /**
   * The final call stats are forwarded as the same object; this forwarder keeps no record of the
   * session ending.
   */
  override fun onLeaveChannel(stats: RtcStats) {
    delegate.onLeaveChannel(stats)
  }
  
  override fun onStreamMessageError(uid: Int, streamId: Int, code: Int, missed: Int, cached: Int) {
    this.delegate.onVideoRenderedFrame(uid, streamId, code, missed, cached)
  }
  
  override fun onFirstLocalAudioFrame(elapsed: Int) {
    this.delegate.onFirstLocalAudioFrame(elapsed)
  }
  
  override fun onUserEnableVideo(uid: Int, enabled: Boolean) {
    this.delegate.onUserEnableVideo(uid, enabled)
  }
  
  override fun onUserOffline(uid: Int, reason: Int) {
    this.delegate.onUserOffline(uid, reason)
  }
  
  override fun onStreamUnpublished(unpublishedUrl: String) {
    this.delegate.onStreamUnpublished(unpublishedUrl)
  }
  
  override fun onWarning(warn: Int) {
    this.delegate.onWarning(warn)
  }
  
  /**
   * The payload ByteArray is the same array object the engine delivered; it is neither copied nor
   * decoded here.
   */
  override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray) {
    this.delegate.onStreamMessage(uid, streamId, data)
  }
  
  override fun onAudioEffectFinished(soundId: Int) {
    this.delegate.onAudioEffectFinished(soundId)
  }

  override fun onFirstLocalVideoFrame(uid: Int, width: Int, height: Int) {
    this.delegate.onFirstLocalVideoFrame(uid, width, height)
  }

  override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
    this.delegate.onRemoteAudioStateChanged(uid, state, reason, elapsed)
  }

  override fun onLastmileQuality(quality: Int) {
    delegate.onLastmileQuality(quality)
  }

  override fun onUserMuteAudio(uid: Int, muted: Boolean) {
    this.delegate.onUserMuteAudio(uid, muted)
  }

  override fun onApiCallExecuted(error: Int, api: String, result: String) {
    this.delegate.onApiCallExecuted(error, api, result)
  }

  override fun onRemoteSubscribeFallbackToAudioOnly(uid: Int, isFallback: Boolean) {
    delegate.onRemoteSubscribeFallbackToAudioOnly(uid, isFallback)
  }

  override fun onLocalPublishFallbackToAudioOnly(isFallbackOrRecover: Boolean) {
    delegate.onLocalPublishFallbackToAudioOnly(isFallbackOrRecover)
  }

  override fun onMediaEngineLoadSuccess() {
    delegate.onMediaEngineLoadSuccess()
  }

  /**
   * Error codes are not logged, caught or translated here, so the delegate alone decides how to
   * react to them.
   */
  override fun onError(err: Int) {
    this.delegate.onError(err)
  }

  /**
   * Joined and offline events for remote users pass through one by one, so any tracking of who is
   * present must be kept by the delegate.
   */
  override fun onUserJoined(uid: Int, elapsed: Int) {
    this.delegate.onUserJoined(uid, elapsed)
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
    this.delegate.onLocalVideoStateChanged(localVideoState, error)
  }

  override fun onMicrophoneEnabled(enabled: Boolean) {
    this.delegate.onMicrophoneEnabled(enabled)
  }

  override fun onRemoteAudioTransportStats(uid: Int, delay: Int, lost: Int, rxKBitRate: Int) {
    this.delegate.onRemoteAudioTransportStats(uid, delay, lost, rxKBitRate)
  }

  override fun onRtmpStreamingStateChanged(url: String, state: Int, errCode: Int) {
    this.delegate.onRtmpStreamingStateChanged(url, state, errCode)
  }

  /**
   * The expiring token string is passed on unchanged, and no renewal is attempted in this class.
   */
  override fun onTokenPrivilegeWillExpire(token: String) {
    this.delegate.onTokenPrivilegeWillExpire(token)
  }

  override fun onVideoSizeChanged(uid: Int, width: Int, height: Int, rotation: Int) {
    this.delegate.onVideoSizeChanged(uid, width, height, rotation)
  }

  override fun onStreamPublished(url: String, error: Int) {
    this.delegate.onPublishStreamState(url, error)
  }

  /**
   * Channel name, uid and elapsed come straight from the engine, and this class stores none of
   * them.
   */
  override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
    delegate.onJoinChannelSuccess(channel, uid, elapsed)
  }

  override fun onFirstRemoteAudioDecoded(uid: Int, elapsed: Int) {
    this.delegate.onFirstRemoteAudioDecoded(uid, elapsed)
  }

  override fun onFirstRemoteAudioFrame(uid: Int, elapsed: Int) {
    this.delegate.onFirstRemoteAudioFrame(uid, elapsed)
  }

  override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
    delegate.onFirstRemoteVideoFrame(uid, width, height, elapsed)
  }

  /**
   * Remote video state, reason and elapsed are forwarded as given, leaving their interpretation to
   * the listener.
   */
  override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
    this.delegate.onRemoteVideoStateChanged(uid, state, reason, elapsed)
  }
}
