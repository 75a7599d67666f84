// Stand-in for the Zego Express SDK (im.zego:express-video, not served; native media engine):
// the audio effect player. Plain stand-in: nothing is played.
package im.zego.zegoexpress;

import im.zego.zegoexpress.entity.ZegoAudioEffectPlayConfig;

public class ZegoAudioEffectPlayer {
    public void start(int audioEffectID, String path, ZegoAudioEffectPlayConfig config) {}
}
