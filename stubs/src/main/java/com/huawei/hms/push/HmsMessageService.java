/* Stand-in for the Huawei HMS push and AGConnect SDKs (not served): the app can start them and its service receives what is handed to it; no token server. */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) { return null; }

    public void onMessageReceived(RemoteMessage message) {}
    public void onMessageDelivered(String msgId, Exception exception) {}
    public void onMessageSent(String msgId) {}
    public void onSendError(String msgId, Exception exception) {}
    public void onNewToken(String token) {}
    public void onNewToken(String token, Bundle bundle) {}
    public void onTokenError(Exception e) {}
    public void onTokenError(Exception e, Bundle bundle) {}
}
