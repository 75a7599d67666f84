/*
 * Maps UiKitLoadingView.AnimState PLAY, STOP and RELEASE to switch branches 1, 2 and 3 in two
 * tables.
 */
package app.refresh.switches;

import com.daltavia.core.uikit.view.UiKitLoadingView;

/**
 * 加载动画状态到 switch 分支序号的映射
 */
public final class LoadingViewMap {
    public static final int[] STATE_SWITCH = new int[UiKitLoadingView.AnimState.values().length];
    public static final int[] NESTED_STATE_SWITCH;

    static {
        UiKitLoadingView.AnimState play = UiKitLoadingView.AnimState.PLAY;
        STATE_SWITCH[play.ordinal()] = 1;
        UiKitLoadingView.AnimState stop = UiKitLoadingView.AnimState.STOP;
        STATE_SWITCH[stop.ordinal()] = 2;
        UiKitLoadingView.AnimState release = UiKitLoadingView.AnimState.RELEASE;
        STATE_SWITCH[release.ordinal()] = 3;
        // Holds the same values as STATE_SWITCH in a separate array, so a write to one table does
        // not change the other.
        NESTED_STATE_SWITCH = new int[UiKitLoadingView.AnimState.values().length];
        NESTED_STATE_SWITCH[play.ordinal()] = 1;
        NESTED_STATE_SWITCH[stop.ordinal()] = 2;
        NESTED_STATE_SWITCH[release.ordinal()] = 3;
    }
}
