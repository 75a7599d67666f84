// Stand-in for the Sensors Focus SDK (not served). Focus pops up marketing plans sent by its own
// server; this host has none, so starting it only keeps the options and no popup is ever shown.
package com.sensorsdata.sf.core;

import android.content.Context;

public final class SensorsFocusAPI {
    private static volatile SFConfigOptions options;

    private SensorsFocusAPI() {
    }

    public static void startWithConfigOptions(Context context, SFConfigOptions configOptions) {
        options = configOptions;
    }
}
