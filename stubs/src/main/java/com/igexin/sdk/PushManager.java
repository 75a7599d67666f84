/* Stand-in for the Getui push SDK (not served): lets the app start it and receive what is handed to its service; no server connection. */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Context context;

    public static PushManager getInstance() { return INSTANCE; }

    public void initialize(Context context) { this.context = context; }

    /** Feedback goes nowhere here; it is accepted when the service has been initialised. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return this.context != null;
    }
}
