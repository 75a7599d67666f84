// Stand-in for the NetEase NIM SDK (com.netease.nimlib, not served); see NimCloud.java.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;
import java.util.Map;

/**
 * A chat room as the cloud describes it on entry.
 */
public class ChatRoomInfo implements Serializable {
    private final String roomId;
    private final String creator;
    private final int onlineUserCount;

    public ChatRoomInfo(String roomId, String creator, int onlineUserCount) {
        this.roomId = roomId;
        this.creator = creator;
        this.onlineUserCount = onlineUserCount;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Gives the room id, where the SDK gives the room's own name.
     */
    public String getName() {
        return roomId;
    }

    public String getAnnouncement() {
        return null;
    }

    public String getBroadcastUrl() {
        return null;
    }

    public String getCreator() {
        return creator;
    }

    public boolean isValid() {
        return true;
    }

    public int getOnlineUserCount() {
        return onlineUserCount;
    }

    public boolean isMute() {
        return false;
    }

    public Map<String, Object> getExtension() {
        return null;
    }

    public int getQueueLevel() {
        return 0;
    }
}
