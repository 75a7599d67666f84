// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer, not served; its ijkplayer core is native):
// collects a video's options and applies them to a player view.
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoOptionBuilder {
    private String url = "";
    private String title = "";
    private String playTag = "";
    private int playPosition = -22;
    private boolean looping;

    public GSYVideoOptionBuilder setLooping(boolean looping) { this.looping = looping; return this; }

    /**
     * Ignored here, as are cache-with-play, auto-rotate, full-screen animation and pause-cover
     * below; the library's builder stores each one and applies it in build.
     */
    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) { return this; }

    public GSYVideoOptionBuilder setUrl(String url) { this.url = url; return this; }

    public GSYVideoOptionBuilder setVideoTitle(String title) { this.title = title; return this; }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) { return this; }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) { return this; }

    public GSYVideoOptionBuilder setPlayTag(String playTag) { this.playTag = playTag; return this; }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) { return this; }

    public GSYVideoOptionBuilder setShowPauseCover(boolean showPauseCover) { return this; }

    public GSYVideoOptionBuilder setPlayPosition(int playPosition) { this.playPosition = playPosition; return this; }

    public void build(StandardGSYVideoPlayer player) {
        player.setUp(url, looping, title);
        player.setPlayTag(playTag);
        player.setPlayPosition(playPosition);
    }
}
