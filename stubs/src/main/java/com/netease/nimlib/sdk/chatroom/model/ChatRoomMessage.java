// Stand-in for the NetEase NIM SDK (com.netease.nimlib, not served); see NimCloud.java.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface ChatRoomMessage extends IMMessage {
}
