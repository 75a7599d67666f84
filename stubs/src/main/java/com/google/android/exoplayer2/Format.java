// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2:exoplayer-core 2.11.x, not served; the
// served 2.19 has another API): the classes app.msg.player.PlayerController builds a player from.
// The player decodes and plays nothing; see SimpleExoPlayer.java.
package com.google.android.exoplayer2;

public final class Format {
    public static final int NO_VALUE = -1;
    public final String sampleMimeType;
    public final String language;

    private Format(String sampleMimeType, String language) {
        this.sampleMimeType = sampleMimeType;
        this.language = language;
    }

    public static Format createTextSampleFormat(String id, String sampleMimeType, int selectionFlags, String language) {
        return new Format(sampleMimeType, language);
    }
}
