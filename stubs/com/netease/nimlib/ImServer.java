// Stand-in for the IM service (the IM SDK's server and this device's message store; neither is served
// or rebuilt): an IM service in memory. It logs in any account that comes with a token, keeps each
// account's sessions (their messages and unread counts) and the teams, delivers a sent message to
// the session it is addressed to on each receiving account, and tells the logged-in account's
// observers: messages received, message status, recent contacts changed or deleted, login status
// and login data sync, teams updated or removed, and the custom notifications that the app's server
// pushes (notify). send(fromAccount, message) is the service's own
// call for the other side of a session (a test, or the start, sending as another account), and
// createTeam its call for the app's server, which makes the team of a group.
package com.netease.nimlib;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RecentSession;
import com.netease.nimlib.sdk.msg.model.RecentSessionList;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.RecentContactImpl;
import com.netease.nimlib.team.TeamImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ImServer {
    /** Why a call is refused: no such team, not in the team, no login, a bad argument, not the team's creator. */
    public static final int CODE_NO_TEAM = 803;
    public static final int CODE_NOT_MEMBER = 804;
    public static final int CODE_UNLOGIN = 1000;
    public static final int CODE_BAD_PARAM = 414;
    public static final int CODE_NO_PERMISSION = 802;

    /** One session of one account: its messages, oldest first, and how many came in unread. */
    public static final class Session {
        public final String id;
        public final SessionTypeEnum type;
        public final List<IMMessage> messages = new ArrayList<>();
        public int unread;

        Session(String id, SessionTypeEnum type) {
            this.id = id;
            this.type = type;
        }

        public RecentContact toRecent() {
            return new RecentContactImpl(id, type, messages.isEmpty() ? null : messages.get(messages.size() - 1), unread);
        }
    }

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Map<String, Map<String, Session>> stores = new LinkedHashMap<>();
    private static final Map<String, TeamImpl> teams = new LinkedHashMap<>();
    private static long serverIds;

    private static String account;
    private static StatusCode status = StatusCode.UNLOGIN;
    private static String chattingKey;
    private static IMMessageFilter filter;
    private static MsgAttachmentParser parser;

    public static final List<Observer<List<IMMessage>>> onReceive = new CopyOnWriteArrayList<>();
    public static final List<Observer<IMMessage>> onStatus = new CopyOnWriteArrayList<>();
    public static final List<Observer<List<RecentContact>>> onRecent = new CopyOnWriteArrayList<>();
    public static final List<Observer<RecentContact>> onRecentDeleted = new CopyOnWriteArrayList<>();
    public static final List<Observer<StatusCode>> onOnline = new CopyOnWriteArrayList<>();
    public static final List<Observer<LoginSyncStatus>> onLoginSync = new CopyOnWriteArrayList<>();
    public static final List<Observer<Team>> onTeamRemove = new CopyOnWriteArrayList<>();
    public static final List<Observer<List<Team>>> onTeamUpdate = new CopyOnWriteArrayList<>();
    public static final List<Observer<CustomNotification>> onCustom = new CopyOnWriteArrayList<>();

    private ImServer() {
    }

    /** Runs on the main thread, as the SDK calls its observers and callbacks there. */
    public static void onMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run();
        else main.post(task);
    }

    public static <T> void tell(List<Observer<T>> observers, T event) {
        onMain(() -> {
            for (Observer<T> observer : observers) observer.onEvent(event);
        });
    }

    private static String key(SessionTypeEnum type, String id) {
        return type.getValue() + "/" + id;
    }

    // ---- login ----

    /**
     * Logs in the account of info when it comes with a token: the status goes to logging in, then
     * logged in, and the login's data sync begins, hands over the account's teams, and completes (the
     * account's sessions are here already). False, and nothing changes, without an account or token.
     */
    public static boolean login(LoginInfo info) {
        if (info == null || isEmpty(info.getAccount()) || isEmpty(info.getToken())) return false;
        synchronized (ImServer.class) {
            account = info.getAccount();
            chattingKey = null;
        }
        setStatus(StatusCode.LOGINING);
        setStatus(StatusCode.LOGINED);
        setSync(LoginSyncStatus.BEGIN_SYNC);
        List<Team> mine = new ArrayList<>();
        synchronized (ImServer.class) {
            for (TeamImpl team : teams.values()) if (team.members.contains(account)) mine.add(team);
        }
        if (!mine.isEmpty()) tell(onTeamUpdate, mine);
        setSync(LoginSyncStatus.SYNC_COMPLETED);
        return true;
    }

    public static void logout() {
        synchronized (ImServer.class) {
            account = null;
            chattingKey = null;
        }
        setStatus(StatusCode.LOGOUT);
    }

    public static synchronized String account() {
        return account;
    }

    public static synchronized StatusCode status() {
        return status;
    }

    private static void setStatus(StatusCode value) {
        synchronized (ImServer.class) {
            status = value;
        }
        tell(onOnline, value);
    }

    private static void setSync(LoginSyncStatus value) {
        tell(onLoginSync, value);
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    // ---- the logged-in account's store ----

    private static Map<String, Session> store(String owner) {
        Map<String, Session> store = stores.get(owner);
        if (store == null) {
            store = new LinkedHashMap<>();
            stores.put(owner, store);
        }
        return store;
    }

    private static Session session(String owner, SessionTypeEnum type, String id) {
        Map<String, Session> store = store(owner);
        Session session = store.get(key(type, id));
        if (session == null) {
            session = new Session(id, type);
            store.put(key(type, id), session);
        }
        return session;
    }

    /** The logged-in account's session, or null when it has none (or no one is logged in). */
    public static synchronized Session find(SessionTypeEnum type, String id) {
        if (account == null || type == null || id == null) return null;
        Map<String, Session> store = stores.get(account);
        return store == null ? null : store.get(key(type, id));
    }

    /** The logged-in account's sessions. */
    public static synchronized List<Session> sessions() {
        return sessions(account);
    }

    /** An account's sessions (none for a null account). */
    public static synchronized List<Session> sessions(String owner) {
        Map<String, Session> store = owner == null ? null : stores.get(owner);
        return store == null ? Collections.emptyList() : new ArrayList<>(store.values());
    }

    /** Tells the observers that these sessions of the logged-in account changed. */
    public static void recentChanged(List<Session> changed) {
        if (changed.isEmpty()) return;
        List<RecentContact> contacts = new ArrayList<>();
        synchronized (ImServer.class) {
            for (Session session : changed) contacts.add(session.toRecent());
        }
        tell(onRecent, contacts);
    }

    /** The session that the user has open (its unread count stays 0); null for none. */
    public static void setChatting(String id, SessionTypeEnum type) {
        Session read = null;
        synchronized (ImServer.class) {
            chattingKey = id == null || id.isEmpty() || type == null || type == SessionTypeEnum.None ? null : key(type, id);
            Session session = find(type, id);
            if (chattingKey != null && session != null && session.unread > 0) {
                session.unread = 0;
                read = session;
            }
        }
        if (read != null) recentChanged(Collections.singletonList(read));
    }

    public static synchronized void setFilter(IMMessageFilter value) {
        filter = value;
    }

    public static synchronized void setParser(MsgAttachmentParser value) {
        parser = value;
    }

    /** Keeps a message in the logged-in account's session only (no delivery); false with no login. */
    public static boolean saveLocal(IMMessage message, boolean notify) {
        Session session;
        synchronized (ImServer.class) {
            if (account == null) return false;
            session = session(account, message.getSessionType(), message.getSessionId());
            session.messages.add(message);
        }
        if (notify) tell(onReceive, Collections.singletonList(message));
        recentChanged(Collections.singletonList(session));
        return true;
    }

    /**
     * The logged-in account's session list as the IM server gives it (null with no login): sessions
     * whose last message came after [min] and, unless [max] is 0, not after it, newest first, at most
     * [limit], each with its last message as JSON when [withLast].
     */
    public static synchronized RecentSessionList sessionList(long min, long max, boolean withLast, int limit) {
        if (account == null) return null;
        List<IMMessage> last = new ArrayList<>();
        for (Session session : store(account).values()) {
            if (session.messages.isEmpty()) continue;
            IMMessage message = session.messages.get(session.messages.size() - 1);
            if (message.getTime() > min && (max == 0 || message.getTime() <= max)) last.add(message);
        }
        last.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        List<RecentSession> list = new ArrayList<>();
        for (IMMessage message : last.subList(0, Math.min(limit, last.size()))) {
            list.add(new RecentSession(message.getSessionId(), message.getSessionType(), withLast ? toJson(message) : null));
        }
        return new RecentSessionList(list);
    }

    /** A message written under the tags that MessageBuilder.createFromJson reads. */
    private static String toJson(IMMessage message) {
        try {
            JSONObject tags = new JSONObject();
            tags.put("0", message.getSessionType().getValue());
            tags.put("1", message.getSessionId());
            tags.put("2", message.getFromAccount());
            tags.put("4", message.getFromClientType());
            tags.put("6", message.getFromNick());
            tags.put("7", message.getTime());
            tags.put("8", message.getMsgType().getValue());
            tags.put("9", message.getContent());
            tags.put("10", message.getAttachStr());
            tags.put("11", message.getUuid());
            tags.put("12", message.getServerId());
            if (message.getRemoteExtension() != null) tags.put("15", new JSONObject(message.getRemoteExtension()).toString());
            return tags.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /** Puts [message] in its session of the logged-in account unless it holds it (by uuid); [notify] tells the recent list. */
    public static void updateRecent(IMMessage message, boolean notify) {
        Session session;
        synchronized (ImServer.class) {
            if (account == null || message == null) return;
            session = session(account, message.getSessionType(), message.getSessionId());
            boolean held = false;
            for (IMMessage m : session.messages) held |= m.getUuid() != null && m.getUuid().equals(message.getUuid());
            if (!held) session.messages.add(message);
        }
        if (notify) recentChanged(Collections.singletonList(session));
    }

    /** Empties the logged-in account's sessions; with [dropSessions] the sessions go too, which is told. */
    public static void clear(boolean dropSessions) {
        synchronized (ImServer.class) {
            if (account == null) return;
            for (Session session : store(account).values()) {
                session.messages.clear();
                session.unread = 0;
            }
            if (dropSessions) store(account).clear();
        }
        if (dropSessions) tell(onRecentDeleted, null);
    }

    // ---- delivery ----

    /** The logged-in account sends: the message's sender is the account. */
    public static void send(IMMessage message, boolean resend, RequestCallback<Void> callback) {
        String from = account();
        if (from == null) {
            message.setStatus(MsgStatusEnum.fail);
            tell(onStatus, message);
            onMain(() -> callback.onFailed(CODE_UNLOGIN));
            return;
        }
        send(from, message, resend, callback);
    }

    /**
     * The other side of a session sends: [fromAccount] sends [message] (made with MessageBuilder,
     * addressed to an account or a team), which reaches each receiving account's session.
     */
    public static void send(String fromAccount, IMMessage message) {
        send(fromAccount, message, false, null);
    }

    private static void send(String from, IMMessage message, boolean resend, RequestCallback<Void> callback) {
        IMMessageImpl sent = (IMMessageImpl) message;
        SessionTypeEnum type = sent.getSessionType();
        String to = sent.getSessionId();
        List<String> receivers = new ArrayList<>();
        int refused = 0;
        synchronized (ImServer.class) {
            if (type == SessionTypeEnum.Team) {
                TeamImpl team = teams.get(to);
                if (team == null) refused = CODE_NO_TEAM;
                else if (!team.members.contains(from)) refused = CODE_NOT_MEMBER;
                else receivers.addAll(team.members);
            } else if (type == SessionTypeEnum.P2P && !isEmpty(to)) {
                receivers.add(to);
            } else {
                refused = CODE_BAD_PARAM;
            }
            receivers.remove(from);
        }
        sent.setFromAccount(from);
        sent.setDirect(MsgDirectionEnum.Out);
        if (refused != 0) {
            sent.setStatus(MsgStatusEnum.fail);
            if (from.equals(account())) tell(onStatus, message);
            int code = refused;
            if (callback != null) onMain(() -> callback.onFailed(code));
            return;
        }
        Session own;
        synchronized (ImServer.class) {
            sent.setServerId(++serverIds);
            sent.setStatus(MsgStatusEnum.success);
            own = session(from, type, to);
            if (!resend || !own.messages.contains(sent)) own.messages.add(sent);
        }
        if (from.equals(account())) {
            tell(onStatus, message);
            recentChanged(Collections.singletonList(own));
        }
        for (String receiver : receivers) receive(receiver, sent.copyFor(type == SessionTypeEnum.Team ? to : from, parser));
        if (callback != null) onMain(() -> callback.onSuccess(null));
    }

    /**
     * The app's server pushes a custom notification with [content] from [fromAccount] to [toAccount]: the logged-in
     * account's observers get it; one for another account is not kept, as the service keeps none.
     */
    public static void notify(String fromAccount, String toAccount, String content) {
        if (!toAccount.equals(account())) return;
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(fromAccount);
        notification.setSessionType(SessionTypeEnum.P2P);
        notification.setFromAccount(fromAccount);
        notification.setContent(content);
        tell(onCustom, notification);
    }

    /** A message reaches [owner]'s session; the logged-in account's filter may drop it first. */
    private static void receive(String owner, IMMessageImpl message) {
        Session session;
        synchronized (ImServer.class) {
            boolean here = owner.equals(account);
            if (here && filter != null && filter.shouldIgnore(message)) return;
            session = session(owner, message.getSessionType(), message.getSessionId());
            session.messages.add(message);
            if (!here || !key(session.type, session.id).equals(chattingKey)) session.unread++;
            if (!here) return;
        }
        tell(onReceive, Collections.singletonList(message));
        recentChanged(Collections.singletonList(session));
    }

    // ---- teams ----

    /** Makes a team (the app's server's call, as it makes a group): [creator] owns it, [members] are in it. */
    public static TeamImpl createTeam(String id, String name, String creator, List<String> members) {
        TeamImpl team = new TeamImpl(id, name, creator);
        team.members.add(creator);
        for (String member : members) if (!team.members.contains(member)) team.members.add(member);
        synchronized (ImServer.class) {
            teams.put(id, team);
        }
        if (team.members.contains(account())) tell(onTeamUpdate, Collections.singletonList(team));
        return team;
    }

    /** The team with this id when the logged-in account is in it, else null. */
    public static synchronized TeamImpl team(String id) {
        TeamImpl team = teams.get(id);
        return team != null && account != null && team.members.contains(account) ? team : null;
    }

    /**
     * The logged-in account leaves the team, or with [dismiss] (its creator only) ends it; the team's
     * removal is told. False when the account is not in it, or may not end it.
     */
    public static boolean leave(String id, boolean dismiss) {
        TeamImpl team;
        synchronized (ImServer.class) {
            team = team(id);
            if (team == null || (dismiss && !team.getCreator().equals(account))) return false;
            if (dismiss) teams.remove(id);
            else team.members.remove(account);
        }
        tell(onTeamRemove, team);
        return true;
    }
}
