// Stand-in for the Zego Express SDK (im.zego:express-video, not served; native media engine):
// how the local stream is published.
package im.zego.zegoexpress.entity;

public class ZegoPublisherConfig {
    public String roomID;
}
