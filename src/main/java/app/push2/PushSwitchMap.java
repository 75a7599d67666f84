/*
 * Fills two lookup tables once, in the static initializer, when the class first loads.
 */
package app.push2;

/**
 * Two identical tables map GETUI, HUAWEI and VIVO ordinals to cases 1 to 3; every other PushServiceType
 * stays 0.
 */
public final class PushSwitchMap {
    /**
     * Sized by the enum's constant count, so any PushServiceType ordinal is a valid index.
     */
    public static final int[] PUSH_TYPE_SWITCH = new int[app.push.channel.PushServiceType.values().length];
    public static final int[] PUSH_TYPE_SWITCH_COPY;

    static {
        app.push.channel.PushServiceType getui = app.push.channel.PushServiceType.GETUI;
        PUSH_TYPE_SWITCH[getui.ordinal()] = 1;
        app.push.channel.PushServiceType huawei = app.push.channel.PushServiceType.HUAWEI;
        PUSH_TYPE_SWITCH[huawei.ordinal()] = 2;
        app.push.channel.PushServiceType vivo = app.push.channel.PushServiceType.VIVO;
        PUSH_TYPE_SWITCH[vivo.ordinal()] = 3;
        // The copy is final, so it is allocated inside the static block; its contents match the
        // first table entry for entry.
        PUSH_TYPE_SWITCH_COPY = new int[app.push.channel.PushServiceType.values().length];
        PUSH_TYPE_SWITCH_COPY[getui.ordinal()] = 1;
        PUSH_TYPE_SWITCH_COPY[huawei.ordinal()] = 2;
        PUSH_TYPE_SWITCH_COPY[vivo.ordinal()] = 3;
    }
}
