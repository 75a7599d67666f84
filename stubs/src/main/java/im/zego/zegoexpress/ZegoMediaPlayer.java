// Stand-in for the Zego Express SDK (im.zego:express-video, not served; native media engine):
// the media player used for background music. Plain stand-in: nothing is played; it keeps the
// volumes set and reports its state changes to its event handler.
package im.zego.zegoexpress;

import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerSeekToCallback;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;

public class ZegoMediaPlayer {
    private IZegoMediaPlayerEventHandler handler;
    private int playVolume = 60;
    private int publishVolume = 60;
    private long progress;
    private String resource;

    public void setEventHandler(IZegoMediaPlayerEventHandler handler) { this.handler = handler; }

    public void setPlayVolume(int volume) { playVolume = volume; }

    public void setPublishVolume(int volume) { publishVolume = volume; }

    public void setVolume(int volume) { playVolume = volume; publishVolume = volume; }

    public int getPlayVolume() { return playVolume; }

    public int getPublishVolume() { return publishVolume; }

    public long getCurrentProgress() { return progress; }

    /**
     * Always 0 here; the SDK gives the loaded resource's length in milliseconds.
     */
    public long getTotalDuration() { return 0L; }

    public void enableAux(boolean enable) {}

    public void loadResource(String path, Object callback) { loadResourceWithPosition(path, 0L, callback); }

    /**
     * Only records the path and position; the callback is never called, unlike the SDK, which
     * reports the load result through it.
     */
    public void loadResourceWithPosition(String path, long startPosition, Object callback) {
        resource = path;
        progress = startPosition;
    }

    public void seekTo(long millisecond, IZegoMediaPlayerSeekToCallback callback) {
        progress = millisecond;
        if (callback != null) callback.onSeekToTimeCallback(0);
    }

    public void start() { if (resource != null) report(ZegoMediaPlayerState.PLAYING); }

    public void pause() { report(ZegoMediaPlayerState.PAUSING); }

    public void resume() { report(ZegoMediaPlayerState.PLAYING); }

    public void stop() { progress = 0L; report(ZegoMediaPlayerState.NO_PLAY); }

    private void report(ZegoMediaPlayerState state) {
        if (handler != null) handler.onMediaPlayerStateUpdate(this, state, 0);
    }
}
