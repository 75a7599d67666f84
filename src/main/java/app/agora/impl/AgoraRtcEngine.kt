/*
 * Wraps one Agora RtcEngine behind the RtcEngineStub interface and keeps a process-wide instance
 * in the companion object. Construction creates the SDK engine with an RtcEventForwarder built
 * from the caller's listener, so SDK callbacks reach that listener. A failed create is logged and
 * rethrown. Callers normally get the instance from getOrCreateSharedInstance, then use the
 * overrides, most of which hand their arguments to the engine and return its result unchanged.
 * They finish with releaseSharedInstance, which destroys the SDK engine before dropping the
 * reference. A few methods add behavior: playEffect goes through the audio effect manager,
 * setChannelProfile discards the SDK result, and switchMusicType pauses mixing and then restarts
 * it at a given position.
 */
package app.agora.impl

import android.content.Context
import android.util.Log
import android.view.TextureView
import app.log2.Log2
import app.rtc.engine.RtcEngineStub
import app.rtc.engine.RtcEventForwarder
import app.rtc.engine.RtcEventListener
import io.agora.rtc.IAudioEffectManager
import io.agora.rtc.IAudioFrameObserver
import io.agora.rtc.IMetadataObserver
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcChannel
import io.agora.rtc.RtcEngine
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

/** Agora RtcEngine の中継クラス.
 *
 * Rtcの初期化を行う. singleton. */
class AgoraRtcEngine(context: Context, appId: String, listener: RtcEventListener) : RtcEngineStub() {
    /**
     * Assigned once in init and never reassigned. Every forwarding method below calls it, so no
     * instance with an unset engine can exist: if creation threw, the constructor threw too.
     */
    private val engine: RtcEngine
    /**
     * Declared before the init block, so Kotlin initializes it first and it is already set when
     * RtcEngine.create receives it. Each engine callback passes through this forwarder to the
     * listener given to the constructor.
     */
    private val eventHandler: IRtcEngineEventHandler = RtcEventForwarder(listener)

    companion object {
        // Log tag used by init and joinChannel.
        const val TAG = "a"

        // singleton
        private var instance: AgoraRtcEngine? = null

        // Read-only view of the stored instance. It is null before the first
        // getOrCreateSharedInstance and again after releaseSharedInstance.
        val sharedInstance: AgoraRtcEngine?
            get() = instance

        // Replaces the stored reference without calling uninit on the previous one, so an engine
        // replaced this way is not destroyed by this call.
        fun setSharedInstance(rtcEngine: AgoraRtcEngine?) {
            instance = rtcEngine
        }

        // Static helper that asks the SDK for a TextureView. It needs no engine instance, so it
        // can be called before the shared instance exists.
        fun createTextureView(context: Context): TextureView {
            return RtcEngine.CreateTextureView(context)
        }

        // Builds the instance only when none is stored. When one already exists, the given
        // context, appId and listener are ignored, and that listener is never attached to the
        // engine. If construction fails, the RuntimeException from init propagates and nothing is
        // stored.
        fun getOrCreateSharedInstance(context: Context, appId: String, listener: RtcEventListener): AgoraRtcEngine? {
            if (sharedInstance == null) {
                setSharedInstance(AgoraRtcEngine(context, appId, listener))
            }
            return sharedInstance
        }

        // Calls uninit before clearing the reference, so the SDK engine is destroyed while it is
        // still reachable. With no instance stored it only sets null again, so a second call does
        // nothing more than the first.
        fun releaseSharedInstance() {
            if (sharedInstance != null) {
                sharedInstance!!.uninit()
            }
            setSharedInstance(null)
        }
    }

    init {
        // Any Exception from RtcEngine.create is logged with its stack trace and rethrown as a
        // RuntimeException whose message also carries that trace, so construction never completes
        // without an engine.
        engine = try {
            RtcEngine.create(context, appId, eventHandler)
        } catch (e: Exception) {
            Log.e(TAG, Log.getStackTraceString(e))
            throw RuntimeException("""
    NEED TO check rtc sdk init fatal error
    ${Log.getStackTraceString(e)}
    """.trimIndent()
            )
        }

    }

    /**
     * Registers an extra SDK event handler alongside the forwarder. Call removeHandler with the
     * same object to stop its callbacks.
     */
    override fun addHandler(handler: IRtcEngineEventHandler) {
        engine.addHandler(handler)
    }

    override fun addInjectStreamUrl(url: String, config: LiveInjectStreamConfig): Int {
        return engine.addInjectStreamUrl(url, config)
    }

    /**
     * Like most overrides here, this returns the SDK status code unchanged, so callers read
     * success or failure from the SDK's own return values.
     */
    override fun addPublishStreamUrl(url: String?, transcodingEnabled: Boolean): Int {
        return engine.addPublishStreamUrl(url, transcodingEnabled)
    }

    override fun addVideoWatermark(image: AgoraImage): Int {
        return engine.addVideoWatermark(image)
    }

    override fun adjustAudioMixingPlayoutVolume(volume: Int): Int {
        return engine.adjustAudioMixingPlayoutVolume(volume)
    }

    override fun adjustAudioMixingPublishVolume(volume: Int): Int {
        return engine.adjustAudioMixingPublishVolume(volume)
    }

    /**
     * Sets the mixing volume in one call, while the two adjust methods above set the playout and
     * publish sides separately.
     */
    override fun adjustAudioMixingVolume(volume: Int): Int {
        return engine.adjustAudioMixingVolume(volume)
    }

    override fun adjustPlaybackSignalVolume(volume: Int): Int {
        return engine.adjustPlaybackSignalVolume(volume)
    }

    override fun adjustRecordingSignalVolume(volume: Int): Int {
        return engine.adjustRecordingSignalVolume(volume)
    }

    override fun clearVideoWatermarks(): Int {
        return engine.clearVideoWatermarks()
    }

    override fun complain(callId: String, description: String): Int {
        return engine.complain(callId, description)
    }

    /**
     * Returns the SDK's result as-is. The same integer is what sendStreamMessage later takes as
     * streamId.
     */
    override fun createDataStream(reliable: Boolean, ordered: Boolean): Int {
        return engine.createDataStream(reliable, ordered)
    }

    /**
     * The returned channel is held by the caller. destroyRtcChannel and leaveRtcChannel act on
     * that object directly rather than through engine.
     */
    override fun createRtcChannel(channelId: String): RtcChannel {
        return engine.createRtcChannel(channelId)
    }

    /**
     * Calls destroy on the given channel itself and does not touch the engine reference.
     */
    override fun destroyRtcChannel(rtcChannel: RtcChannel) {
        rtcChannel.destroy()
    }

    override fun disableAudio(): Int {
        return engine.disableAudio()
    }

    override fun disableLastmileTest(): Int {
        return engine.disableLastmileTest()
    }

    override fun disableVideo(): Int {
        return engine.disableVideo()
    }

    override fun enableAudio(): Int {
        return engine.enableAudio()
    }

    override fun enableAudioQualityIndication(enabled: Boolean): Int {
        return engine.enableAudioQualityIndication(enabled)
    }

    override fun enableAudioVolumeIndication(interval: Int, smooth: Int, report_vad: Boolean): Int {
        return engine.enableAudioVolumeIndication(interval, smooth, report_vad)
    }

    override fun enableDualStreamMode(enabled: Boolean): Int {
        return engine.enableDualStreamMode(enabled)
    }

    override fun enableHighPerfWifiMode(enabled: Boolean): Boolean {
        return engine.enableHighPerfWifiMode(enabled)
    }

    override fun enableInEarMonitoring(enabled: Boolean): Int {
        return engine.enableInEarMonitoring(enabled)
    }

    override fun enableLastmileTest(): Int {
        return engine.enableLastmileTest()
    }

    override fun enableLocalAudio(enabled: Boolean): Int {
        return engine.enableLocalAudio(enabled)
    }

    override fun enableLocalVideo(enabled: Boolean): Int {
        return engine.enableLocalVideo(enabled)
    }

    override fun enableSoundPositionIndication(enabled: Boolean): Int {
        return engine.enableSoundPositionIndication(enabled)
    }

    override fun enableVideo(): Int {
        return engine.enableVideo()
    }

    override fun enableWebSdkInteroperability(enabled: Boolean): Int {
        return engine.enableWebSdkInteroperability(enabled)
    }

    /**
     * Property read that may yield null. playEffect reads the same manager and checks it before
     * use.
     */
    override fun getAudioEffectManager(): IAudioEffectManager? {
        return engine.audioEffectManager
    }

    override fun getAudioMixingCurrentPosition(): Int {
        return engine.audioMixingCurrentPosition
    }

    override fun getAudioMixingDuration(): Int {
        return engine.audioMixingDuration
    }

    override fun getAudioMixingPlayoutVolume(): Int {
        return engine.audioMixingPlayoutVolume
    }

    override fun getAudioMixingPublishVolume(): Int {
        return engine.audioMixingPublishVolume
    }

    /**
     * The getters from here on use Kotlin property syntax over the SDK's Java getters and return
     * the values as-is.
     */
    override fun getCallId(): String {
        return engine.callId
    }

    override fun getCameraMaxZoomFactor(): Float {
        return engine.cameraMaxZoomFactor
    }

    override fun getConnectionState(): Int {
        return engine.connectionState
    }


    override fun getNativeHandle(): Long {
        return engine.nativeHandle
    }

    override fun getParameter(parameter: String, options: String): String? {
        return engine.getParameter(parameter, options)
    }

    /**
     * The uid and the caller's UserInfo object are both handed to the SDK. Only the status code
     * comes back as the return value.
     */
    override fun getUserInfoByUid(uid: Int, userInfo: UserInfo): Int {
        return engine.getUserInfoByUid(uid, userInfo)
    }

    override fun getUserInfoByUserAccount(userAccount: String, userInfo: UserInfo): Int {
        return engine.getUserInfoByUserAccount(userAccount, userInfo)
    }

    override fun isCameraAutoFocusFaceModeSupported(): Boolean {
        return engine.isCameraAutoFocusFaceModeSupported
    }

    override fun isCameraExposurePositionSupported(): Boolean {
        return engine.isCameraExposurePositionSupported
    }

    override fun isCameraFocusSupported(): Boolean {
        return engine.isCameraFocusSupported
    }

    override fun isCameraTorchSupported(): Boolean {
        return engine.isCameraTorchSupported
    }

    override fun isCameraZoomSupported(): Boolean {
        return engine.isCameraZoomSupported
    }

    override fun isSpeakerphoneEnabled(): Boolean {
        return engine.isSpeakerphoneEnabled
    }

    override fun isTextureEncodeSupported(): Boolean {
        return engine.isTextureEncodeSupported()
    }

    override fun joinChannel(token: String?, channel: String?, optionalInfo: String?, optionalUid: Int): Int {
        // Logs the SDK version through Log2 on every join before delegating, so each join attempt
        // leaves a version record.
        Log2.info(TAG, "joinChannel :: agoraVersion = " + RtcEngine.getSdkVersion())
        return engine.joinChannel(token, channel, optionalInfo, optionalUid)
    }

    override fun joinChannelWithUserAccount(token: String?, channel: String, userAccount: String?): Int {
        return engine.joinChannelWithUserAccount(token, channel, userAccount)
    }

    override fun leaveChannel(): Int {
        return engine.leaveChannel()
    }

    /**
     * Leaves only the given channel object. leaveChannel above calls the engine instead.
     */
    override fun leaveRtcChannel(rtcChannel: RtcChannel) {
        rtcChannel.leaveChannel()
    }

    override fun monitorBluetoothHeadsetEvent(enabled: Boolean) {
        engine.monitorBluetoothHeadsetEvent(enabled)
    }

    override fun monitorHeadsetEvent(enabled: Boolean) {
        engine.monitorHeadsetEvent(enabled)
    }

    override fun muteAllRemoteAudioStreams(muted: Boolean): Int {
        return engine.muteAllRemoteAudioStreams(muted)
    }

    override fun muteAllRemoteVideoStreams(muted: Boolean): Int {
        return engine.muteAllRemoteVideoStreams(muted)
    }

    override fun muteLocalAudioStream(muted: Boolean): Int {
        return engine.muteLocalAudioStream(muted)
    }

    override fun muteLocalVideoStream(muted: Boolean): Int {
        return engine.muteLocalVideoStream(muted)
    }

    override fun muteRemoteAudioStream(uid: Int, muted: Boolean): Int {
        return engine.muteRemoteAudioStream(uid, muted)
    }

    override fun muteRemoteVideoStream(uid: Int, muted: Boolean): Int {
        return engine.muteRemoteVideoStream(uid, muted)
    }

    override fun pauseAudio(): Int {
        return engine.pauseAudio()
    }

    override fun pauseAudioMixing(): Int {
        return engine.pauseAudioMixing()
    }

    override fun playEffect(soundId: Int, filePath: String?, loopCount: Int, pitch: Double, pan: Double, gain: Double, publish: Boolean): Int {
        if (engine != null) {
            // Effects are played through the audio effect manager rather than directly on engine.
            // The manager's result code is returned as-is.
            val manager = engine.getAudioEffectManager()
            if (manager != null) {
                return manager.playEffect(soundId, filePath, loopCount, pitch, pan, gain, publish)
            }
        }
        // Callers get -1 when no effect manager is available, and no SDK call is made in that
        // case.
        return -1
    }

    override fun pullPlaybackAudioFrame(data: ByteArray, lengthInByte: Int): Int {
        // The caller's buffer and byte length go to the SDK unchanged. No size check happens in
        // this wrapper.
        return engine.pullPlaybackAudioFrame(data, lengthInByte)
    }

    override fun pushExternalAudioFrame(data: ByteArray, timeStamp: Long): Int {
        // Raw bytes and the caller's timestamp are forwarded without conversion or checking.
        return engine.pushExternalAudioFrame(data, timeStamp)
    }

    override fun pushExternalVideoFrame(frame: AgoraVideoFrame): Boolean {
        return engine.pushExternalVideoFrame(frame)
    }

    override fun rate(callId: String, rating: Int, description: String): Int {
        return engine.rate(callId, rating, description)
    }

    override fun registerAudioFrameObserver(observer: IAudioFrameObserver?): Int {
        return engine.registerAudioFrameObserver(observer)
    }

    override fun registerLocalUserAccount(appId: String, userAccount: String): Int {
        return engine.registerLocalUserAccount(appId, userAccount)
    }

    override fun registerMediaMetadataObserver(observer: IMetadataObserver, type: Int): Int {
        return engine.registerMediaMetadataObserver(observer, type)
    }

    /**
     * Counterpart of addHandler. The forwarder installed at creation stays registered.
     */
    override fun removeHandler(handler: IRtcEngineEventHandler) {
        engine.removeHandler(handler)
    }

    override fun removeInjectStreamUrl(url: String): Int {
        return engine.removeInjectStreamUrl(url)
    }

    override fun removePublishStreamUrl(url: String?): Int {
        return engine.removePublishStreamUrl(url)
    }

    override fun renewToken(token: String): Int {
        return engine.renewToken(token)
    }

    override fun resumeAudio(): Int {
        return engine.resumeAudio()
    }

    override fun resumeAudioMixing(): Int {
        return engine.resumeAudioMixing()
    }

    /**
     * streamId is the value returned by createDataStream. The byte array is sent as given.
     */
    override fun sendStreamMessage(streamId: Int, data: ByteArray): Int {
        return engine.sendStreamMessage(streamId, data)
    }

    override fun setAudioMixingPosition(position: Int): Int {
        return engine.setAudioMixingPosition(position)
    }

    override fun setAudioProfile(profile: Int, scenario: Int): Int {
        return engine.setAudioProfile(profile, scenario)
    }

    override fun setBeautyEffectOptions(enabled: Boolean, options: BeautyOptions): Int {
        return engine.setBeautyEffectOptions(enabled, options)
    }

    override fun setCameraAutoFocusFaceModeEnabled(enabled: Boolean): Int {
        return engine.setCameraAutoFocusFaceModeEnabled(enabled)
    }

    override fun setCameraCapturerConfiguration(config: CameraCapturerConfiguration): Int {
        return engine.setCameraCapturerConfiguration(config)
    }

    override fun setCameraExposurePosition(positionXinView: Float, positionYinView: Float): Int {
        return engine.setCameraExposurePosition(positionXinView, positionYinView)
    }

    override fun setCameraFocusPositionInPreview(positionX: Float, positionY: Float): Int {
        return engine.setCameraFocusPositionInPreview(positionX, positionY)
    }

    override fun setCameraTorchOn(isOn: Boolean): Int {
        return engine.setCameraTorchOn(isOn)
    }

    override fun setCameraZoomFactor(factor: Float): Int {
        return engine.setCameraZoomFactor(factor)
    }

    override fun setChannelProfile(profile: Int): Int {
        // The SDK's return value is discarded, so this override reports 0 whatever the engine
        // returned.
        engine.setChannelProfile(profile)
        return 0
    }

    override fun setClientRole(role: Int): Int {
        return engine.setClientRole(role)
    }

    override fun setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker: Boolean): Int {
        return engine.setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker)
    }

    override fun setDefaultMuteAllRemoteAudioStreams(mute: Boolean): Int {
        return engine.setDefaultMuteAllRemoteAudioStreams(mute)
    }

    override fun setDefaultMuteAllRemoteVideoStreams(mute: Boolean): Int {
        return engine.setDefaultMuteAllRemoteVideoStreams(mute)
    }

    override fun setEnableSpeakerphone(enabled: Boolean): Int {
        return engine.setEnableSpeakerphone(enabled)
    }

    override fun setEncryptionMode(mode: String): Int {
        return engine.setEncryptionMode(mode)
    }

    override fun setEncryptionSecret(secret: String): Int {
        return engine.setEncryptionSecret(secret)
    }

    override fun setExternalAudioSink(enabled: Boolean, sampleRate: Int, channels: Int): Int {
        return engine.setExternalAudioSink(enabled, sampleRate, channels)
    }

    override fun setExternalAudioSource(enabled: Boolean, sampleRate: Int, channels: Int): Int {
        return engine.setExternalAudioSource(enabled, sampleRate, channels)
    }

    /**
     * This override has no return value, so no status from the SDK reaches the caller.
     */
    override fun setExternalVideoSource(enable: Boolean, useTexture: Boolean, pushMode: Boolean) {
        engine.setExternalVideoSource(enable, useTexture, pushMode)
    }

    override fun setHighQualityAudioParameters(fullband: Boolean, stereo: Boolean, fullBitrate: Boolean): Int {
        return engine.setHighQualityAudioParameters(fullband, stereo, fullBitrate)
    }

    override fun setInEarMonitoringVolume(volume: Int): Int {
        return engine.setInEarMonitoringVolume(volume)
    }

    override fun setLiveTranscoding(transcoding: LiveTranscoding?): Int {
        return engine.setLiveTranscoding(transcoding)
    }

    override fun setLocalPublishFallbackOption(option: Int): Int {
        return engine.setLocalPublishFallbackOption(option)
    }

    override fun setLocalRenderMode(renderMode: Int): Int {
        return engine.setLocalRenderMode(renderMode)
    }

    override fun setLocalVideoMirrorMode(mirrorMode: Int): Int {
        return engine.setLocalVideoMirrorMode(mirrorMode)
    }

    override fun setLocalVideoRenderer(render: IVideoSink): Int {
        return engine.setLocalVideoRenderer(render)
    }

    override fun setLocalVoiceChanger(voiceChanger: Int): Int {
        return engine.setLocalVoiceChanger(voiceChanger)
    }

    override fun setLocalVoiceEqualization(bandFrequency: Int, bandGain: Int): Int {
        return engine.setLocalVoiceEqualization(bandFrequency, bandGain)
    }

    override fun setLocalVoicePitch(pitch: Double): Int {
        return engine.setLocalVoicePitch(pitch)
    }

    override fun setLocalVoiceReverb(reverb_key: Int, value: Int): Int {
        return engine.setLocalVoiceReverb(reverb_key, value)
    }

    override fun setLocalVoiceReverbPreset(preset: Int): Int {
        return engine.setLocalVoiceReverbPreset(preset)
    }

    override fun setLogFile(filePath: String): Int {
        return engine.setLogFile(filePath)
    }

    override fun setLogFileSize(fileSizeInKBytes: Int): Int {
        return engine.setLogFileSize(fileSizeInKBytes)
    }

    override fun setLogFilter(filter: Int): Int {
        return engine.setLogFilter(filter)
    }

    override fun setMixedAudioFrameParameters(sampleRate: Int, samplesPerCall: Int): Int {
        return engine.setMixedAudioFrameParameters(sampleRate, samplesPerCall)
    }

    /**
     * The parameter string goes to the SDK unparsed.
     */
    override fun setParameters(parameters: String): Int {
        return engine.setParameters(parameters)
    }

    override fun setPlaybackAudioFrameParameters(sampleRate: Int, channel: Int, mode: Int, samplesPerCall: Int): Int {
        return engine.setPlaybackAudioFrameParameters(sampleRate, channel, mode, samplesPerCall)
    }

    /**
     * Returns whatever the engine call yields, which is Unit, so the caller gets no status here.
     */
    override fun setPreferHeadset(enabled: Boolean) {
        return engine.setPreferHeadset(enabled)
    }

    override fun setRecordingAudioFrameParameters(sampleRate: Int, channel: Int, mode: Int, samplesPerCall: Int): Int {
        return engine.setRecordingAudioFrameParameters(sampleRate, channel, mode, samplesPerCall)
    }

    override fun setRemoteDefaultVideoStreamType(streamType: Int): Int {
        return engine.setRemoteDefaultVideoStreamType(streamType)
    }

    override fun setRemoteRenderMode(uid: Int, renderMode: Int): Int {
        return engine.setRemoteRenderMode(uid, renderMode)
    }

    override fun setRemoteSubscribeFallbackOption(option: Int): Int {
        return engine.setRemoteSubscribeFallbackOption(option)
    }

    override fun setRemoteUserPriority(uid: Int, userPriority: Int): Int {
        return engine.setRemoteUserPriority(uid, userPriority)
    }

    override fun setRemoteVideoRenderer(uid: Int, render: IVideoSink): Int {
        return engine.setRemoteVideoRenderer(uid, render)
    }

    override fun setRemoteVideoStreamType(uid: Int, streamType: Int): Int {
        return engine.setRemoteVideoStreamType(uid, streamType)
    }

    override fun setRemoteVoicePosition(uid: Int, pan: Double, gain: Double): Int {
        return engine.setRemoteVoicePosition(uid, pan, gain)
    }

    /**
     * A null config is passed straight through, because no default is substituted in this wrapper.
     */
    override fun setVideoEncoderConfiguration(config: VideoEncoderConfiguration?): Int {
        return engine.setVideoEncoderConfiguration(config)
    }

    override fun setVideoProfile(profile: Int, swapWidthAndHeight: Boolean): Int {
        return engine.setVideoProfile(profile, swapWidthAndHeight)
    }

    override fun setVideoQualityParameters(preferFrameRateOverImageQuality: Boolean): Int {
        return engine.setVideoQualityParameters(preferFrameRateOverImageQuality)
    }

    override fun setVideoSource(source: IVideoSource): Int {
        return engine.setVideoSource(source)
    }

    override fun setupLocalVideo(canvas: VideoCanvas?): Int {
        return engine.setupLocalVideo(canvas)
    }

    override fun setupRemoteVideo(canvas: VideoCanvas?): Int {
        return engine.setupRemoteVideo(canvas)
    }

    override fun startAudioMixing(filePath: String, loopback: Boolean, replace: Boolean, cycle: Int): Int {
        // Supplies 0 as the start position, so mixing begins at the start of the file. The
        // five-argument overload near the end lets callers choose the start position.
        return engine.startAudioMixing(filePath, loopback, replace, cycle, 0)
    }

    override fun startAudioRecording(filePath: String, quality: Int): Int {
        return engine.startAudioRecording(filePath, quality)
    }

    override fun startChannelMediaRelay(configuration: ChannelMediaRelayConfiguration): Int {
        return engine.startChannelMediaRelay(configuration)
    }

    override fun startDumpVideoReceiveTrack(channelId: Int): Int {
        // Passes null as the SDK's second argument, so callers can supply only the channel id.
        return engine.startDumpVideoReceiveTrack(channelId, null)
    }

    override fun startEchoTest(): Int {
        return engine.startEchoTest()
    }

    override fun startLastmileProbeTest(config: LastmileProbeConfig): Int {
        return engine.startLastmileProbeTest(config)
    }

    /**
     * Preview, echo test and lastmile probe each have a matching stop method further down that
     * forwards the same way.
     */
    override fun startPreview(): Int {
        return engine.startPreview()
    }

    override fun stopAudioMixing(): Int {
        return engine.stopAudioMixing()
    }

    override fun stopAudioRecording(): Int {
        return engine.stopAudioRecording()
    }

    override fun stopChannelMediaRelay(): Int {
        return engine.stopChannelMediaRelay()
    }

    override fun stopDumpVideoReceiveTrack(): Int {
        return engine.stopDumpVideoReceiveTrack()
    }

    override fun stopEchoTest(): Int {
        return engine.stopEchoTest()
    }

    override fun stopLastmileProbeTest(): Int {
        return engine.stopLastmileProbeTest()
    }

    override fun stopPreview(): Int {
        return engine.stopPreview()
    }

    // The flag is ignored; the engine simply toggles between cameras.
    override fun switchCamera(frontCamera: Boolean): Int {
        return engine.switchCamera()
    }

    override fun switchChannel(channelName: String, token: String): Int {
        return engine.switchChannel(channelName, token)
    }

    override fun switchMusicType(filePath: String, position: Int): Int {
        // Pauses any current mixing first. Its return code is dropped, so only the restart's
        // result is reported.
        engine.pauseAudioMixing()
        // Restarts with loopback and replace off and a single cycle, beginning at position. For
        // example, switchMusicType(path, 30000) calls startAudioMixing(path, false, false, 1,
        // 30000).
        return engine.startAudioMixing(filePath, false, false, 1, position)
    }

    /**
     * Calls the static RtcEngine.destroy rather than a method on engine. releaseSharedInstance
     * calls this before clearing the stored instance, and the engine field still refers to the
     * same object afterwards.
     */
    fun uninit() {
        RtcEngine.destroy()
    }

    override fun updateChannelMediaRelay(configuration: ChannelMediaRelayConfiguration): Int {
        return engine.updateChannelMediaRelay(configuration)
    }

    override fun useExternalAudioDevice(): Int {
        return engine.useExternalAudioDevice()
    }

    /**
     * Overload that takes a file path and options instead of an AgoraImage. Both overloads end in
     * engine.addVideoWatermark.
     */
    override fun addVideoWatermark(filePath: String?, watermarkOptions: WatermarkOptions): Int {
        return engine.addVideoWatermark(filePath, watermarkOptions)
    }

    /**
     * Overload with an explicit width, height, frame rate and bitrate instead of a profile
     * constant plus a swap flag.
     */
    override fun setVideoProfile(width: Int, height: Int, frameRate: Int, bitRate: Int): Int {
        return engine.setVideoProfile(width, height, frameRate, bitRate)
    }

    /**
     * Passes startPos through, unlike the four-argument overload, which always sends 0.
     */
    override fun startAudioMixing(filePath: String, loopback: Boolean, replace: Boolean, cycle: Int, startPos: Int): Int {
        return engine.startAudioMixing(filePath, loopback, replace, cycle, startPos)
    }

    /**
     * Overload that also forwards a sample rate, while the two-argument version leaves it to the
     * SDK.
     */
    override fun startAudioRecording(filePath: String, sampleRate: Int, quality: Int): Int {
        return engine.startAudioRecording(filePath, sampleRate, quality)
    }

    /**
     * Overload that forwards an interval in seconds. The no-argument startEchoTest above calls the
     * SDK without one.
     */
    override fun startEchoTest(intervalInSeconds: Int): Int {
        return engine.startEchoTest(intervalInSeconds)
    }
}
