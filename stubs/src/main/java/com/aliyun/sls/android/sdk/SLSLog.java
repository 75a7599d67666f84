/* Stand-in for the Aliyun SLS Android SDK (not served): keeps each posted log group in this process, by project and log store. */
package com.aliyun.sls.android.sdk;

public class SLSLog {
    private static boolean enabled;

    public static void enableLog() { enabled = true; }
}
