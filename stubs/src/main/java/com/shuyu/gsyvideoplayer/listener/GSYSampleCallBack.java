// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer, not served; its ijkplayer core is native):
// the playback callbacks, each empty unless overridden.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    public void onStartPrepared(String url, Object... objects) {}

    public void onPrepared(String url, Object... objects) {}

    public void onPlayError(String url, Object... objects) {}
}
