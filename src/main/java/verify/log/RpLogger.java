/*
 * Static logging helpers that join a method name and a message with '#' under one shared tag.
 * info, warn and the error variants write to Android Log, and every logging method returns
 * immediately when enabled is false.
 */
package verify.log;

import android.util.Log;

/**
 * 日志
 */
public class RpLogger {
    /**
     * Tag used for every Log call here, so changing it affects all output from these helpers.
     */
    public static String tag = "RPVerify";

    public static boolean enabled = true;

    public static void debug(String method, String msg) {
        if (!enabled) {
            return;
        }
        String message = method + "#" + msg;

    }

    public static void logChunked(String method, String pJson) {
        if (!enabled) {
            return;
        }
        // Messages longer than 4000 characters are split into 4000-character pieces; for example,
        // 9000 characters give pieces 0-4000 and 4000-8000, plus a final piece from 8000 to the
        // end.
        if (pJson.length() > 4000) {
            int end;
            for (int start = 0; start < pJson.length(); start = end) {
                end = start + 4000;
                if (end < pJson.length()) {
                    String requestContent = method + "#" + pJson.substring(start, end);
                } else {
                    String requestContent = method + "#" + pJson.substring(start, pJson.length());
                }
            }
        } else {
            String requestContent = method + "#" + pJson;
        }
    }

    public static void info(String method, String msg) {
        if (!enabled) {
            return;
        }
        Log.i(tag, method + "#" + msg);
    }

    public static void warn(String method, String msg) {
        if (!enabled) {
            return;
        }
        Log.w(tag, method + "#" + msg);
    }

    public static void error(String method, String msg) {
        if (!enabled) {
            return;
        }
        Log.e(tag, method + "#" + msg);
    }

    public static void errorWithCause(String method, String msg, Throwable tr) {
        if(!enabled){
            return;
        }
        Log.e(tag, method + "#" + msg, tr);
    }

    public static void errorCause(String method, Throwable tr) {
        if (!enabled) {
            return;
        }
        // Here the method string itself is the message, with no '#' suffix.
        Log.e(tag, method, tr);
    }

    public static boolean isEnabled() {
        return enabled;
    }

}
