/* Stand-in for the Huawei HMS push and AGConnect SDKs (not served): the app can start them and its service receives what is handed to it; no token server. */
package com.huawei.hms.push;

public class RemoteMessage {
    private final String data;
    private final String messageId;

    public RemoteMessage(String data, String messageId) {
        this.data = data;
        this.messageId = messageId;
    }

    public String getData() { return data; }
    public String getMessageId() { return messageId; }
}
