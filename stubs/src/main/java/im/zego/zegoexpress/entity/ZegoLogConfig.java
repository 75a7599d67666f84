// Stand-in for the Zego Express SDK (im.zego:express-video, not served; native media engine):
// where the engine logs.
package im.zego.zegoexpress.entity;

public class ZegoLogConfig {
    public String logPath = "";
    public long logSize = 5 * 1024 * 1024;
}
