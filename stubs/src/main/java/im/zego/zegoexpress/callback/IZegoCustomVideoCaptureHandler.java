// Stand-in for the Zego Express SDK (im.zego:express-video, not served; native media engine):
// told when the engine starts and stops taking custom-captured video.
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.constants.ZegoPublishChannel;

public abstract class IZegoCustomVideoCaptureHandler {
    public void onStart(ZegoPublishChannel channel) {}
    public void onStop(ZegoPublishChannel channel) {}
}
