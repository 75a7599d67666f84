// Stand-in for the Agora RTC SDK 3.x (not served; native media engine): a channel joined besides the
// engine's main one. Plain stand-in: it keeps its handler and reports join and leave to it.
package io.agora.rtc;

import io.agora.rtc.models.ChannelMediaOptions;

public class RtcChannel {
    private final String channelId;
    protected IRtcChannelEventHandler handler;

    public RtcChannel(String channelId) {
        this.channelId = channelId;
    }

    public String channelId() { return channelId; }

    public int setRtcChannelEventHandler(IRtcChannelEventHandler handler) {
        this.handler = handler;
        return 0;
    }

    public int joinChannel(String token, String optionalInfo, int optionalUid, ChannelMediaOptions options) {
        if (handler != null) handler.onJoinChannelSuccess(this, optionalUid, 0);
        return 0;
    }

    public int leaveChannel() {
        if (handler != null) handler.onLeaveChannel(this, new IRtcEngineEventHandler.RtcStats());
        return 0;
    }

    public int unpublish() { return 0; }

    public int destroy() {
        handler = null;
        return 0;
    }
}
