// Stand-in for the Agora RTC SDK 3.x (not served; native media engine): the layout of the mixed stream
// pushed to the CDN: canvas, background and the users placed on it.
package io.agora.rtc.live;

import io.agora.rtc.video.AgoraImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveTranscoding {
    public int width = 360;
    public int height = 640;
    public int videoBitrate = 400;
    public int videoFramerate = 15;
    public int videoGop = 30;
    public int audioBitrate = 48;
    public int audioChannels = 1;
    public boolean lowLatency;
    public AgoraImage watermark;
    public AgoraImage backgroundImage;
    private int backgroundColor;
    private final List<TranscodingUser> users = new ArrayList<>();
    private final Map<String, Boolean> advancedFeatures = new HashMap<>();

    public static class TranscodingUser {
        public int uid;
        public int x;
        public int y;
        public int width;
        public int height;
        public int zOrder;
        public float alpha = 1.0f;
    }

    public int addUser(TranscodingUser user) {
        users.add(user);
        return 0;
    }

    public final ArrayList<TranscodingUser> getUsers() { return new ArrayList<>(users); }

    public void setBackgroundColor(int color) { backgroundColor = color; }

    public int getBackgroundColor() { return backgroundColor; }

    public void setAdvancedFeatures(String featureName, Boolean opened) { advancedFeatures.put(featureName, opened); }
}
