// Stand-in for the IM SDK's message service and its observers (the SDK and its IM service are not
// served or rebuilt): the logged-in account's sessions and messages that ImServer keeps, sending
// through it, and the observers it tells.
package com.netease.nimlib.session;

import com.netease.nimlib.ImFuture;
import com.netease.nimlib.ImServer;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RecentSessionList;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MsgServiceImpl implements MsgService, MsgServiceObserve {
    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        ImFuture<Void> future = new ImFuture<>();
        ImServer.send(message, resend, future);
        return future;
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        ImFuture<Void> future = new ImFuture<>();
        if (ImServer.saveLocal(message, notify)) future.succeed(null);
        else future.fail(ImServer.CODE_UNLOGIN);
        return future;
    }

    /** The receipt of a message of a one-to-one session that the user has read. */
    @Override
    public InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message) {
        ImFuture<Void> future = new ImFuture<>();
        ImServer.Session session = ImServer.find(SessionTypeEnum.P2P, sessionId);
        if (session != null && message != null && session.messages.contains(message)) future.succeed(null);
        else future.fail(ImServer.CODE_BAD_PARAM);
        return future;
    }

    @Override
    public void deleteChattingHistory(IMMessage message) {
        deleteChattingHistory(message, false);
    }

    /** Removes the message from its session; unless [ignore], the session's recent entry is told again. */
    @Override
    public void deleteChattingHistory(IMMessage message, boolean ignore) {
        ImServer.Session session = ImServer.find(message.getSessionType(), message.getSessionId());
        if (session == null) return;
        synchronized (ImServer.class) {
            session.messages.removeIf(m -> m.getUuid() != null && m.getUuid().equals(message.getUuid()));
        }
        if (!ignore) ImServer.recentChanged(Collections.singletonList(session));
    }

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        ImServer.setChatting(account, sessionType);
    }

    @Override
    public IMMessage queryLastMessage(String account, SessionTypeEnum sessionType) {
        ImServer.Session session = ImServer.find(sessionType, account);
        synchronized (ImServer.class) {
            return session == null || session.messages.isEmpty() ? null : session.messages.get(session.messages.size() - 1);
        }
    }

    /** Up to [limit] messages, oldest first, before the newest [offset] ones. */
    @Override
    public InvocationFuture<List<IMMessage>> queryMessageList(String account, SessionTypeEnum sessionType, long offset, int limit) {
        ImFuture<List<IMMessage>> future = new ImFuture<>();
        ImServer.Session session = ImServer.find(sessionType, account);
        List<IMMessage> page = new ArrayList<>();
        if (session != null) {
            synchronized (ImServer.class) {
                int end = (int) Math.max(0, session.messages.size() - offset);
                page.addAll(session.messages.subList(Math.max(0, end - limit), end));
            }
        }
        future.succeed(page);
        return future;
    }

    @Override
    public void updateIMMessage(IMMessage message) {
        ImServer.Session session = ImServer.find(message.getSessionType(), message.getSessionId());
        if (session == null) return;
        synchronized (ImServer.class) {
            for (int i = 0; i < session.messages.size(); i++) {
                if (message.getUuid() != null && message.getUuid().equals(session.messages.get(i).getUuid())) {
                    session.messages.set(i, message);
                }
            }
        }
    }

    @Override
    public void clearChattingHistory(String account, SessionTypeEnum sessionType, boolean ignore) {
        ImServer.Session session = ImServer.find(sessionType, account);
        if (session == null) return;
        synchronized (ImServer.class) {
            session.messages.clear();
        }
        if (!ignore) ImServer.recentChanged(Collections.singletonList(session));
    }

    /** The server keeps no other copy of the account's messages than its sessions: they are cleared. */
    @Override
    public void clearServerHistory(String sessionId, SessionTypeEnum sessionType, boolean sync) {
        clearChattingHistory(sessionId, sessionType, true);
    }

    @Override
    public void clearAllUnreadCount() {
        List<ImServer.Session> read = new ArrayList<>();
        synchronized (ImServer.class) {
            for (ImServer.Session session : ImServer.sessions()) {
                if (session.unread > 0) {
                    session.unread = 0;
                    read.add(session);
                }
            }
        }
        ImServer.recentChanged(read);
    }

    @Override
    public void clearMsgDatabase(boolean clearRecent) {
        ImServer.clear(clearRecent);
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        ImFuture<List<RecentContact>> future = new ImFuture<>();
        List<RecentContact> contacts = new ArrayList<>();
        synchronized (ImServer.class) {
            for (ImServer.Session session : ImServer.sessions()) contacts.add(session.toRecent());
        }
        contacts.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        future.succeed(contacts);
        return future;
    }

    @Override
    public InvocationFuture<RecentSessionList> queryMySessionList(long minTimestamp, Long maxTimestamp, int needLastMsg, int limit, int incremental) {
        ImFuture<RecentSessionList> future = new ImFuture<>();
        RecentSessionList list = ImServer.sessionList(minTimestamp, maxTimestamp == null ? 0 : maxTimestamp, needLastMsg == 1, limit);
        if (list != null) future.succeed(list);
        else future.fail(ImServer.CODE_UNLOGIN);
        return future;
    }

    @Override
    public void updateRecentByMessage(IMMessage message, boolean needNotify) {
        ImServer.updateRecent(message, needNotify);
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        ImServer.setParser(parser);
    }

    @Override
    public void registerIMMessageFilter(IMMessageFilter filter) {
        ImServer.setFilter(filter);
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        ImFuture.observe(ImServer.onReceive, observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        ImFuture.observe(ImServer.onCustom, observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        ImFuture.observe(ImServer.onRecent, observer, register);
    }

    @Override
    public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
        ImFuture.observe(ImServer.onRecentDeleted, observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        ImFuture.observe(ImServer.onStatus, observer, register);
    }
}
