// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer, not served; its ijkplayer core is native):
// the manager a video view plays through.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public interface GSYVideoViewBridge {
    void initContext(Context context);

    IPlayerManager getPlayer();

    boolean isPlaying();

    long getCurrentPosition();
}
