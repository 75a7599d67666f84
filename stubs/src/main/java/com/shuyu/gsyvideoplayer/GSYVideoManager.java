// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer, not served; its ijkplayer core is native):
// the shared manager.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;

public class GSYVideoManager extends GSYVideoBaseManager {
    public interface PlayerInitSuccessListener {
        void onPlayerInitSuccess(Object player, Object model);
    }

    private static GSYVideoManager sInstance;

    private GSYVideoManager() {
        init();
    }

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) sInstance = new GSYVideoManager();
        return sInstance;
    }

    @Override
    protected IPlayerManager getPlayManager() {
        // Always ijkplayer here; the library asks its PlayerFactory, whose kernel an app can
        // switch.
        return new IjkPlayerManager();
    }
}
