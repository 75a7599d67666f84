/* Stand-in for the Aliyun SLS Android SDK (not served): keeps each posted log group in this process, by project and log store. */
package com.aliyun.sls.android.sdk;

import android.content.Context;

public class SLSDatabaseManager {
    private static final SLSDatabaseManager INSTANCE = new SLSDatabaseManager();

    public static SLSDatabaseManager getInstance() { return INSTANCE; }

    /** The stand-in keeps nothing on disk. */
    public void setupDB(Context context) {}
}
