// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2:exoplayer-core 2.11.x, not served; the
// served 2.19 has another API): the classes app.msg.player.PlayerController builds a player from.
// The player decodes and plays nothing; see SimpleExoPlayer.java.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public final class SingleSampleMediaSource implements MediaSource {
    private final Uri uri;

    private SingleSampleMediaSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    public static final class Factory {
        public Factory(DefaultDataSourceFactory dataSourceFactory) {
        }

        public SingleSampleMediaSource createMediaSource(Uri uri, Format format, long durationUs) {
            return new SingleSampleMediaSource(uri);
        }
    }
}
