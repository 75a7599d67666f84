// Stand-in for the NetEase NIM SDK (com.netease.nimlib, not served); see NimCloud.java.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.chatroom.constant.MemberType;

import java.io.Serializable;
import java.util.Map;

/**
 * One member of a chat room, as the cloud keeps it.
 */
public class ChatRoomMember implements Serializable {
    private final String roomId;
    private final String account;
    private final MemberType memberType;
    private final long enterTime;

    public ChatRoomMember(String roomId, String account, MemberType memberType, long enterTime) {
        this.roomId = roomId;
        this.account = account;
        this.memberType = memberType;
        this.enterTime = enterTime;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getAccount() {
        return account;
    }

    public MemberType getMemberType() {
        return memberType;
    }

    public int getMemberLevel() {
        return 0;
    }

    /**
     * Gives the account, where the SDK gives the member's nickname in the room.
     */
    public String getNick() {
        return account;
    }

    public String getAvatar() {
        return null;
    }

    public Map<String, Object> getExtension() {
        return null;
    }

    public boolean isOnline() {
        return true;
    }

    public boolean isInBlackList() {
        return false;
    }

    public boolean isMuted() {
        return false;
    }

    public boolean isValid() {
        return true;
    }

    public long getEnterTime() {
        return enterTime;
    }

    /**
     * Returns the enter time, where the SDK gives when the member's details last changed.
     */
    public long getUpdateTime() {
        return enterTime;
    }

    public boolean isTempMuted() {
        return false;
    }

    public long getTempMuteDuration() {
        return 0;
    }
}
