// Stand-in for the Zego Express SDK (im.zego:express-video, not served; native media engine):
// where a mixed stream is pushed.
package im.zego.zegoexpress.entity;

public class ZegoMixerOutput {
    public String target;

    public ZegoMixerOutput(String target) {
        this.target = target;
    }
}
