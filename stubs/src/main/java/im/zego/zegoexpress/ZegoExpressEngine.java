// Stand-in for the Zego Express SDK (im.zego:express-video, not served; native media engine): the
// engine. Plain stand-in: no audio or video is captured, sent or played. It reports entering and
// leaving rooms and the publish state to the event handler on the main thread, as the engine would,
// and answers mixer and CDN requests as done.
package im.zego.zegoexpress;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoMixerStartCallback;
import im.zego.zegoexpress.callback.IZegoMixerStopCallback;
import im.zego.zegoexpress.callback.IZegoPublisherUpdateCdnUrlCallback;
import im.zego.zegoexpress.constants.ZegoAudioRoute;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoReverbPreset;
import im.zego.zegoexpress.constants.ZegoRoomMode;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig;
import im.zego.zegoexpress.entity.ZegoDataRecordConfig;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoLogConfig;
import im.zego.zegoexpress.entity.ZegoMixerTask;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoPublisherConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;
import im.zego.zegoexpress.entity.ZegoWatermark;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class ZegoExpressEngine {
    private static ZegoExpressEngine sEngine;
    private final IZegoEventHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<String> rooms = new ArrayList<>();
    private String publishingStream;
    private boolean speaker = true;

    private ZegoExpressEngine(IZegoEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized ZegoExpressEngine createEngine(long appID, String appSign, boolean isTestEnv,
            ZegoScenario scenario, Application application, IZegoEventHandler eventHandler) {
        if (sEngine == null) sEngine = new ZegoExpressEngine(eventHandler);
        return sEngine;
    }

    public static synchronized void destroyEngine(Runnable callback) {
        sEngine = null;
        if (callback != null) callback.run();
    }

    public static String getVersion() { return "2.x stand-in"; }

    public static void setEngineConfig(ZegoEngineConfig config) {}

    public static void setLogConfig(ZegoLogConfig config) {}

    public static void setRoomMode(ZegoRoomMode mode) {}

    private void post(Runnable event) {
        if (handler != null) mainHandler.post(event);
    }

    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config) {
        rooms.add(roomID);
        post(() -> handler.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTED, 0, null));
    }

    public void logoutRoom() {
        for (String roomID : new ArrayList<>(rooms)) logoutRoom(roomID);
    }

    public void logoutRoom(String roomID) {
        if (rooms.remove(roomID)) post(() -> handler.onRoomStateUpdate(roomID, ZegoRoomState.DISCONNECTED, 0, null));
    }

    public void startPublishingStream(String streamID, ZegoPublisherConfig config, ZegoPublishChannel channel) {
        publishingStream = streamID;
        post(() -> handler.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISHING, 0, null));
    }

    public void stopPublishingStream() {
        String streamID = publishingStream;
        publishingStream = null;
        if (streamID != null) post(() -> handler.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, 0, null));
    }

    public void startMixerTask(ZegoMixerTask task, IZegoMixerStartCallback callback) {
        if (callback != null) callback.onMixerStartResult(0, null);
    }

    public void stopMixerTask(ZegoMixerTask task, IZegoMixerStopCallback callback) {
        if (callback != null) callback.onMixerStopResult(0);
    }

    public void addPublishCdnUrl(String streamID, String targetURL, IZegoPublisherUpdateCdnUrlCallback callback) {
        if (callback != null) callback.onPublisherUpdateCdnUrlResult(0);
    }

    public void removePublishCdnUrl(String streamID, String targetURL, IZegoPublisherUpdateCdnUrlCallback callback) {
        if (callback != null) callback.onPublisherUpdateCdnUrlResult(0);
    }

    public void setAudioRouteToSpeaker(boolean enable) { speaker = enable; }

    public ZegoAudioRoute getAudioRouteType() { return speaker ? ZegoAudioRoute.SPEAKER : ZegoAudioRoute.HEADPHONE; }

    public ZegoMediaPlayer createMediaPlayer() { return new ZegoMediaPlayer(); }

    public void destroyMediaPlayer(ZegoMediaPlayer mediaPlayer) {}

    public ZegoAudioEffectPlayer createAudioEffectPlayer() { return new ZegoAudioEffectPlayer(); }

    public void destroyAudioEffectPlayer(ZegoAudioEffectPlayer audioEffectPlayer) {}

    public void startPlayingStream(String streamID, ZegoCanvas canvas, ZegoPlayerConfig config) {}

    public void stopPlayingStream(String streamID) {}

    public void startPreview(ZegoCanvas canvas) {}

    public void stopPreview() {}

    public void enableAudioCaptureDevice(boolean enable) {}

    public void enableCamera(boolean enable) {}

    public void useFrontCamera(boolean enable) {}

    public float getCameraMaxZoomFactor() { return 1f; }

    public void setCameraZoomFactor(float factor) {}

    public void enableCustomVideoCapture(boolean enable, ZegoCustomVideoCaptureConfig config) {}

    public void setCustomVideoCaptureHandler(IZegoCustomVideoCaptureHandler handler) {}

    public void sendCustomVideoCaptureRawData(ByteBuffer data, int dataLength, ZegoVideoFrameParam params, long referenceTimeMillisecond) {}

    public void enableHeadphoneMonitor(boolean enable) {}

    public void setHeadphoneMonitorVolume(int volume) {}

    public void muteAllPlayStreamAudio(boolean mute) {}

    public void muteAllPlayStreamVideo(boolean mute) {}

    public void mutePlayStreamAudio(String streamID, boolean mute) {}

    public void mutePlayStreamVideo(String streamID, boolean mute) {}

    public void mutePublishStreamAudio(boolean mute) {}

    public void mutePublishStreamVideo(boolean mute) {}

    public void setAllPlayStreamVolume(int volume) {}

    public void setCaptureVolume(int volume) {}

    public void setPlayStreamFocusOn(String streamID) {}

    public void setAudioConfig(ZegoAudioConfig config) {}

    public void setVideoConfig(ZegoVideoConfig config) {}

    public void setVideoMirrorMode(ZegoVideoMirrorMode mirrorMode) {}

    public void setReverbPreset(ZegoReverbPreset preset) {}

    public void setPublishWatermark(ZegoWatermark watermark, boolean isPreviewVisible) {}

    public void sendSEI(byte[] data) {}

    public void startSoundLevelMonitor(int millisecond) {}

    public void startRecordingCapturedData(ZegoDataRecordConfig config, ZegoPublishChannel channel) {}

    public void stopRecordingCapturedData(ZegoPublishChannel channel) {}

    public void callExperimentalAPI(String params) {}

    public void enableTrafficControl(boolean enable, int property) {}
}
