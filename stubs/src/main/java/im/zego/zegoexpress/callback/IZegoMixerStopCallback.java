// Stand-in for the Zego Express SDK (im.zego:express-video, not served; native media engine):
// the result of stopping a mixer task.
package im.zego.zegoexpress.callback;

public interface IZegoMixerStopCallback {
    void onMixerStopResult(int errorCode);
}
