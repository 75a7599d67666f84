/*
 * Maps the SmartRefresh RefreshState values None, PullUpToLoad and ReleaseToRefresh to switch
 * branches 1, 2 and 3.
 */
package app.refresh.switches;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 加载状态到 switch 分支序号的映射
 */
public final class PullLoadStateMap {
    /**
     * Every other state, such as Loading, reads 0.
     */
    public static final int[] REFRESH_STATE_SWITCH = new int[RefreshState.values().length];

    static {
        REFRESH_STATE_SWITCH[RefreshState.None.ordinal()] = 1;
        REFRESH_STATE_SWITCH[RefreshState.PullUpToLoad.ordinal()] = 2;
        REFRESH_STATE_SWITCH[RefreshState.ReleaseToRefresh.ordinal()] = 3;
    }
}
