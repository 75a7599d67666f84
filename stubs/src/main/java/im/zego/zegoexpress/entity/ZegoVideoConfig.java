// Stand-in for the Zego Express SDK (im.zego:express-video, not served; native media engine):
// video encoder settings.
package im.zego.zegoexpress.entity;

public class ZegoVideoConfig {
    public int captureWidth = 360;
    public int captureHeight = 640;
    public int encodeWidth = 360;
    public int encodeHeight = 640;
    public int fps = 15;
    public int bitrate = 600;
}
