// Stand-in for the Zego Express SDK (im.zego:express-video, not served; native media engine):
// how a room is entered.
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {
    public String token = "";
}
