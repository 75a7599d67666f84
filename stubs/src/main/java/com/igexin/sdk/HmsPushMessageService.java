/* Stand-in for the Getui push SDK (not served): lets the app start it and receive what is handed to its service; no server connection. */
package com.igexin.sdk;

import com.huawei.hms.push.RemoteMessage;

public class HmsPushMessageService {
    public void onMessageReceived(RemoteMessage message) {}

    public void onNewToken(String token) {}
}
