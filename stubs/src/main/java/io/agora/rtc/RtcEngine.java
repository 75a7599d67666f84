// Stand-in for the Agora RTC SDK 3.x engine (io.agora.rtc.RtcEngine), which is a native media engine
// and not served. Plain stand-in: no audio or video is captured, sent or played. It keeps the call
// state the app reads back (joined channel, role, speakerphone) and reports join, leave and role
// changes to the event handlers on the main thread, as the engine would. Other calls answer 0 (OK).
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import io.agora.rtc.internal.LastmileProbeConfig;
import io.agora.rtc.live.LiveInjectStreamConfig;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.mediaio.IVideoSink;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.models.UserInfo;
import io.agora.rtc.video.AgoraImage;
import io.agora.rtc.video.AgoraVideoFrame;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.CameraCapturerConfiguration;
import io.agora.rtc.video.ChannelMediaRelayConfiguration;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.agora.rtc.video.WatermarkOptions;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RtcEngine {
    private static RtcEngine sInstance;
    private final List<IRtcEngineEventHandler> handlers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String channel;
    private int uid;
    private int role = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean speakerphone = true;

    protected RtcEngine(IRtcEngineEventHandler handler) {
        if (handler != null) handlers.add(handler);
    }

    /**
     * The context and app ID are ignored here, while the SDK uses them to start its native engine.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (sInstance == null) sInstance = new RtcEngine(handler);
        return sInstance;
    }

    public static synchronized void destroy() {
        sInstance = null;
    }

    /**
     * A fixed text here, not the SDK's real version number.
     */
    public static String getSdkVersion() { return "3.x stand-in"; }

    public static TextureView CreateTextureView(Context context) { return new TextureView(context); }

    private interface Event { void send(IRtcEngineEventHandler h); }

    private void report(Event event) {
        mainHandler.post(() -> { for (IRtcEngineEventHandler h : handlers) event.send(h); });
    }

    public void addHandler(IRtcEngineEventHandler handler) { handlers.add(handler); }

    public void removeHandler(IRtcEngineEventHandler handler) { handlers.remove(handler); }

    /**
     * Only a null or empty name is rejected here, while the SDK also limits the name's length and
     * characters. The uid is stored and reported as given, so passing 0 reports 0, whereas the SDK
     * assigns a uid when 0 is passed and reports that one.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) return Constants.ERR_INVALID_ARGUMENT;
        channel = channelName;
        uid = optionalUid;
        report(h -> h.onJoinChannelSuccess(channelName, optionalUid, 0));
        return Constants.ERR_OK;
    }

    /**
     * The account is passed on only as extra info and the reported uid is 0, unlike the SDK, which
     * assigns a uid for the account.
     */
    public int joinChannelWithUserAccount(String token, String channelName, String userAccount) {
        return joinChannel(token, channelName, userAccount, 0);
    }

    public int leaveChannel() {
        if (channel != null) {
            channel = null;
            report(h -> h.onLeaveChannel(new IRtcEngineEventHandler.RtcStats()));
        }
        return Constants.ERR_OK;
    }

    public int setClientRole(int newRole) {
        int oldRole = role;
        role = newRole;
        if (channel != null && oldRole != newRole) report(h -> h.onClientRoleChanged(oldRole, newRole));
        return Constants.ERR_OK;
    }

    /**
     * Only connected or disconnected here; the SDK also reports connecting, reconnecting and
     * failed states.
     */
    public int getConnectionState() {
        return channel != null ? Constants.CONNECTION_STATE_CONNECTED : Constants.CONNECTION_STATE_DISCONNECTED;
    }

    public int setEnableSpeakerphone(boolean enabled) { speakerphone = enabled; return 0; }

    public boolean isSpeakerphoneEnabled() { return speakerphone; }

    public RtcChannel createRtcChannel(String channelId) { return new RtcChannel(channelId); }

    /**
     * Returns null here, unlike the SDK, which gives a working effect manager, so any call on the
     * result throws a NullPointerException.
     */
    public IAudioEffectManager getAudioEffectManager() { return null; }

    /**
     * From here down no call has any effect. Int calls answer 0, the SDK's success code, without
     * the argument checks or events the SDK would give. Getters give 0, null or false rather than
     * values from an engine.
     */
    public int addInjectStreamUrl(String url, LiveInjectStreamConfig config) { return 0; }
    public int addPublishStreamUrl(String url, boolean transcodingEnabled) { return 0; }
    public int addVideoWatermark(AgoraImage image) { return 0; }
    public int addVideoWatermark(String filePath, WatermarkOptions watermarkOptions) { return 0; }
    public int adjustAudioMixingPlayoutVolume(int volume) { return 0; }
    public int adjustAudioMixingPublishVolume(int volume) { return 0; }
    public int adjustAudioMixingVolume(int volume) { return 0; }
    public int adjustPlaybackSignalVolume(int volume) { return 0; }
    public int adjustRecordingSignalVolume(int volume) { return 0; }
    public int clearVideoWatermarks() { return 0; }
    public int complain(String callId, String description) { return 0; }
    public int createDataStream(boolean reliable, boolean ordered) { return 0; }
    public int disableAudio() { return 0; }
    public int disableLastmileTest() { return 0; }
    public int disableVideo() { return 0; }
    public int enableAudio() { return 0; }
    public int enableAudioQualityIndication(boolean enabled) { return 0; }
    public int enableAudioVolumeIndication(int interval, int smooth, boolean report_vad) { return 0; }
    public int enableDualStreamMode(boolean enabled) { return 0; }
    public boolean enableHighPerfWifiMode(boolean enabled) { return false; }
    public int enableInEarMonitoring(boolean enabled) { return 0; }
    public int enableLastmileTest() { return 0; }
    public int enableLocalAudio(boolean enabled) { return 0; }
    public int enableLocalVideo(boolean enabled) { return 0; }
    public int enableSoundPositionIndication(boolean enabled) { return 0; }
    public int enableVideo() { return 0; }
    public int enableWebSdkInteroperability(boolean enabled) { return 0; }
    public int getAudioMixingCurrentPosition() { return 0; }
    public int getAudioMixingDuration() { return 0; }
    public int getAudioMixingPlayoutVolume() { return 0; }
    public int getAudioMixingPublishVolume() { return 0; }
    public String getCallId() { return null; }
    public float getCameraMaxZoomFactor() { return 0f; }
    public long getNativeHandle() { return 0L; }
    public String getParameter(String parameter, String options) { return null; }
    public int getUserInfoByUid(int uid, UserInfo userInfo) { return 0; }
    public int getUserInfoByUserAccount(String userAccount, UserInfo userInfo) { return 0; }
    public boolean isCameraAutoFocusFaceModeSupported() { return false; }
    public boolean isCameraExposurePositionSupported() { return false; }
    public boolean isCameraFocusSupported() { return false; }
    public boolean isCameraTorchSupported() { return false; }
    public boolean isCameraZoomSupported() { return false; }
    public boolean isTextureEncodeSupported() { return false; }
    public void monitorBluetoothHeadsetEvent(boolean enabled) { }
    public void monitorHeadsetEvent(boolean enabled) { }
    public int muteAllRemoteAudioStreams(boolean muted) { return 0; }
    public int muteAllRemoteVideoStreams(boolean muted) { return 0; }
    public int muteLocalAudioStream(boolean muted) { return 0; }
    public int muteLocalVideoStream(boolean muted) { return 0; }
    public int muteRemoteAudioStream(int uid, boolean muted) { return 0; }
    public int muteRemoteVideoStream(int uid, boolean muted) { return 0; }
    public int pauseAudio() { return 0; }
    public int pauseAudioMixing() { return 0; }
    public int pullPlaybackAudioFrame(byte[] data, int lengthInByte) { return 0; }
    public int pushExternalAudioFrame(byte[] data, long timeStamp) { return 0; }
    /**
     * False here, whereas the SDK returns true when it accepts the frame.
     */
    public boolean pushExternalVideoFrame(AgoraVideoFrame frame) { return false; }
    public int rate(String callId, int rating, String description) { return 0; }
    public int registerAudioFrameObserver(IAudioFrameObserver observer) { return 0; }
    public int registerLocalUserAccount(String appId, String userAccount) { return 0; }
    public int registerMediaMetadataObserver(IMetadataObserver observer, int type) { return 0; }
    public int removeInjectStreamUrl(String url) { return 0; }
    public int removePublishStreamUrl(String url) { return 0; }
    public int renewToken(String token) { return 0; }
    public int resumeAudio() { return 0; }
    public int resumeAudioMixing() { return 0; }
    public int sendStreamMessage(int streamId, byte[] data) { return 0; }
    public int setAudioMixingPosition(int pos) { return 0; }
    public int setAudioProfile(int profile, int scenario) { return 0; }
    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) { return 0; }
    public int setCameraAutoFocusFaceModeEnabled(boolean enabled) { return 0; }
    public int setCameraCapturerConfiguration(CameraCapturerConfiguration config) { return 0; }
    public int setCameraExposurePosition(float positionXinView, float positionYinView) { return 0; }
    public int setCameraFocusPositionInPreview(float positionX, float positionY) { return 0; }
    public int setCameraTorchOn(boolean isOn) { return 0; }
    public int setCameraZoomFactor(float factor) { return 0; }
    public int setChannelProfile(int profile) { return 0; }
    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) { return 0; }
    public int setDefaultMuteAllRemoteAudioStreams(boolean mute) { return 0; }
    public int setDefaultMuteAllRemoteVideoStreams(boolean mute) { return 0; }
    public int setEncryptionMode(String mode) { return 0; }
    public int setEncryptionSecret(String secret) { return 0; }
    public int setExternalAudioSink(boolean enabled, int sampleRate, int channels) { return 0; }
    public int setExternalAudioSource(boolean enabled, int sampleRate, int channels) { return 0; }
    public void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode) { }
    public int setHighQualityAudioParameters(boolean fullband, boolean stereo, boolean fullBitrate) { return 0; }
    public int setInEarMonitoringVolume(int volume) { return 0; }
    public int setLiveTranscoding(LiveTranscoding transcoding) { return 0; }
    public int setLocalPublishFallbackOption(int option) { return 0; }
    public int setLocalRenderMode(int renderMode) { return 0; }
    public int setLocalVideoMirrorMode(int mirrorMode) { return 0; }
    public int setLocalVideoRenderer(IVideoSink render) { return 0; }
    public int setLocalVoiceChanger(int voiceChanger) { return 0; }
    public int setLocalVoiceEqualization(int bandFrequency, int bandGain) { return 0; }
    public int setLocalVoicePitch(double pitch) { return 0; }
    public int setLocalVoiceReverb(int reverb_key, int value) { return 0; }
    public int setLocalVoiceReverbPreset(int preset) { return 0; }
    public int setLogFile(String filePath) { return 0; }
    public int setLogFileSize(int fileSizeInKBytes) { return 0; }
    public int setLogFilter(int filter) { return 0; }
    public int setMixedAudioFrameParameters(int sampleRate, int samplesPerCall) { return 0; }
    public int setParameters(String parameters) { return 0; }
    public int setPlaybackAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall) { return 0; }
    public void setPreferHeadset(boolean enabled) { }
    public int setRecordingAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall) { return 0; }
    public int setRemoteDefaultVideoStreamType(int streamType) { return 0; }
    public int setRemoteRenderMode(int uid, int renderMode) { return 0; }
    public int setRemoteSubscribeFallbackOption(int option) { return 0; }
    public int setRemoteUserPriority(int uid, int userPriority) { return 0; }
    public int setRemoteVideoRenderer(int uid, IVideoSink render) { return 0; }
    public int setRemoteVideoStreamType(int uid, int streamType) { return 0; }
    public int setRemoteVoicePosition(int uid, double pan, double gain) { return 0; }
    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) { return 0; }
    public int setVideoProfile(int profile, boolean swapWidthAndHeight) { return 0; }
    public int setVideoProfile(int width, int height, int frameRate, int bitRate) { return 0; }
    public int setVideoQualityParameters(boolean preferFrameRateOverImageQuality) { return 0; }
    public int setVideoSource(IVideoSource source) { return 0; }
    public int setupLocalVideo(VideoCanvas canvas) { return 0; }
    public int setupRemoteVideo(VideoCanvas canvas) { return 0; }
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle, int startPos) { return 0; }
    public int startAudioRecording(String filePath, int quality) { return 0; }
    public int startAudioRecording(String filePath, int sampleRate, int quality) { return 0; }
    public int startChannelMediaRelay(ChannelMediaRelayConfiguration configuration) { return 0; }
    public int startDumpVideoReceiveTrack(int channelId, String p1) { return 0; }
    public int startEchoTest() { return 0; }
    public int startEchoTest(int intervalInSeconds) { return 0; }
    public int startLastmileProbeTest(LastmileProbeConfig config) { return 0; }
    public int startPreview() { return 0; }
    public int stopAudioMixing() { return 0; }
    public int stopAudioRecording() { return 0; }
    public int stopChannelMediaRelay() { return 0; }
    public int stopDumpVideoReceiveTrack() { return 0; }
    public int stopEchoTest() { return 0; }
    public int stopLastmileProbeTest() { return 0; }
    public int stopPreview() { return 0; }
    public int switchCamera() { return 0; }
    public int switchChannel(String channelName, String token) { return 0; }
    public int updateChannelMediaRelay(ChannelMediaRelayConfiguration configuration) { return 0; }
    public int useExternalAudioDevice() { return 0; }
}
