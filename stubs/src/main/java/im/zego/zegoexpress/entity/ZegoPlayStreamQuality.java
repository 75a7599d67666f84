// Stand-in for the Zego Express SDK (im.zego:express-video, not served; native media engine):
// the quality of a played stream.
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;

public class ZegoPlayStreamQuality {
    public ZegoStreamQualityLevel level = ZegoStreamQualityLevel.EXCELLENT;
    public int peerToPeerDelay;
    public double peerToPeerPacketLostRate;
}
