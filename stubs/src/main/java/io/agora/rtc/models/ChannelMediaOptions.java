// Stand-in for the Agora RTC SDK 3.x (not served; native media engine): the subscribe options of a channel.
package io.agora.rtc.models;

public class ChannelMediaOptions {
    public boolean autoSubscribeAudio = true;
    public boolean autoSubscribeVideo = true;
}
