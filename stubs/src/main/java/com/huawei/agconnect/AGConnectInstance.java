/* Stand-in for the Huawei HMS push and AGConnect SDKs (not served): the app can start them and its service receives what is handed to it; no token server. */
package com.huawei.agconnect;

import android.content.Context;

public class AGConnectInstance {
    private static Context context;

    public static void initialize(Context context) { AGConnectInstance.context = context; }
}
