// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2:exoplayer-core 2.11.x, not served; the
// served 2.19 has another API). This host has no audio device, so the player decodes nothing: it
// keeps the media, position and play flag, and tells its listeners (on the main thread) the states
// a player passes through: preparing a source makes it ready, release makes it idle.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer {
    private final List<AnalyticsListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private MediaSource source;
    private boolean playWhenReady;
    private int repeatMode;
    private int state = Player.STATE_IDLE;
    private long position;

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (state != Player.STATE_IDLE) {
            report(state);
        }
    }

    public void seekTo(int windowIndex, long positionMs) {
        position = positionMs;
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        return 0;
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        source = mediaSource;
        if (resetPosition) {
            position = 0;
        }
        report(Player.STATE_BUFFERING);
        main.post(() -> {
            if (source == mediaSource) {
                for (AnalyticsListener listener : new ArrayList<>(listeners)) {
                    listener.onTimelineChanged(eventTime(), 0);
                }
                report(Player.STATE_READY);
            }
        });
    }

    public void release() {
        source = null;
        report(Player.STATE_IDLE);
        listeners.clear();
    }

    public void addAnalyticsListener(AnalyticsListener listener) {
        listeners.add(listener);
    }

    private void report(int newState) {
        state = newState;
        boolean play = playWhenReady;
        for (AnalyticsListener listener : new ArrayList<>(listeners)) {
            main.post(() -> listener.onPlayerStateChanged(eventTime(), play, newState));
        }
    }

    private AnalyticsListener.EventTime eventTime() {
        return new AnalyticsListener.EventTime(SystemClock.elapsedRealtime(), position);
    }
}
