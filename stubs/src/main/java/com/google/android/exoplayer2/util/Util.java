// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2:exoplayer-core 2.11.x, not served; the
// served 2.19 has another API): the classes app.msg.player.PlayerController builds a player from.
// The player decodes and plays nothing; see SimpleExoPlayer.java.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.os.Build;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }

    public static String getUserAgent(Context context, String applicationName) {
        return applicationName + " (Linux; Android " + Build.VERSION.RELEASE + ")";
    }
}
