// Stand-in for the Zego Express SDK (im.zego:express-video, not served; native media engine):
// one stream placed on a mixed stream.
package im.zego.zegoexpress.entity;

import android.graphics.Rect;
import im.zego.zegoexpress.constants.ZegoMixerInputContentType;

public class ZegoMixerInput {
    public String streamID;
    public ZegoMixerInputContentType contentType;
    public Rect layout;
    public int soundLevelID;
    public int volume = 100;

    public ZegoMixerInput(String streamID, ZegoMixerInputContentType contentType, Rect layout) {
        this.streamID = streamID;
        this.contentType = contentType;
        this.layout = layout;
    }
}
