// Stand-in for the JiGuang JVerify SDK (cn.jiguang.sdk:jverification, not served): one-tap login
// needs the carrier's gateway and a SIM card, which this host has not. It starts, but every
// pre-login and login is refused, so the app offers its other login choices.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public final class JVerificationInterface {
    private static final int INIT_SUCCESS = 8000;
    private static final int NO_CARRIER_GATEWAY = 2016;
    private static boolean debugMode;
    private static boolean initialized;

    private JVerificationInterface() {
    }

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context, int timeout, RequestCallback<String> callback) {
        initialized = context != null;
        if (callback != null) {
            callback.onResult(initialized ? INIT_SUCCESS : NO_CARRIER_GATEWAY,
                initialized ? "init success" : "context is null");
        }
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) {
            listener.onResult(NO_CARRIER_GATEWAY, "no SIM card or carrier gateway in this host", null, null);
        }
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        if (listener != null) {
            listener.onResult(NO_CARRIER_GATEWAY, "no SIM card or carrier gateway in this host", null);
        }
    }

    public static void clearPreLoginCache(Context context) {
    }
}
