/* Stand-in for the Huawei HMS push and AGConnect SDKs (not served): the app can start them and its service receives what is handed to it; no token server. */
package com.huawei.agconnect.config;

import android.content.Context;
import java.io.InputStream;

public abstract class LazyInputStream {
    private final Context context;

    public LazyInputStream(Context context) { this.context = context; }

    public abstract InputStream get(Context context);

    public InputStream open() { return get(context); }
}
