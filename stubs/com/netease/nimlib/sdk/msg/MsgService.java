package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RecentSessionList;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;

import java.util.List;

/**
 * Stand-in for the IM SDK's message service (the SDK is not served past 3.2.0): the calls the app
 * makes on it.
 */
public interface MsgService {
    /** The chatting account to set when the user is in no conversation. */
    String MSG_CHATTING_ACCOUNT_NONE = "";

    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify);

    InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message);

    void deleteChattingHistory(IMMessage message);

    void deleteChattingHistory(IMMessage message, boolean ignore);

    void setChattingAccount(String account, SessionTypeEnum sessionType);

    IMMessage queryLastMessage(String account, SessionTypeEnum sessionType);

    InvocationFuture<List<IMMessage>> queryMessageList(String account, SessionTypeEnum sessionType, long offset, int limit);

    void updateIMMessage(IMMessage message);

    /** Deletes this device's stored messages of one conversation; ignore keeps the conversation's entry in the recent list. */
    void clearChattingHistory(String account, SessionTypeEnum sessionType, boolean ignore);

    /** Deletes one conversation's history on the IM server; sync tells the user's other devices. */
    void clearServerHistory(String sessionId, SessionTypeEnum sessionType, boolean sync);

    /** Marks every conversation read. */
    void clearAllUnreadCount();

    /** Deletes every stored message, and the conversation list with them when clearRecent is set. */
    void clearMsgDatabase(boolean clearRecent);

    /** The account's recent conversations, newest first. */
    InvocationFuture<List<RecentContact>> queryRecentContacts();

    /**
     * The account's session list on the IM server, newest first: sessions whose last message is after
     * [minTimestamp] and, unless it is 0, not after [maxTimestamp]; at most [limit]; with the last
     * messages when [needLastMsg] is 1.
     */
    InvocationFuture<RecentSessionList> queryMySessionList(long minTimestamp, Long maxTimestamp, int needLastMsg, int limit, int incremental);

    /** Puts the message in its session of this device's recent list, telling the observers when [needNotify]. */
    void updateRecentByMessage(IMMessage message, boolean needNotify);

    /** Registers the parser that turns custom message JSON into attachments. */
    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    /** Registers the filter that decides which incoming messages are dropped before they are stored. */
    void registerIMMessageFilter(IMMessageFilter filter);
}
