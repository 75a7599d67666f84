/* Stand-in for the Getui push SDK (not served): lets the app start it and receive what is handed to its service; no server connection. */
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private final String taskId;
    private final String messageId;
    private final String clientId;
    private final byte[] payload;

    public GTTransmitMessage(String taskId, String messageId, String clientId, byte[] payload) {
        this.taskId = taskId;
        this.messageId = messageId;
        this.clientId = clientId;
        this.payload = payload;
    }

    public String getTaskId() { return taskId; }
    public String getMessageId() { return messageId; }
    public String getClientId() { return clientId; }
    public byte[] getPayload() { return payload; }
}
