/*
 * Gives subclasses an open base for RtcEngineApi with no fields, so no call depends on any earlier
 * call. A subclass overrides only the operations it backs. Any operation it leaves alone throws a
 * new NullPointerException at once, before it reads any argument or returns a status. Overloads
 * with the same name are separate overrides, so replacing one leaves its sibling throwing. Kotlin
 * never forces callers to catch that exception, so a caller that reaches an operation the subclass
 * did not replace fails at run time, not at compile time.
 */
package app.rtc.engine

import app.rtc.common.RtcServiceType
import io.agora.rtc.IAudioEffectManager
import io.agora.rtc.IAudioFrameObserver
import io.agora.rtc.IMetadataObserver
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcChannel
import io.agora.rtc.internal.LastmileProbeConfig
import io.agora.rtc.live.LiveInjectStreamConfig
import io.agora.rtc.live.LiveTranscoding
import io.agora.rtc.mediaio.IVideoSink
import io.agora.rtc.mediaio.IVideoSource
import io.agora.rtc.models.UserInfo
import io.agora.rtc.video.AgoraImage
import io.agora.rtc.video.AgoraVideoFrame
import io.agora.rtc.video.BeautyOptions
import io.agora.rtc.video.CameraCapturerConfiguration
import io.agora.rtc.video.ChannelMediaRelayConfiguration
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration
import io.agora.rtc.video.WatermarkOptions

/**
 * Engine placeholder: every engine operation throws, the two camera/video callbacks do nothing
 * and no service type is reported.
 */
open class RtcEngineStub : RtcEngineApi {
    /**
     * Hands back null instead of throwing. It is the only override here that returns a value, so
     * any caller that branches on the service type must treat null as a real answer.
     */
    override fun getRtcType(): RtcServiceType? {
        return null
    }

    /**
     * Like every Int-returning operation below, it never produces a status code. The exception
     * leaves before any value exists, so a caller that checks the result for an error code never
     * gets to that check.
     */
    override fun useExternalAudioDevice(): Int {
        throw NullPointerException()
    }

    override fun stopPreview(): Int {
        throw NullPointerException()
    }

    override fun disableVideo(): Int {
        throw NullPointerException()
    }

    /**
     * The body is empty, so forwarding this notification here costs nothing and never throws,
     * however often it arrives. A subclass that reacts to camera readiness must override it.
     */
    override fun onCameraDidReady() {
    }

    override fun muteLocalAudioStream(muted: Boolean): Int {
        throw NullPointerException()
    }

    override fun renewToken(token: String): Int {
        throw NullPointerException()
    }

    override fun stopAudioRecording(): Int {
        throw NullPointerException()
    }

    override fun enableLocalVideo(enabled: Boolean): Int {
        throw NullPointerException()
    }

    override fun enableVideo(): Int {
        throw NullPointerException()
    }

    override fun leaveChannel(): Int {
        throw NullPointerException()
    }

    /**
     * One of two setVideoProfile overloads. The four-Int form further down is a separate override
     * and keeps throwing unless it is replaced as well.
     */
    override fun setVideoProfile(profile: Int, swapWidthAndHeight: Boolean): Int {
        throw NullPointerException()
    }

    /**
     * Returns Unit but still throws. Teardown calls such as this one and destroyRtcChannel fail
     * too, and nothing about the passed channel is read or released.
     */
    override fun leaveRtcChannel(channel: RtcChannel) {
        throw NullPointerException()
    }

    override fun destroyRtcChannel(channel: RtcChannel) {
        throw NullPointerException()
    }

    override fun setCameraTorchOn(enabled: Boolean): Int {
        throw NullPointerException()
    }

    override fun setAudioMixingPosition(position: Int): Int {
        throw NullPointerException()
    }

    override fun pauseAudio(): Int {
        throw NullPointerException()
    }

    override fun muteRemoteVideoStream(uid: Int, muted: Boolean): Int {
        throw NullPointerException()
    }

    override fun switchChannel(token: String, channelName: String): Int {
        throw NullPointerException()
    }

    override fun getAudioMixingPlayoutVolume(): Int {
        throw NullPointerException()
    }

    override fun getAudioMixingCurrentPosition(): Int {
        throw NullPointerException()
    }

    /**
     * The Boolean capability queries throw rather than answer false. A check such as this one, or
     * the focus, zoom and exposure checks, ends in the exception before the caller can decide to
     * skip the feature.
     */
    override fun isCameraTorchSupported(): Boolean {
        throw NullPointerException()
    }

    override fun isCameraFocusSupported(): Boolean {
        throw NullPointerException()
    }

    override fun isCameraZoomSupported(): Boolean {
        throw NullPointerException()
    }

    override fun setHighQualityAudioParameters(fullband: Boolean, stereo: Boolean, fullBitrate: Boolean): Int {
        throw NullPointerException()
    }

    override fun setEnableSpeakerphone(enabled: Boolean): Int {
        throw NullPointerException()
    }

    override fun setLocalPublishFallbackOption(option: Int): Int {
        throw NullPointerException()
    }

    override fun resumeAudioMixing(): Int {
        throw NullPointerException()
    }

    override fun setDefaultMuteAllRemoteVideoStreams(muted: Boolean): Int {
        throw NullPointerException()
    }

    /**
     * No stream id is ever produced. sendStreamMessage further down takes a streamId and also
     * throws, so overriding only one of the two leaves the other failing.
     */
    override fun createDataStream(reliable: Boolean, ordered: Boolean): Int {
        throw NullPointerException()
    }

    override fun setLocalRenderMode(renderMode: Int): Int {
        throw NullPointerException()
    }

    /**
     * The passed UserInfo is never written because the throw comes first. A caller that catches
     * the exception finds the object exactly as it handed it in. getUserInfoByUid below behaves
     * the same way.
     */
    override fun getUserInfoByUserAccount(userAccount: String, info: UserInfo): Int {
        throw NullPointerException()
    }

    override fun registerLocalUserAccount(appId: String, userAccount: String): Int {
        throw NullPointerException()
    }

    override fun setLocalVoiceChanger(voiceChanger: Int): Int {
        throw NullPointerException()
    }

    override fun getUserInfoByUid(uid: Int, info: UserInfo): Int {
        throw NullPointerException()
    }

    override fun sendStreamMessage(streamId: Int, data: ByteArray): Int {
        throw NullPointerException()
    }

    override fun setEncryptionSecret(secret: String): Int {
        throw NullPointerException()
    }

    override fun setInEarMonitoringVolume(volume: Int): Int {
        throw NullPointerException()
    }

    /**
     * Declared to return String?, yet the throw comes first. A null check on the result never
     * runs, and defaultValue is never handed back either.
     */
    override fun getParameter(key: String, defaultValue: String): String? {
        throw NullPointerException()
    }

    override fun setLocalVideoRenderer(sink: IVideoSink): Int {
        throw NullPointerException()
    }

    /**
     * The second empty callback. Like onCameraDidReady it ignores everything and returns, so it
     * can be called in any state without an exception.
     */
    override fun onUserVideoAvailable() {
    }

    override fun muteRemoteAudioStream(uid: Int, muted: Boolean): Int {
        throw NullPointerException()
    }

    /**
     * The frame is neither read nor kept. The exception takes the place of both the true and the
     * false result.
     */
    override fun pushExternalVideoFrame(frame: AgoraVideoFrame): Boolean {
        throw NullPointerException()
    }

    /**
     * Nothing is stored, so no IRtcEngineEventHandler is registered. removeHandler further down
     * throws as well, so a subclass that wants handlers must override both.
     */
    override fun addHandler(handler: IRtcEngineEventHandler) {
        throw NullPointerException()
    }

    override fun setLocalVideoMirrorMode(mirrorMode: Int): Int {
        throw NullPointerException()
    }

    override fun enableAudioQualityIndication(enabled: Boolean): Int {
        throw NullPointerException()
    }

    override fun enableAudioVolumeIndication(interval: Int, smooth: Int, reportVad: Boolean): Int {
        throw NullPointerException()
    }

    override fun getAudioMixingPublishVolume(): Int {
        throw NullPointerException()
    }

    override fun setExternalAudioSink(enabled: Boolean, sampleRate: Int, channels: Int): Int {
        throw NullPointerException()
    }

    override fun addInjectStreamUrl(url: String, config: LiveInjectStreamConfig): Int {
        throw NullPointerException()
    }

    override fun enableAudio(): Int {
        throw NullPointerException()
    }

    override fun startPreview(): Int {
        throw NullPointerException()
    }

    override fun enableSoundPositionIndication(enabled: Boolean): Int {
        throw NullPointerException()
    }

    override fun muteAllRemoteVideoStreams(muted: Boolean): Int {
        throw NullPointerException()
    }

    override fun adjustRecordingSignalVolume(volume: Int): Int {
        throw NullPointerException()
    }

    override fun enableWebSdkInteroperability(enabled: Boolean): Int {
        throw NullPointerException()
    }

    override fun startEchoTest(): Int {
        throw NullPointerException()
    }

    override fun stopEchoTest(): Int {
        throw NullPointerException()
    }

    override fun setEncryptionMode(mode: String): Int {
        throw NullPointerException()
    }

    /**
     * filePath is nullable but never examined. A null path and a valid path end in the same
     * NullPointerException, so here the exception says nothing about which argument, if any, was
     * null.
     */
    override fun playEffect(
        soundId: Int,
        filePath: String?,
        loopCount: Int,
        pitch: Double,
        pan: Double,
        gain: Double,
        publish: Boolean
    ): Int {
        throw NullPointerException()
    }

    override fun clearVideoWatermarks(): Int {
        throw NullPointerException()
    }

    override fun registerMediaMetadataObserver(observer: IMetadataObserver, type: Int): Int {
        throw NullPointerException()
    }

    override fun setLocalVoicePitch(pitch: Double): Int {
        throw NullPointerException()
    }

    override fun setLogFile(filePath: String): Int {
        throw NullPointerException()
    }

    override fun complain(callId: String, description: String): Int {
        throw NullPointerException()
    }

    override fun startLastmileProbeTest(config: LastmileProbeConfig): Int {
        throw NullPointerException()
    }

    override fun switchCamera(front: Boolean): Int {
        throw NullPointerException()
    }

    override fun isCameraAutoFocusFaceModeSupported(): Boolean {
        throw NullPointerException()
    }

    /**
     * All three String parameters accept null and uid is unused. Whatever values arrive, the same
     * exception is thrown, so its type alone does not show that a token or channel name was
     * missing.
     */
    override fun joinChannel(token: String?, channelName: String?, optionalInfo: String?, uid: Int): Int {
        throw NullPointerException()
    }

    override fun stopAudioMixing(): Int {
        throw NullPointerException()
    }

    override fun enableDualStreamMode(enabled: Boolean): Int {
        throw NullPointerException()
    }

    override fun rate(callId: String, rating: Int, description: String): Int {
        throw NullPointerException()
    }

    override fun stopLastmileProbeTest(): Int {
        throw NullPointerException()
    }

    override fun removeInjectStreamUrl(url: String): Int {
        throw NullPointerException()
    }

    override fun setCameraZoomFactor(factor: Float): Int {
        throw NullPointerException()
    }

    override fun setMixedAudioFrameParameters(sampleRate: Int, samplesPerCall: Int): Int {
        throw NullPointerException()
    }

    override fun startAudioRecording(filePath: String, quality: Int): Int {
        throw NullPointerException()
    }

    override fun adjustAudioMixingVolume(volume: Int): Int {
        throw NullPointerException()
    }

    override fun setChannelProfile(profile: Int): Int {
        throw NullPointerException()
    }

    override fun setCameraFocusPositionInPreview(x: Float, y: Float): Int {
        throw NullPointerException()
    }

    override fun resumeAudio(): Int {
        throw NullPointerException()
    }

    /**
     * Returns Unit yet throws, like monitorHeadsetEvent and monitorBluetoothHeadsetEvent below. A
     * caller cannot treat these settings as optional no-ops unless a subclass makes them so.
     */
    override fun setPreferHeadset(enabled: Boolean) {
        throw NullPointerException()
    }

    override fun getConnectionState(): Int {
        throw NullPointerException()
    }

    override fun pauseAudioMixing(): Int {
        throw NullPointerException()
    }

    override fun setClientRole(role: Int): Int {
        throw NullPointerException()
    }

    /**
     * The four-Int overload of setVideoProfile. Width, height, frame rate and bitrate are not
     * checked, so zero or negative values throw the same way valid ones do.
     */
    override fun setVideoProfile(width: Int, height: Int, frameRate: Int, bitrate: Int): Int {
        throw NullPointerException()
    }

    override fun setRemoteDefaultVideoStreamType(streamType: Int): Int {
        throw NullPointerException()
    }

    override fun enableLocalAudio(enabled: Boolean): Int {
        throw NullPointerException()
    }

    override fun setAudioProfile(profile: Int, scenario: Int): Int {
        throw NullPointerException()
    }

    override fun enableHighPerfWifiMode(enabled: Boolean): Boolean {
        throw NullPointerException()
    }

    override fun setDefaultMuteAllRemoteAudioStreams(muted: Boolean): Int {
        throw NullPointerException()
    }

    override fun disableLastmileTest(): Int {
        throw NullPointerException()
    }

    override fun enableLastmileTest(): Int {
        throw NullPointerException()
    }

    /**
     * The first of two startAudioMixing overloads. The five-argument form below, with
     * startPosition, is a separate override, so replacing only one leaves the other throwing.
     */
    override fun startAudioMixing(filePath: String, loopback: Boolean, replace: Boolean, cycle: Int): Int {
        throw NullPointerException()
    }

    override fun startAudioMixing(filePath: String, loopback: Boolean, replace: Boolean, cycle: Int, startPosition: Int): Int {
        throw NullPointerException()
    }

    /**
     * No Long value is ever returned, zero included. A caller cannot receive a handle from this
     * class and must not expect a default.
     */
    override fun getNativeHandle(): Long {
        throw NullPointerException()
    }

    override fun getAudioMixingDuration(): Int {
        throw NullPointerException()
    }

    /**
     * A null configuration and a filled one behave alike: neither is read and the call throws.
     */
    override fun setVideoEncoderConfiguration(configuration: VideoEncoderConfiguration?): Int {
        throw NullPointerException()
    }

    override fun setVideoQualityParameters(preferFrameRateOverImageQuality: Boolean): Int {
        throw NullPointerException()
    }

    override fun stopDumpVideoReceiveTrack(): Int {
        throw NullPointerException()
    }

    override fun addVideoWatermark(url: String?, options: WatermarkOptions): Int {
        throw NullPointerException()
    }

    override fun setRemoteVoicePosition(uid: Int, pan: Double, gain: Double): Int {
        throw NullPointerException()
    }

    override fun adjustAudioMixingPlayoutVolume(volume: Int): Int {
        throw NullPointerException()
    }

    override fun setCameraExposurePosition(x: Float, y: Float): Int {
        throw NullPointerException()
    }

    /**
     * The observer, null or not, is neither stored nor called, so no audio frames reach it through
     * this class.
     */
    override fun registerAudioFrameObserver(observer: IAudioFrameObserver?): Int {
        throw NullPointerException()
    }

    override fun muteAllRemoteAudioStreams(muted: Boolean): Int {
        throw NullPointerException()
    }

    /**
     * Overload of the no-argument startEchoTest above. intervalInSeconds is ignored, so zero,
     * negative and large values all throw the same exception.
     */
    override fun startEchoTest(intervalInSeconds: Int): Int {
        throw NullPointerException()
    }

    override fun updateChannelMediaRelay(configuration: ChannelMediaRelayConfiguration): Int {
        throw NullPointerException()
    }

    override fun setBeautyEffectOptions(enabled: Boolean, options: BeautyOptions): Int {
        throw NullPointerException()
    }

    override fun pullPlaybackAudioFrame(data: ByteArray, lengthInBytes: Int): Int {
        throw NullPointerException()
    }

    override fun isCameraExposurePositionSupported(): Boolean {
        throw NullPointerException()
    }

    override fun setExternalAudioSource(enabled: Boolean, sampleRate: Int, channels: Int): Int {
        throw NullPointerException()
    }

    override fun switchMusicType(filePath: String, position: Int): Int {
        throw NullPointerException()
    }

    override fun setRemoteUserPriority(uid: Int, priority: Int): Int {
        throw NullPointerException()
    }

    override fun getCameraMaxZoomFactor(): Float {
        throw NullPointerException()
    }

    override fun pushExternalAudioFrame(data: ByteArray, timestamp: Long): Int {
        throw NullPointerException()
    }

    override fun stopChannelMediaRelay(): Int {
        throw NullPointerException()
    }

    override fun setPlaybackAudioFrameParameters(sampleRate: Int, channel: Int, mode: Int, samplesPerCall: Int): Int {
        throw NullPointerException()
    }

    override fun adjustAudioMixingPublishVolume(volume: Int): Int {
        throw NullPointerException()
    }

    /**
     * Declared nullable, but no manager and no null ever come back. A caller that handles a null
     * manager still has to handle the exception.
     */
    override fun getAudioEffectManager(): IAudioEffectManager? {
        throw NullPointerException()
    }

    override fun isSpeakerphoneEnabled(): Boolean {
        throw NullPointerException()
    }

    override fun setRemoteVideoStreamType(uid: Int, streamType: Int): Int {
        throw NullPointerException()
    }

    override fun monitorHeadsetEvent(enabled: Boolean) {
        throw NullPointerException()
    }

    override fun adjustPlaybackSignalVolume(volume: Int): Int {
        throw NullPointerException()
    }

    /**
     * The String? return is never reached. A caller that reads the call id for rate or complain
     * gets the exception first, and those two methods throw on their own too.
     */
    override fun getCallId(): String? {
        throw NullPointerException()
    }

    override fun enableInEarMonitoring(enabled: Boolean): Int {
        throw NullPointerException()
    }

    override fun disableAudio(): Int {
        throw NullPointerException()
    }

    override fun setCameraAutoFocusFaceModeEnabled(enabled: Boolean): Int {
        throw NullPointerException()
    }

    override fun setCameraCapturerConfiguration(configuration: CameraCapturerConfiguration): Int {
        throw NullPointerException()
    }

    override fun isTextureEncodeSupported(): Boolean {
        throw NullPointerException()
    }

    override fun monitorBluetoothHeadsetEvent(enabled: Boolean) {
        throw NullPointerException()
    }

    override fun setParameters(parameters: String): Int {
        throw NullPointerException()
    }

    /**
     * Returns Unit. Neither flag is read, so no combination of useTexture and pushMode avoids the
     * exception.
     */
    override fun setExternalVideoSource(enabled: Boolean, useTexture: Boolean, pushMode: Boolean) {
        throw NullPointerException()
    }

    /**
     * The canvas may be null and is not examined. setupLocalVideo below behaves the same way, so
     * neither remote nor local rendering can be set up without overriding these.
     */
    override fun setupRemoteVideo(canvas: VideoCanvas?): Int {
        throw NullPointerException()
    }

    override fun setRemoteVideoRenderer(uid: Int, sink: IVideoSink): Int {
        throw NullPointerException()
    }

    override fun setupLocalVideo(canvas: VideoCanvas?): Int {
        throw NullPointerException()
    }

    override fun setVideoSource(source: IVideoSource): Int {
        throw NullPointerException()
    }

    override fun setRemoteSubscribeFallbackOption(option: Int): Int {
        throw NullPointerException()
    }

    override fun setLocalVoiceReverbPreset(preset: Int): Int {
        throw NullPointerException()
    }

    override fun setLiveTranscoding(transcoding: LiveTranscoding?): Int {
        throw NullPointerException()
    }

    override fun setLocalVoiceReverb(reverbKey: Int, value: Int): Int {
        throw NullPointerException()
    }

    override fun addPublishStreamUrl(url: String?, enabled: Boolean): Int {
        throw NullPointerException()
    }

    override fun startChannelMediaRelay(configuration: ChannelMediaRelayConfiguration): Int {
        throw NullPointerException()
    }

    override fun setDefaultAudioRoutetoSpeakerphone(enabled: Boolean): Int {
        throw NullPointerException()
    }

    override fun setLocalVoiceEqualization(bandFrequency: Int, bandGain: Int): Int {
        throw NullPointerException()
    }

    /**
     * The three-argument startAudioRecording overload, with sampleRate. It is distinct from the
     * two-argument form above, so each must be overridden separately.
     */
    override fun startAudioRecording(filePath: String, sampleRate: Int, quality: Int): Int {
        throw NullPointerException()
    }

    override fun muteLocalVideoStream(muted: Boolean): Int {
        throw NullPointerException()
    }

    /**
     * Only channelName is non-null. The token and user account may be null and are ignored, and
     * the call throws the same way joinChannel does.
     */
    override fun joinChannelWithUserAccount(token: String?, channelName: String, userAccount: String?): Int {
        throw NullPointerException()
    }

    /**
     * No RtcChannel is ever produced here. Any channel passed to leaveRtcChannel or
     * destroyRtcChannel must come from somewhere other than this override, and those two throw
     * anyway.
     */
    override fun createRtcChannel(channelName: String): RtcChannel? {
        throw NullPointerException()
    }

    /**
     * The image overload of addVideoWatermark. It is separate from the URL-and-options form above,
     * which also throws.
     */
    override fun addVideoWatermark(image: AgoraImage): Int {
        throw NullPointerException()
    }

    override fun setRecordingAudioFrameParameters(sampleRate: Int, channel: Int, mode: Int, samplesPerCall: Int): Int {
        throw NullPointerException()
    }

    override fun startDumpVideoReceiveTrack(trackId: Int): Int {
        throw NullPointerException()
    }

    override fun removePublishStreamUrl(url: String?): Int {
        throw NullPointerException()
    }

    /**
     * Removing a handler throws even for one that was never added, because there is no stored list
     * to look it up in.
     */
    override fun removeHandler(handler: IRtcEngineEventHandler) {
        throw NullPointerException()
    }

    override fun setLogFileSize(fileSizeInKBytes: Int): Int {
        throw NullPointerException()
    }

    override fun setRemoteRenderMode(uid: Int, mode: Int): Int {
        throw NullPointerException()
    }

    /**
     * The last override. Like the other log settings, setLogFile and setLogFileSize, it throws
     * whatever the value, so no filter takes effect.
     */
    override fun setLogFilter(filter: Int): Int {
        throw NullPointerException()
    }

}
