// Stand-in for the Agora RTC SDK 3.x (not served; native media engine): the events of an RtcChannel.
package io.agora.rtc;

public abstract class IRtcChannelEventHandler {
    public void onJoinChannelSuccess(RtcChannel rtcChannel, int uid, int elapsed) {}
    public void onRejoinChannelSuccess(RtcChannel rtcChannel, int uid, int elapsed) {}
    public void onLeaveChannel(RtcChannel rtcChannel, IRtcEngineEventHandler.RtcStats stats) {}
    public void onUserJoined(RtcChannel rtcChannel, int uid, int elapsed) {}
    public void onUserOffline(RtcChannel rtcChannel, int uid, int reason) {}
    public void onConnectionLost(RtcChannel rtcChannel) {}
    public void onRequestToken(RtcChannel rtcChannel) {}
    public void onRemoteVideoStateChanged(RtcChannel rtcChannel, int uid, int state, int reason, int elapsed) {}
}
