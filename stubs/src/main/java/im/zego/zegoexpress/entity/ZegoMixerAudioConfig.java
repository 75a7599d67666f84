// Stand-in for the Zego Express SDK (im.zego:express-video, not served; native media engine):
// the audio of a mixed stream.
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoAudioChannel;

public class ZegoMixerAudioConfig {
    public int bitrate = 48;
    public ZegoAudioChannel channel = ZegoAudioChannel.MONO;
}
