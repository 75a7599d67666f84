// Stand-in for the Zego Express SDK (im.zego:express-video, not served; native media engine):
// a watermark image and where it sits.
package im.zego.zegoexpress.entity;

import android.graphics.Rect;

public class ZegoWatermark {
    public String imageURL;
    public Rect layout;

    public ZegoWatermark(String imageURL, Rect layout) {
        this.imageURL = imageURL;
        this.layout = layout;
    }
}
