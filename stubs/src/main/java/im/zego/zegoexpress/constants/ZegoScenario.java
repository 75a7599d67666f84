// Stand-in for the Zego Express SDK (im.zego:express-video, not served; native media engine):
// one of its enums, with the values the app names.
package im.zego.zegoexpress.constants;

public enum ZegoScenario {
    LIVE;

    public int value() { return ordinal(); }
}
