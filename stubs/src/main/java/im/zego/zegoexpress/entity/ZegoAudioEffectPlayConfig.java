// Stand-in for the Zego Express SDK (im.zego:express-video, not served; native media engine):
// how an audio effect plays.
package im.zego.zegoexpress.entity;

public class ZegoAudioEffectPlayConfig {
    public int playCount = 1;
    public boolean isPublishOut;
}
