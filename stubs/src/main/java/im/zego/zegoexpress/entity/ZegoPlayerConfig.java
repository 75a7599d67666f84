// Stand-in for the Zego Express SDK (im.zego:express-video, not served; native media engine):
// how a stream is played.
package im.zego.zegoexpress.entity;

public class ZegoPlayerConfig {
    public String roomID;
}
