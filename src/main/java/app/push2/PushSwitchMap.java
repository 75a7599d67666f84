package app.push2;

/**
 * Two identical tables map GETUI, HUAWEI and VIVO ordinals to cases 1 to 3; every other PushType
 * stays 0.
 */
public final class PushSwitchMap {
    public static final int[] $SwitchMap$app$push$PushType = new int[app.push.channel.PushServiceType.values().length];
    public static final int[] $SwitchMap$app$push$PushType$;

    static {
        app.push.channel.PushServiceType getui = app.push.channel.PushServiceType.GETUI;
        $SwitchMap$app$push$PushType[getui.ordinal()] = 1;
        app.push.channel.PushServiceType huawei = app.push.channel.PushServiceType.HUAWEI;
        $SwitchMap$app$push$PushType[huawei.ordinal()] = 2;
        app.push.channel.PushServiceType vivo = app.push.channel.PushServiceType.VIVO;
        $SwitchMap$app$push$PushType[vivo.ordinal()] = 3;
        // Sized at class load, so it follows the enum's current length.
        $SwitchMap$app$push$PushType$ = new int[app.push.channel.PushServiceType.values().length];
        $SwitchMap$app$push$PushType$[getui.ordinal()] = 1;
        $SwitchMap$app$push$PushType$[huawei.ordinal()] = 2;
        $SwitchMap$app$push$PushType$[vivo.ordinal()] = 3;
    }
}
