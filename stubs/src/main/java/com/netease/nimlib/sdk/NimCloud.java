// Stand-in for the NetEase NIM SDK and its cloud (com.netease.nimlib:basesdk, not served): an
// in-memory message switch inside this process. The app's client logs in as one account at a
// time. A message sent to an account waits in that account's inbox until a client logged in as it
// has an observer, then is delivered (on the main thread) and leaves the inbox; a chat-room message
// goes to the accounts that are in the room. The app's server hands messages in through
// sendCustomMessage and sendChatRoomCustomMessage, as the real server does through NIM's server
// API; the backend stand-in does so. The server kicks an account off IM through kick.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class NimCloud {
    /** Error code of a login without account or token. */
    public static final int CODE_BAD_LOGIN = 302;
    /** Error code of a chat-room request made while logged out. */
    public static final int CODE_NOT_LOGGED_IN = 13001;

    private static final Map<String, List<Message>> inboxes = new HashMap<>();
    private static final Map<String, Set<String>> rooms = new HashMap<>();
    private static final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
    private static final List<Observer<List<IMMessage>>> messageObservers = new ArrayList<>();
    private static final List<Observer<List<ChatRoomMessage>>> roomObservers = new ArrayList<>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    private static SDKOptions options;
    private static MsgAttachmentParser parser;
    private static StatusCode status = StatusCode.UNLOGIN;
    private static String account;

    private NimCloud() {
    }

    /**
     * Sends a custom message (its attachment is the given JSON) from one account to another.
     */
    public static synchronized void sendCustomMessage(String fromAccount, String toAccount, String attachJson) {
        List<Message> inbox = inboxes.get(toAccount);
        if (inbox == null) {
            inbox = new ArrayList<>();
            inboxes.put(toAccount, inbox);
        }
        inbox.add(new Message(fromAccount, SessionTypeEnum.P2P, fromAccount, attachJson));
        deliverInbox();
    }

    /**
     * Sends a custom message to everyone in a chat room.
     */
    public static synchronized void sendChatRoomCustomMessage(String roomId, String fromAccount, String attachJson) {
        Set<String> members = rooms.get(roomId);
        if (members == null || account == null || !members.contains(account)) {
            return;
        }
        List<ChatRoomMessage> batch = Collections.<ChatRoomMessage>singletonList(
                new Message(roomId, SessionTypeEnum.ChatRoom, fromAccount, attachJson));
        for (Observer<List<ChatRoomMessage>> observer : new ArrayList<>(roomObservers)) {
            main.post(() -> observer.onEvent(batch));
        }
    }

    /**
     * The messages still waiting for an account.
     */
    public static synchronized int pending(String toAccount) {
        List<Message> inbox = inboxes.get(toAccount);
        return inbox == null ? 0 : inbox.size();
    }

    /**
     * Kicks an account off IM, as the app's server does through NIM's server API: the client
     * logged in as it goes offline with status KICKOUT.
     */
    public static synchronized void kick(String kickedAccount) {
        if (kickedAccount != null && kickedAccount.equals(account)) {
            for (Set<String> members : rooms.values()) {
                members.remove(account);
            }
            setStatus(StatusCode.KICKOUT, null);
        }
    }

    static synchronized void init(SDKOptions sdkOptions) {
        options = sdkOptions;
    }

    static synchronized StatusCode status() {
        return status;
    }

    @SuppressWarnings("unchecked")
    static <T> T service(Class<T> type) {
        if (type == AuthService.class) return (T) new Auth();
        if (type == AuthServiceObserver.class) return (T) (AuthServiceObserver) (observer, register) -> observe(statusObservers, observer, register);
        if (type == MsgService.class) return (T) new Messages();
        if (type == MsgServiceObserve.class) return (T) (MsgServiceObserve) (observer, register) -> {
            observe(messageObservers, observer, register);
            deliverInbox();
        };
        if (type == ChatRoomService.class) return (T) new Rooms();
        if (type == ChatRoomServiceObserver.class) return (T) (ChatRoomServiceObserver) (observer, register) -> observe(roomObservers, observer, register);
        throw new IllegalArgumentException("no such NIM service: " + type.getName());
    }

    private static synchronized <T> void observe(List<T> observers, T observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }

    private static synchronized void setStatus(StatusCode code, String newAccount) {
        status = code;
        account = newAccount;
        for (Observer<StatusCode> observer : new ArrayList<>(statusObservers)) {
            main.post(() -> observer.onEvent(code));
        }
    }

    /**
     * Hands the logged-in account's waiting messages to the message observers, if there are any.
     */
    private static synchronized void deliverInbox() {
        List<Message> inbox = account == null ? null : inboxes.get(account);
        if (status != StatusCode.LOGINED || inbox == null || inbox.isEmpty() || messageObservers.isEmpty()) {
            return;
        }
        List<IMMessage> batch = new ArrayList<>(inbox);
        inbox.clear();
        for (Observer<List<IMMessage>> observer : new ArrayList<>(messageObservers)) {
            main.post(() -> observer.onEvent(batch));
        }
    }

    private static <T> AbortableFuture<T> answer(T result, int failCode) {
        return callback -> main.post(() -> {
            if (failCode == 0) callback.onSuccess(result);
            else callback.onFailed(failCode);
        });
    }

    private static final class Auth implements AuthService {
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            boolean valid = info != null && info.getAccount() != null && !info.getAccount().isEmpty()
                    && info.getToken() != null && !info.getToken().isEmpty();
            if (!valid) {
                return answer(info, CODE_BAD_LOGIN);
            }
            synchronized (NimCloud.class) {
                setStatus(StatusCode.LOGINED, info.getAccount());
                deliverInbox();
            }
            return answer(info, 0);
        }

        @Override
        public void logout() {
            synchronized (NimCloud.class) {
                for (Set<String> members : rooms.values()) {
                    members.remove(account);
                }
                setStatus(StatusCode.UNLOGIN, null);
            }
        }
    }

    private static final class Messages implements MsgService {
        @Override
        public void clearMsgDatabase(boolean clearRecent) {
            // The client keeps no local message database: delivered messages are not kept.
        }

        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser attachmentParser) {
            synchronized (NimCloud.class) {
                parser = attachmentParser;
            }
        }

        @Override
        public void setChattingAccount(String chattingAccount, SessionTypeEnum sessionType) {
            // Only affects the SDK's own notifications, which this stand-in does not show.
        }
    }

    private static final class Rooms implements ChatRoomService {
        @Override
        public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
            synchronized (NimCloud.class) {
                if (status != StatusCode.LOGINED) {
                    return answer(null, CODE_NOT_LOGGED_IN);
                }
                String roomId = data.getRoomId();
                Set<String> members = rooms.get(roomId);
                if (members == null) {
                    members = new LinkedHashSet<>();
                    rooms.put(roomId, members);
                }
                members.add(account);
                ChatRoomInfo info = new ChatRoomInfo(roomId, members.iterator().next(), members.size());
                ChatRoomMember member = new ChatRoomMember(roomId, account, MemberType.NORMAL, System.currentTimeMillis());
                return answer(new EnterChatRoomResultData(roomId, info, member), 0);
            }
        }

        @Override
        public void exitChatRoom(String roomId) {
            synchronized (NimCloud.class) {
                Set<String> members = rooms.get(roomId);
                if (members != null) {
                    members.remove(account);
                }
            }
        }
    }

    private static final class Message implements ChatRoomMessage {
        private final String uuid = UUID.randomUUID().toString();
        private final long time = System.currentTimeMillis();
        private final String sessionId;
        private final SessionTypeEnum sessionType;
        private final String fromAccount;
        private final String attachStr;
        private final MsgAttachment attachment;

        Message(String sessionId, SessionTypeEnum sessionType, String fromAccount, String attachStr) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.fromAccount = fromAccount;
            this.attachStr = attachStr;
            this.attachment = parser == null ? null : parser.parse(attachStr);
        }

        @Override
        public String getUuid() {
            return uuid;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public String getFromAccount() {
            return fromAccount;
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return MsgTypeEnum.custom;
        }

        @Override
        public String getContent() {
            return null;
        }

        @Override
        public String getAttachStr() {
            return attachStr;
        }

        @Override
        public MsgAttachment getAttachment() {
            return attachment;
        }

        @Override
        public long getTime() {
            return time;
        }
    }
}
