/* Stand-in for the vivo push SDK (not served): turning push on and binding an alias answer at once with state 0; no server connection. */
package com.vivo.push;

import android.content.Context;

public class PushClient {
    private static final PushClient INSTANCE = new PushClient();
    private String alias;

    public static PushClient getInstance(Context context) { return INSTANCE; }

    public void initialize() {}

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) listener.onStateChanged(0);
    }

    public void bindAlias(String alias, IPushActionListener listener) {
        this.alias = alias;
        if (listener != null) listener.onStateChanged(0);
    }

    public void unBindAlias(String alias, IPushActionListener listener) {
        if (alias != null && alias.equals(this.alias)) this.alias = null;
        if (listener != null) listener.onStateChanged(0);
    }

    public String getAlias() { return alias; }
}
