// Stand-in for the Zego Express SDK (im.zego:express-video, not served; native media engine):
// engine settings.
package im.zego.zegoexpress.entity;

import java.util.HashMap;

public class ZegoEngineConfig {
    public HashMap<String, String> advancedConfig = new HashMap<>();
}
