// Stand-in for the Zego Express SDK (im.zego:express-video, not served; native media engine):
// a stream's sound level.
package im.zego.zegoexpress.entity;

public class ZegoSoundLevelInfo {
    public float soundLevel;
}
