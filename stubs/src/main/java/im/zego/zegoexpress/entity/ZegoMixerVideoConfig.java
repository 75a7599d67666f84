// Stand-in for the Zego Express SDK (im.zego:express-video, not served; native media engine):
// the video of a mixed stream.
package im.zego.zegoexpress.entity;

public class ZegoMixerVideoConfig {
    public int width = 360;
    public int height = 640;
    public int fps = 15;
    public int bitrate = 600;
}
