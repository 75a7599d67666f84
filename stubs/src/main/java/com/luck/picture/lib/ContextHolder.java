// Stand-in for the picture selector library's forked API (see README): the application context the selector works in.
package com.luck.picture.lib;

import android.content.Context;

public final class ContextHolder {
    private static Context context;

    private ContextHolder() {
    }

    public static void initial(Context context) {
        ContextHolder.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
