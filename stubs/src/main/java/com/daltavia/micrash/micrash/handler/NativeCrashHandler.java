/* Stand-in for the MiCrash native crash engine (a device library that catches native signals
 * and ANRs in native code; not served). The host has no native crashes to catch: init takes the
 * settings and answers success (0), and no native record is ever written. */
package com.daltavia.micrash.micrash.handler;

import android.content.Context;
import app.crash.api.LibraryLoader;
import app.crash.api.LogUploader;

public class NativeCrashHandler {

    public static int init(Context context, LibraryLoader libraryLoader, String processName, String tag,
                           String tombstoneDir, boolean enableAnrWatch, boolean enableSignal, int sigMaxSize,
                           int sigMaxLines, int sigLimit, boolean enableSigHandler, boolean enableFd,
                           boolean enableMemory, boolean enableThread, boolean enableBinder, int errorCount,
                           String[] ignoreList, LogUploader nativeCallback, boolean enableNetwork,
                           boolean enableHook, boolean enableLib, int hookMaxSize, int hookMaxLines,
                           int hookLimit, boolean enableSo, boolean enableStack, LogUploader anrCallback) {
        return 0;
    }
}
