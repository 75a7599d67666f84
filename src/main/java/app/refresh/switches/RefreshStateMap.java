/*
 * Maps the SmartRefresh RefreshState values None, PullDownToRefresh, Refreshing, ReleaseToRefresh
 * and RefreshFinish to switch branches 1 to 5.
 */
package app.refresh.switches;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 刷新状态到 switch 分支序号的映射
 */
public final class RefreshStateMap {
    /**
     * Indexed by ordinal; any state not assigned below reads 0.
     */
    public static final int[] REFRESH_STATE_SWITCH = new int[RefreshState.values().length];

    static {
        REFRESH_STATE_SWITCH[RefreshState.None.ordinal()] = 1;
        REFRESH_STATE_SWITCH[RefreshState.PullDownToRefresh.ordinal()] = 2;
        REFRESH_STATE_SWITCH[RefreshState.Refreshing.ordinal()] = 3;
        REFRESH_STATE_SWITCH[RefreshState.ReleaseToRefresh.ordinal()] = 4;
        REFRESH_STATE_SWITCH[RefreshState.RefreshFinish.ordinal()] = 5;
    }
}
