// Stand-in for the Zego Express SDK (im.zego:express-video, not served; native media engine):
// the result of adding or removing a CDN address.
package im.zego.zegoexpress.callback;

public interface IZegoPublisherUpdateCdnUrlCallback {
    void onPublisherUpdateCdnUrlResult(int errorCode);
}
