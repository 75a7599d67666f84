// Stand-in for the Zego Express SDK (im.zego:express-video, not served; native media engine):
// a stream in a room.
package im.zego.zegoexpress.entity;

public class ZegoStream {
    public ZegoUser user;
    public String streamID;
}
