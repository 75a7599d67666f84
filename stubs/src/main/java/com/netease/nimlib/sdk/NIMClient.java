// Stand-in for the NetEase NIM SDK (com.netease.nimlib, not served); see NimCloud.java.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

public final class NIMClient {
    private NIMClient() {
    }

    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NimCloud.init(options);
    }

    public static <T> T getService(Class<T> service) {
        return NimCloud.service(service);
    }

    public static StatusCode getStatus() {
        return NimCloud.status();
    }
}
