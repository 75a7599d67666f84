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
    private boolean playing;
    private long playStartedAt;
    private long playedBefore;
    private GSYVideoManager.PlayerInitSuccessListener playerInitSuccessListener;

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

    public void setPlayerInitSuccessListener(GSYVideoManager.PlayerInitSuccessListener listener) {
        playerInitSuccessListener = listener;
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

    @Override
    public boolean isPlaying() {
        return playing;
    }

    /** How long the video has played, in ms, counting the time since it last started. */
    @Override
    public long getCurrentPosition() {
        return playing ? playedBefore + System.currentTimeMillis() - playStartedAt : playedBefore;
    }

    /** The view starts (true) or pauses (false) its playback. */
    public void setPlaying(boolean playing) {
        if (playing == this.playing) return;
        if (playing) playStartedAt = System.currentTimeMillis();
        else playedBefore += System.currentTimeMillis() - playStartedAt;
        this.playing = playing;
    }
}
