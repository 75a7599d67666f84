// Stand-in for the Zego Express SDK (im.zego:express-video, not served; native media engine):
// the result of starting a mixer task.
package im.zego.zegoexpress.callback;

import org.json.JSONObject;

public interface IZegoMixerStartCallback {
    void onMixerStartResult(int errorCode, JSONObject extendedData);
}
