// Stand-in for the Agora RTC SDK 3.x engine event handler (not served): the callbacks the app
// overrides, all empty by default, and the statistics types they carry.
package io.agora.rtc;

import android.graphics.Rect;
import io.agora.rtc.models.UserInfo;

public abstract class IRtcEngineEventHandler {
    /**
     * This class, the other stats classes and LastmileProbeResult carry no fields here, unlike the
     * SDK, where they hold call and network statistics such as byte counts and delays.
     */
    public static class RtcStats {
    }

    public static class LocalVideoStats {
    }

    public static class RemoteVideoStats {
    }

    public static class LocalAudioStats {
    }

    public static class RemoteAudioStats {
    }

    /**
     * Only uid and volume here; the SDK's class also carries a voice-activity flag and a channel
     * name.
     */
    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
    }

    public static class LastmileProbeResult {
    }

    public void onUserEnableLocalVideo(int uid, boolean enabled) {}
    public void onLocalVideoStats(LocalVideoStats stats) {}
    public void onRtcStats(RtcStats stats) {}
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {}
    public void onLocalAudioStats(LocalAudioStats stats) {}
    public void onChannelMediaRelayStateChanged(int state, int code) {}
    public void onCameraFocusAreaChanged(Rect rect) {}
    public void onUserInfoUpdated(int uid, UserInfo userInfo) {}
    public void onConnectionStateChanged(int state, int reason) {}
    public void onClientRoleChanged(int oldRole, int newRole) {}
    public void onRemoteVideoStats(RemoteVideoStats stats) {}
    public void onAudioQuality(int uid, int quality, short delay, short lost) {}
    public void onLastmileProbeResult(LastmileProbeResult result) {}
    public void onCameraExposureAreaChanged(Rect rect) {}
    public void onStreamInjectedStatus(String url, int uid, int status) {}
    public void onMediaEngineStartCallSuccess() {}
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {}
    public void onAudioMixingFinished() {}
    public void onRemoteAudioStats(RemoteAudioStats stats) {}
    public void onUserMuteVideo(int uid, boolean muted) {}
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {}
    public void onRemoteVideoTransportStats(int uid, int delay, int lost, int rxKBitRate) {}
    public void onConnectionLost() {}
    public void onTranscodingUpdated() {}
    public void onVideoStopped() {}
    public void onAudioMixingStateChanged(int state, int errorCode) {}
    public void onActiveSpeaker(int uid) {}
    public void onRequestToken() {}
    public void onLocalAudioStateChanged(int state, int error) {}
    public void onChannelMediaRelayEvent(int code) {}
    public void onAudioRouteChanged(int routing) {}
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {}
    public void onLeaveChannel(RtcStats stats) {}
    public void onStreamMessageError(int uid, int streamId, int code, int missed, int cached) {}
    public void onFirstLocalAudioFrame(int elapsed) {}
    public void onUserEnableVideo(int uid, boolean enabled) {}
    public void onUserOffline(int uid, int reason) {}
    public void onStreamUnpublished(String unpublishedUrl) {}
    public void onWarning(int warn) {}
    public void onStreamMessage(int uid, int streamId, byte[] data) {}
    public void onAudioEffectFinished(int soundId) {}
    public void onFirstLocalVideoFrame(int uid, int width, int height) {}
    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {}
    public void onLastmileQuality(int quality) {}
    public void onUserMuteAudio(int uid, boolean muted) {}
    public void onApiCallExecuted(int error, String api, String result) {}
    public void onRemoteSubscribeFallbackToAudioOnly(int uid, boolean isFallback) {}
    public void onLocalPublishFallbackToAudioOnly(boolean isFallbackOrRecover) {}
    public void onMediaEngineLoadSuccess() {}
    public void onError(int err) {}
    public void onUserJoined(int uid, int elapsed) {}
    public void onCameraReady() {}
    public void onConnectionInterrupted() {}
    public void onLocalUserRegistered(int uid, String userAccount) {}
    public void onLocalVideoStateChanged(int localVideoState, int error) {}
    public void onMicrophoneEnabled(boolean enabled) {}
    public void onRemoteAudioTransportStats(int uid, int delay, int lost, int rxKBitRate) {}
    public void onRtmpStreamingStateChanged(String url, int state, int errCode) {}
    public void onTokenPrivilegeWillExpire(String token) {}
    public void onVideoSizeChanged(int uid, int width, int height, int rotation) {}
    public void onStreamPublished(String url, int error) {}
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {}
    public void onFirstRemoteAudioDecoded(int uid, int elapsed) {}
    public void onFirstRemoteAudioFrame(int uid, int elapsed) {}
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {}
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {}
}
