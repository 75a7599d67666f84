// Stand-in for the Zego Express SDK (im.zego:express-video, not served; native media engine):
// audio encoder settings.
package im.zego.zegoexpress.entity;

public class ZegoAudioConfig {
    public int bitrate = 48;
    public im.zego.zegoexpress.constants.ZegoAudioChannel channel = im.zego.zegoexpress.constants.ZegoAudioChannel.MONO;
    public im.zego.zegoexpress.constants.ZegoAudioCodecID codecID = im.zego.zegoexpress.constants.ZegoAudioCodecID.LOW3;
}
