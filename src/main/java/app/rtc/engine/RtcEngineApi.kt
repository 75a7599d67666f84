/*
 * Declares the engine operations the app calls on either backend: channel join and leave, audio
 * mixing and effects, camera control, video setup, external audio and video input and output,
 * streaming, encryption, logging and network probes. RtcEngineFactory returns a
 * java.lang.reflect.Proxy that implements this interface, so each call made here reaches
 * ApiInvocationHandler together with the backend's RtcEngineStub and the service type. Calls are
 * dispatched by reflection, so overloads such as the two startAudioMixing forms reach the handler
 * as distinct Method objects with different argument arrays.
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

// 使用代理对 RtcEngine api 调用进行拦截
interface RtcEngineApi {

    /**
     * A nullable object result: if the invocation handler returns null for it, the proxy returns
     * that null, so callers must check before use.
     */
    fun getAudioEffectManager(): IAudioEffectManager?

    fun getNativeHandle(): Long

    /**
     * May return null; a channel obtained here is later passed back to destroyRtcChannel or
     * leaveRtcChannel.
     */
    fun createRtcChannel(channelId: String): RtcChannel?

    fun pauseAudioMixing(): Int

    /**
     * Kotlin Int compiles to a primitive int here, so if the invocation handler returns null the
     * proxy throws NullPointerException instead of returning; the same holds for every Int, Float,
     * Long and Boolean result in this interface.
     */
    fun resumeAudioMixing(): Int

    fun adjustAudioMixingVolume(volume: Int): Int

    fun adjustAudioMixingPublishVolume(volume: Int): Int

    fun adjustAudioMixingPlayoutVolume(volume: Int): Int

    fun getAudioMixingDuration(): Int

    fun getAudioMixingCurrentPosition(): Int

    fun setAudioMixingPosition(pos: Int): Int

    fun getAudioMixingPublishVolume(): Int

    fun getAudioMixingPlayoutVolume(): Int

    /**
     * Unit-returning methods compile to void, so whatever the invocation handler returns for them
     * is discarded.
     */
    fun destroyRtcChannel(channel: RtcChannel)

    fun getCameraMaxZoomFactor(): Float

    fun setCameraFocusPositionInPreview(positionX: Float, positionY: Float): Int

    fun setCameraAutoFocusFaceModeEnabled(enabled: Boolean): Int

    fun setCameraTorchOn(isOn: Boolean): Int

    fun setCameraZoomFactor(factor: Float): Int

    /**
     * The is...Supported queries return a plain Boolean, so a caller can check a capability before
     * calling the matching camera setter.
     */
    fun isCameraAutoFocusFaceModeSupported(): Boolean

    fun isCameraTorchSupported(): Boolean

    fun isCameraZoomSupported(): Boolean

    fun isCameraFocusSupported(): Boolean

    fun isCameraExposurePositionSupported(): Boolean

    fun setCameraExposurePosition(positionXinView: Float, positionYinView: Float): Int

    fun startPreview(): Int

    fun stopPreview(): Int

    /**
     * Reports its result as a Boolean, while pushExternalAudioFrame below returns an Int.
     */
    fun pushExternalVideoFrame(videoSource: AgoraVideoFrame): Boolean

    fun registerLocalUserAccount(appId: String, userAccount: String): Int

    /**
     * token, channel and info may all be null here, whereas joinChannelWithUserAccount and
     * switchChannel require a non-null channel; that is enforced for Kotlin callers at compile
     * time, since this abstract declaration adds no runtime null check.
     */
    fun joinChannel(
        token: String?,
        channel: String?,
        info: String?,
        optionalUid: Int
    ): Int

    fun registerMediaMetadataObserver(
        observer: IMetadataObserver,
        type: Int
    ): Int

    fun joinChannelWithUserAccount(
        token: String?,
        channel: String,
        userAccount: String?
    ): Int

    fun leaveChannel(): Int

    fun setChannelProfile(profile: Int): Int

    fun setClientRole(role: Int): Int

    fun enableAudioVolumeIndication(
        interval: Int,
        smooth: Int,
        reportVad: Boolean
    ): Int

    fun enableAudioQualityIndication(enable: Boolean): Int

    fun sendStreamMessage(
        streamId: Int,
        data: ByteArray
    ): Int

    fun muteLocalAudioStream(muted: Boolean): Int

    fun muteRemoteAudioStream(
        uid: Int,
        muted: Boolean
    ): Int

    fun muteAllRemoteAudioStreams(mute: Boolean): Int

    /**
     * Publish URLs are nullable in both add and remove, while the inject-stream pair below
     * requires non-null URLs.
     */
    fun addPublishStreamUrl(
        url: String?,
        transcodingEnabled: Boolean
    ): Int

    fun removePublishStreamUrl(url: String?): Int

    /**
     * Accepts null as well as a LiveTranscoding instance.
     */
    fun setLiveTranscoding(transcoding: LiveTranscoding?): Int

    fun addInjectStreamUrl(
        url: String,
        config: LiveInjectStreamConfig
    ): Int

    fun removeInjectStreamUrl(url: String): Int

    fun enableInEarMonitoring(enabled: Boolean): Int

    fun setInEarMonitoringVolume(volume: Int): Int

    fun switchCamera(isFront: Boolean): Int

    fun setEnableSpeakerphone(isEnable: Boolean): Int

    fun disableAudio(): Int

    fun setCameraCapturerConfiguration(config: CameraCapturerConfiguration): Int

    fun enableLocalVideo(enabled: Boolean): Int

    fun setLocalRenderMode(mode: Int): Int

    fun setRemoteRenderMode(uid: Int, mode: Int): Int

    fun setLocalVoicePitch(pitch: Double): Int

    fun setLocalVoiceEqualization(bandFrequency: Int, bandGain: Int): Int

    fun setLocalVoiceReverb(key: Int, value: Int): Int

    /**
     * Position is given per uid with pan and gain as Double values.
     */
    fun setRemoteVoicePosition(
        uid: Int,
        pan: Double,
        gain: Double
    ): Int

    /**
     * One overload takes a URL with WatermarkOptions and the other takes an AgoraImage.
     */
    fun addVideoWatermark(
        watermarkUrl: String?,
        options: WatermarkOptions
    ): Int

    fun addVideoWatermark(image: AgoraImage): Int

    fun clearVideoWatermarks(): Int

    fun setLocalVideoMirrorMode(mode: Int): Int

    /**
     * Takes one string, while getParameter below takes both a key and a value and returns a
     * nullable string.
     */
    fun setParameters(parameters: String): Int

    fun enableAudio(): Int

    fun pauseAudio(): Int

    fun resumeAudio(): Int

    fun disableVideo(): Int

    fun enableVideo(): Int

    /**
     * Accepts null as well as a configuration object.
     */
    fun setVideoEncoderConfiguration(configuration: VideoEncoderConfiguration?): Int

    /**
     * This overload takes explicit width, height, frame rate and bitrate; the next one takes a
     * single profile number plus a width/height swap flag.
     */
    fun setVideoProfile(
        width: Int,
        height: Int,
        frameRate: Int,
        bitrate: Int
    ): Int

    fun setVideoProfile(
        profile: Int,
        swapWidthAndHeight: Boolean
    ): Int

    fun setHighQualityAudioParameters(
        fullband: Boolean,
        stereo: Boolean,
        fullBitrate: Boolean
    ): Int

    fun setVideoQualityParameters(preferFrameRateOverImageQuality: Boolean): Int

    fun setAudioProfile(
        profile: Int,
        scenario: Int
    ): Int

    fun enableDualStreamMode(enabled: Boolean): Int

    fun setRemoteVideoStreamType(
        uid: Int,
        streamType: Int
    ): Int

    fun setRemoteDefaultVideoStreamType(streamType: Int): Int

    fun setupLocalVideo(canvas: VideoCanvas?): Int

    fun setupRemoteVideo(canvas: VideoCanvas?): Int

    fun switchChannel(
        token: String,
        channel: String
    ): Int

    fun playEffect(
        soundId: Int,
        filePath: String?,
        cycle: Int,
        pitch: Double,
        pan: Double,
        gain: Double,
        publish: Boolean
    ): Int

    /**
     * The two overloads differ only by the extra startPos argument.
     */
    fun startAudioMixing(
        path: String,
        loopback: Boolean,
        replace: Boolean,
        cycle: Int
    ): Int

    fun startAudioMixing(
        filePath: String,
        loopback: Boolean,
        replace: Boolean,
        cycle: Int,
        startPos: Int
    ): Int

    fun stopAudioMixing(): Int

    /**
     * Nullable, so callers must handle a missing service type.
     */
    fun getRtcType(): RtcServiceType?

    fun setMixedAudioFrameParameters(
        sampleRate: Int,
        bufferSize: Int
    ): Int

    /**
     * The recording and playback setters take a channel count and a mode or record type, while
     * setMixedAudioFrameParameters above takes only a sample rate and a buffer size.
     */
    fun setRecordingAudioFrameParameters(
        sampleRate: Int,
        channel: Int,
        recordType: Int,
        bufferSize: Int
    ): Int

    fun setPlaybackAudioFrameParameters(
        sampleRate: Int,
        channel: Int,
        mode: Int,
        bufferSize: Int
    ): Int

    /**
     * The secret and the mode are separate string settings, each set by its own call.
     */
    fun setEncryptionSecret(encryptionKey: String): Int
    fun setEncryptionMode(encryptionMode: String): Int

    fun stopEchoTest(): Int

    fun startEchoTest(): Int

    /**
     * Overload of startEchoTest that adds an interval in seconds.
     */
    fun startEchoTest(intervalInSeconds: Int): Int

    fun setPreferHeadset(enable: Boolean)

    fun setDefaultMuteAllRemoteVideoStreams(mute: Boolean): Int

    fun enableLocalAudio(enabled: Boolean): Int

    fun enableWebSdkInteroperability(enabled: Boolean): Int

    fun muteLocalVideoStream(muted: Boolean): Int

    fun adjustRecordingSignalVolume(volume: Int): Int

    fun adjustPlaybackSignalVolume(volume: Int): Int

    fun startAudioRecording(
        path: String,
        sampleRate: Int,
        quality: Int
    ): Int

    /**
     * Same as the overload above without the sampleRate argument.
     */
    fun startAudioRecording(
        path: String,
        quality: Int
    ): Int

    fun stopAudioRecording(): Int

    fun useExternalAudioDevice(): Int

    fun pushExternalAudioFrame(
        data: ByteArray,
        timestamp: Long
    ): Int

    /**
     * The caller supplies both the buffer and lengthInByte, so this signature does not take the
     * length from data.size.
     */
    fun pullPlaybackAudioFrame(
        data: ByteArray,
        lengthInByte: Int
    ): Int

    /**
     * Returns nothing, so it gives the caller no status to check.
     */
    fun setExternalVideoSource(
        enable: Boolean,
        useTexture: Boolean,
        pushMode: Boolean
    )

    fun renewToken(token: String): Int

    fun createDataStream(reliable: Boolean, ordered: Boolean): Int

    fun getParameter(key: String, value: String): String?

    fun startLastmileProbeTest(config: LastmileProbeConfig): Int

    fun stopLastmileProbeTest(): Int

    /**
     * The signature permits passing null as the observer.
     */
    fun registerAudioFrameObserver(observer: IAudioFrameObserver?): Int

    fun startDumpVideoReceiveTrack(uid: Int): Int

    fun stopDumpVideoReceiveTrack(): Int

    fun disableLastmileTest(): Int

    fun enableLastmileTest(): Int

    fun setRemoteSubscribeFallbackOption(option: Int): Int

    /**
     * addHandler and removeHandler return nothing and take the same handler type.
     */
    fun addHandler(handler: IRtcEngineEventHandler)

    fun complain(callId: String, description: String): Int

    /**
     * Returns Boolean, unlike most setters here, which return Int.
     */
    fun enableHighPerfWifiMode(enable: Boolean): Boolean

    fun enableSoundPositionIndication(enabled: Boolean): Int

    fun getCallId(): String?

    fun getConnectionState(): Int

    /**
     * Both user-info lookups take a caller-supplied UserInfo alongside the lookup key.
     */
    fun getUserInfoByUid(uid: Int, userInfo: UserInfo): Int

    fun getUserInfoByUserAccount(userAccount: String, userInfo: UserInfo): Int

    fun isSpeakerphoneEnabled(): Boolean

    fun isTextureEncodeSupported(): Boolean

    fun leaveRtcChannel(channel: RtcChannel)

    fun monitorBluetoothHeadsetEvent(monitor: Boolean)

    fun monitorHeadsetEvent(monitor: Boolean)

    fun muteAllRemoteVideoStreams(mute: Boolean): Int

    fun muteRemoteVideoStream(uid: Int, muted: Boolean): Int

    fun onCameraDidReady()

    fun onUserVideoAvailable()

    fun rate(callId: String, rating: Int, description: String): Int

    fun removeHandler(handler: IRtcEngineEventHandler)

    fun setBeautyEffectOptions(enabled: Boolean, options: BeautyOptions): Int

    fun setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker: Boolean): Int

    fun setDefaultMuteAllRemoteAudioStreams(mute: Boolean): Int

    /**
     * Sink and source take the same enabled flag, sample rate and channel count.
     */
    fun setExternalAudioSink(enabled: Boolean, sampleRate: Int, channels: Int): Int

    fun setExternalAudioSource(enabled: Boolean, sampleRate: Int, channels: Int): Int

    fun setLocalPublishFallbackOption(option: Int): Int

    fun setLocalVideoRenderer(render: IVideoSink): Int

    fun setLocalVoiceChanger(voiceChanger: Int): Int

    fun setLocalVoiceReverbPreset(preset: Int): Int

    fun setLogFile(filePath: String): Int

    fun setLogFileSize(fileSizeInKBytes: Int): Int

    fun setLogFilter(filter: Int): Int

    fun setRemoteUserPriority(uid: Int, userPriority: Int): Int

    fun setRemoteVideoRenderer(uid: Int, render: IVideoSink): Int

    fun setVideoSource(source: IVideoSource): Int

    fun startChannelMediaRelay(config: ChannelMediaRelayConfiguration): Int

    fun stopChannelMediaRelay(): Int

    fun switchMusicType(filePath: String, position: Int): Int

    fun updateChannelMediaRelay(config: ChannelMediaRelayConfiguration): Int
}
