// Stand-in for the Zego Express SDK (im.zego:express-video, not served; native media engine):
// the end of a media player seek.
package im.zego.zegoexpress.callback;

public interface IZegoMediaPlayerSeekToCallback {
    void onSeekToTimeCallback(int errorCode);
}
