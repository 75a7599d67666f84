// Stand-in for the Zego Express SDK (im.zego:express-video, not served; native media engine):
// the audio channel layout.
package im.zego.zegoexpress.constants;

public enum ZegoAudioChannel {
    UNKNOWN, MONO, STEREO;

    public static ZegoAudioChannel getZegoAudioChannel(int channels) {
        return channels == 1 ? MONO : channels == 2 ? STEREO : UNKNOWN;
    }
}
