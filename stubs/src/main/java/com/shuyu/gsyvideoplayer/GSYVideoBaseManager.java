// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer, not served; its ijkplayer core is native):
// a manager holding one playback kernel. Plain stand-in: no view registers as its listener, so
// listener() and lastListener() give null.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

public abstract class GSYVideoBaseManager implements GSYVideoViewBridge {
    protected Context context;
    protected IPlayerManager playerManager;
    private GSYMediaPlayerListener listener;
    private GSYMediaPlayerListener lastListener;

    protected void init() {
        playerManager = getPlayManager();
    }

    protected abstract IPlayerManager getPlayManager();

    @Override
    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public IPlayerManager getPlayer() {
        return playerManager;
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public GSYMediaPlayerListener lastListener() {
        return lastListener;
    }

    public void releaseMediaPlayer() {
        playerManager = getPlayManager();
    }
}
