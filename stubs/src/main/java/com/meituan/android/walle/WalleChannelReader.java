// Stand-in for Walle (com.meituan.android.walle:library, not served), which reads the channel
// written into the APK signing block. This host installs no channelled APK, so there is none.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
