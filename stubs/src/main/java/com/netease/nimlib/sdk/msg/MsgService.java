// Stand-in for the NetEase NIM SDK (com.netease.nimlib, not served); see NimCloud.java.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface MsgService {
    void clearMsgDatabase(boolean clearRecent);

    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    void setChattingAccount(String account, SessionTypeEnum sessionType);
}
