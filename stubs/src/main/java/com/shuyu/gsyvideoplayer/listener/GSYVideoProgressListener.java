// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer, not served; its ijkplayer core is native):
// told of playback progress.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
