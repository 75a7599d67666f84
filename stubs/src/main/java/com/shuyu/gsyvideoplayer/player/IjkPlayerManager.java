// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer, not served; its ijkplayer core is native):
// the ijkplayer kernel. Plain stand-in: nothing is decoded; it keeps the mute flag.
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager implements IPlayerManager {
    private boolean needMute;

    @Override
    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }
}
