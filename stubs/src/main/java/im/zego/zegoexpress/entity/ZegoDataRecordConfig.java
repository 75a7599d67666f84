// Stand-in for the Zego Express SDK (im.zego:express-video, not served; native media engine):
// local recording settings.
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoDataRecordType;

public class ZegoDataRecordConfig {
    public String filePath;
    public ZegoDataRecordType recordType = ZegoDataRecordType.ONLY_AUDIO;
}
