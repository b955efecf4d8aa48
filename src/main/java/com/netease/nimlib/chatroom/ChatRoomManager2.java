/*
 * Coordinates chat room entry, retry, exit and request routing around one shared instance obtained
 * through getInstance(). enterRoom validates the entry data, registers the caller's invoker with
 * the c_2 instance and hands the data to roomRecord; onEnterResult later either completes that
 * invoker or reposts enterRoom on the handler after a delay. Exits run immediately through
 * removeRoom or after 3.5 seconds through scheduleExit, and every path that drops a room first
 * cancels its pending handler task. Outgoing requests pass through sendRequestWithRoom into
 * roomStore, while handleSendResult decides whether a queued task may go out. init must run before
 * anything posts to the handler, since handler is null before init and after destroy.
 */
package com.netease.nimlib.chatroom;

import app.live.dispatch.CallbackAdapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.netease.nimlib.app.AppForegroundWatcherCompat;
import com.netease.nimlib.biz.c.h_2;
import com.netease.nimlib.biz.g_2;
import com.netease.nimlib.thread.b;
import com.netease.nimlib.sdk.ModeCode;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import app.util3.AppUtils;

import java.util.Collection;
import java.util.List;
import java.util.Random;

public class ChatRoomManager2 {
    private b_2 roomRecord = new b_2();
    private j roomConnector = new j();
    /**
     * Worker thread pool for the roomStore callbacks below; init starts it with pool.a() and
     * destroy stops it with pool.b().
     */
    private b pool = new b(AppUtils.unscramble("RnopRom-eosse"), b.c, false);
    /**
     * Both checks go through getInstance() rather than this, so they always reach the singleton's
     * roomConnector.
     */
    private h_2 filterChecker = new h_2() {
        @Override
        public boolean a(com.netease.nimlib.biz.e.a_2 request) {
            return isRequestAllowed(getInstance(), request);
        }

        @Override
        public boolean b(com.netease.nimlib.biz.e.a_2 request) {
            return isRequestValid(getInstance(), request);
        }
    };
    private com.netease.nimlib.chatroom.b.i requestSender = new com.netease.nimlib.chatroom.b.i(pool, filterChecker);
    private n roomStore = new n(new n.a() {
        @Override
        public void a(com.netease.nimlib.biz.e.a_2.a response) {
            // The response is forwarded only when the room id is empty or c_2.a().c(roomId) is
            // true; otherwise checkRoomUsable returns true and the response is dropped here.
            String roomId = response.a.o();
            if (checkRoomUsable(getInstance(), roomId)) {
                return;
            }
            g_2.b().a(response, roomId);
            getRequestSender(ChatRoomManager2.this).a(response);
        }

        @Override
        public void a(final String roomId, final int code) {
            // Runs on the pool with error=true, so handleRoomResult only logs for code 0 and acts
            // only on code 2. Any Throwable is caught and logged so that it does not escape the
            // pool task.
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        handleRoomResult(ChatRoomManager2.this, roomId, code, true);
                    } catch (Throwable e) {
                        com.netease.nimlib.log.b_2.g(AppUtils.unscramble("henoae,noinr=cne   rdtongl caeehrc") + e.getMessage());
                    }
                }
            });
        }

        @Override
        public void b(final String roomId, final int code) {
            // Moves saving of the room code off the calling thread; onRoomCodeReceived passes it
            // to roomRecord.a(roomId, code).
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    onRoomCodeReceived(ChatRoomManager2.this, roomId, code);
                }
            });
        }
    });
    /**
     * Passed to g_2 with each request in sendRequestWithRoom; responses go to requestSender
     * through handleResult.
     */
    private g_2.c_2 listener = new g_2.c_2() {
        @Override
        public void a(com.netease.nimlib.biz.e.a_2.a response) {
            handleResult(response);
        }
    };
    private AppForegroundWatcherCompat.a foregroundListener;
    private Handler handler;
    private Observer<StatusCode> statusObserver;
    private com.netease.nimlib.push.b.a networkDetector;

    public static b getPool(ChatRoomManager2 manager) {
        return manager.pool;
    }

    /**
     * True when the room's c_2 l-flag equals the online argument, e.g. online=false matches a room
     * whose flag is false.
     */
    public static Boolean isOnlineMatch(String roomId, boolean online) {
        return isRoomOnline(online, roomId);
    }

    public static com.netease.nimlib.chatroom.b.i getRequestSender(ChatRoomManager2 manager) {
        return manager.requestSender;
    }

    public static void onLoggedIn(ChatRoomManager2 manager) {
        manager.resetRoomsAfterLogin();
    }

    public static void onNetBroken(ChatRoomManager2 manager) {
        manager.rejoinRooms();
    }

    /**
     * Safe to call repeatedly: after the first call the field is null, and a later
     * startNetworkDetect builds a new detector.
     */
    private void stopNetworkDetect() {
        if (networkDetector != null) {
            networkDetector.d();
            networkDetector = null;
            com.netease.nimlib.log.b_2.g(AppUtils.unscramble("scctt NN tnvaiENenyeDTpihPoecEo I rmwd itnEoD"));
        }
    }

    /**
     * Pending handler tasks reported by c_2.a().e() are cancelled before c_2.a().b() runs, so no
     * delayed exit or retry fires against cleared state. destroy calls this before it nulls the
     * handler.
     */
    private void releaseAll() {
        roomRecord.b();
        Collection<Runnable> callbacks = c_2.a().e();
        if (callbacks != null && !callbacks.isEmpty()) {
            for (Runnable task : callbacks) {
                handler.removeCallbacks(task);
            }
        }
        c_2.a().b();
        com.netease.nimlib.chatroom.a.b.d().a();
        roomStore.b();
        com.netease.nimlib.log.b_2.g(AppUtils.unscramble("r crsl ehm etlaaoto"));
    }

    /**
     * Runs on NET_BROKEN: after roomStore.a(false), each stored room goes through handleRoomStatus
     * with status 0 and error false, which logs and calls roomRecord.b(roomId).
     */
    private void rejoinRooms() {
        roomStore.a(false);
        for (String roomId : roomStore.d()) {
            handleRoomStatus(roomId, 0, false);
        }
    }

    /**
     * Reached on the LOGINED status and on connection state e.
     */
    private void resetRoomsAfterLogin() {
        c_2.a().d();
        roomStore.a();
    }

    public static void forwardPushEvent(ChatRoomManager2 manager, com.netease.nimlib.push.b.b.a state) {
        manager.onConnectionState(state);
    }

    public static void onRoomCodeReceived(ChatRoomManager2 manager, String roomId, int code) {
        manager.saveRoomCode(roomId, code);
    }

    public static boolean isRequestValid(ChatRoomManager2 manager, com.netease.nimlib.biz.e.a_2 request) {
        return manager.canSendRequest(request);
    }

    /**
     * The observer is created once and kept, so the add=false call passes the same instance that
     * was registered. With add=false and no observer yet, nothing is unregistered.
     */
    private void observeOnlineStatus2(boolean add) {
        if (add && statusObserver == null) {
            statusObserver = new Observer<StatusCode>() {
                @Override
                public void onEvent(StatusCode code) {
                    if (code == StatusCode.LOGINED) {
                        onLoggedIn(ChatRoomManager2.this);
                    } else if (code == StatusCode.NET_BROKEN) {
                        onNetBroken(ChatRoomManager2.this);
                    } else {
                        // Every status other than LOGINED or NET_BROKEN only calls wontAutoLogin,
                        // and its result is discarded.
                        code.wontAutoLogin();
                    }
                }
            };
        }
        if (statusObserver != null) {
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, add);
        }
    }

    /**
     * While a detector is running its answer wins; otherwise q.b is asked about the context from
     * c_2.e().
     */
    public boolean isNetworkAvailable() {
        if (networkDetector != null) {
            return networkDetector.a();
        }
        return com.netease.nimlib.p.q.b(com.netease.nimlib.c_2.e());
    }

    public static void handleRoomResult(ChatRoomManager2 manager, String roomId, int code, boolean error) {
        manager.handleRoomStatus(roomId, code, error);
    }

    public static boolean isRequestAllowed(ChatRoomManager2 manager, com.netease.nimlib.biz.e.a_2 request) {
        return manager.checkIncoming(request);
    }

    public static boolean checkRoomUsable(ChatRoomManager2 manager, String roomId) {
        return manager.isRoomUsable(roomId);
    }

    private boolean isRoomUsable(String roomId) {
        return !TextUtils.isEmpty(roomId) && !c_2.a().c(roomId);
    }

    /**
     * Creates and starts at most one detector; removeRoom stops it once no flagged room remains.
     */
    public void startNetworkDetect() {
        if (networkDetector == null) {
            networkDetector = new com.netease.nimlib.push.b.a(com.netease.nimlib.c_2.e(), new CallbackAdapter(this));
            networkDetector.c();
            com.netease.nimlib.log.b_2.g(AppUtils.unscramble("s eiarIETect eNDotitnNdnyiEav NocPn thrEwtDmc "));
        }
    }

    /**
     * Moving to the foreground enables reconnect through setReconnect(true); the other callback
     * disables it. Removal passes the stored listener, which is still null if no add has happened.
     */
    private void observeForeground(boolean add) {
        if (add) {
            if (foregroundListener == null) {
                foregroundListener = new AppForegroundWatcherCompat.a() {
                    @Override
                    public void a() {
                        ChatRoomManager2.getInstance().setReconnect(true);
                    }

                    @Override
                    public void b() {
                        ChatRoomManager2.getInstance().setReconnect(false);
                    }
                };
            }
            AppForegroundWatcherCompat.a(foregroundListener);
        } else {
            AppForegroundWatcherCompat.b(foregroundListener);
        }
    }

    public void leaveRoom(String roomId) {
        removeRoom(roomId, false);
    }

    public void cacheRoomInfo(String roomId) {
        roomRecord.a(roomId, c_2.a().l(roomId), c_2.a().m(roomId));
    }

    /**
     * Filters roomStore.d() with aB(online) and does nothing when p.f.c(matches) holds. Otherwise
     * the pending handler tasks of the matched rooms are cancelled before their c_2 entries and
     * roomStore entries are removed.
     */
    private void clearRooms(boolean online) {
        List<String> matches = com.netease.nimlib.p.f.d(roomStore.d(), new aB(online));
        if (com.netease.nimlib.p.f.c(matches)) {
            return;
        }
        roomRecord.a(matches);
        Collection<Runnable> callbacks = c_2.a().b(matches);
        if (callbacks != null && !callbacks.isEmpty()) {
            for (Runnable task : callbacks) {
                handler.removeCallbacks(task);
            }
        }
        c_2.a().a(matches);
        roomStore.a(matches);
        com.netease.nimlib.log.b_2.g(new StringBuilder().append(AppUtils.unscramble("r eets"))
                .append(AppUtils.unscramble(online ? "ietndnenpde" : "ddptnenee"))
                .append(AppUtils.unscramble("cramoh ot")).toString());
    }

    /**
     * The handler is assigned first because later steps and their callbacks can post delayed tasks
     * to it.
     */
    public void init(Context context) {
        handler = com.netease.nimlib.d.b.a.b(context);
        roomRecord.a(context, roomStore);
        roomConnector.a();
        pool.a();
        observeForeground(true);
        observeOnlineStatus2(true);
        com.netease.nimlib.log.b_2.i(AppUtils.unscramble("crsu thmp ttraoao"));
    }

    public void exitRoom(String roomId) {
        leaveRoom(roomId);
        com.netease.nimlib.log.b_2.g(AppUtils.unscramble("oaoo   rlrdtconm,csi =do emho") + roomId);
    }

    public static ChatRoomManager2 getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Empty ids are ignored. The l-flag is read before c_2.a().a(roomId) drops the room's entry.
     * With onlineMode false, flagged true and roomStore.c() false, the network detector is
     * stopped; with onlineMode true the detector is left running.
     */
    private void removeRoom(String roomId, boolean onlineMode) {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        roomConnector.c(roomId);
        roomRecord.d(roomId);
        Runnable task = c_2.a().t(roomId);
        if (task != null) {
            handler.removeCallbacks(task);
        }
        boolean flagged = c_2.a().l(roomId);
        c_2.a().a(roomId);
        com.netease.nimlib.chatroom.a.b.d().b(roomId);
        roomStore.a(roomId);
        if (!onlineMode) {
            com.netease.nimlib.log.b_2.g(AppUtils.unscramble("r  ,mehoostr=r coad mitoe") + roomId);
            if (flagged && !roomStore.c()) {
                stopNetworkDetect();
            }
        }
    }

    /**
     * Teardown runs in reverse of init; handler is nulled only after releaseAll has cancelled its
     * callbacks. No method that posts to the handler may run again until init is called.
     */
    public void destroy() {
        roomRecord.a();
        roomConnector.b();
        pool.b();
        releaseAll();
        observeForeground(false);
        observeOnlineStatus2(false);
        handler = null;
        com.netease.nimlib.log.b_2.i(AppUtils.unscramble("crsot wot dmahounh"));
    }

    private boolean canSendRequest(com.netease.nimlib.biz.e.a_2 request) {
        return roomConnector.b(request);
    }

    private boolean checkIncoming(com.netease.nimlib.biz.e.a_2 request) {
        return roomConnector.a(request);
    }

    public void handleClearRooms(boolean online) {
        clearRooms(online);
    }

    /**
     * Only state e triggers a reset; every other state is ignored.
     */
    private void onConnectionState(com.netease.nimlib.push.b.b.a state) {
        switch (state) {
            case e:
                resetRoomsAfterLogin();
                break;
        }
    }

    /**
     * The same flag goes to both roomRecord and roomStore, so their reconnect settings stay in
     * step.
     */
    public void setReconnect(boolean reconnect) {
        roomRecord.a(reconnect);
        roomStore.b(reconnect);
    }

    /**
     * The checks run in this order. It throws for null or invalid data, for independent mode
     * without a callback, for anonymous independent mode missing a nick or avatar, and for
     * non-independent mode when the SDK mode is not IM.
     */
    public void enterRoom(com.netease.nimlib.k.k invoker, EnterChatRoomData chatData) {
        if (chatData == null || !chatData.isValid()) {
            throw new IllegalArgumentException(AppUtils.unscramble("ECot lttaidhDnnoseaim!iRa arv"));
        }
        if (chatData.isIndependentMode()) {
            if (chatData.getIndependentModeCallback() == null) {
                throw new IllegalArgumentException(
                        AppUtils.unscramble("ECot lIetCah blro v nolsn tRiieMbu nminncdutnpalla!eohadtDdoaleea ddknse"));
            }
            if (chatData.isAnonymousMode() && (TextUtils.isEmpty(chatData.getNick()) || TextUtils.isEmpty(chatData.getAvatar()))) {
                throw new IllegalArgumentException(AppUtils
                        .unscramble("ECot lNoasd uhonsiro v rautlnnunaaniaholdmgtid oeeynma lnaoD!r oeit  avwtcbh oklnis  R "));
            }
        } else if (com.netease.nimlib.h_2.f() != ModeCode.IM) {
            throw new IllegalArgumentException(AppUtils.unscramble("cotho obs lenetbme tnt m cmg cy,iieoenaado Ien dMnu raor "));
        }
        // Non-independent entry while not logged in completes the invoker at once.
        // buildEnterResult reads the status again, so the code is normally 1000 here, and 415 only
        // if login finished between the two reads.
        if (!chatData.isIndependentMode() && com.netease.nimlib.h_2.e() != StatusCode.LOGINED) {
            com.netease.nimlib.log.b_2.g(AppUtils.unscramble("othoa,StitI  ria   Ee l toDc seOnmD noKLa GfstndreeaNs"));
            EnterChatRoomResultData result = buildEnterResult(chatData);
            roomRecord.b(result.getRoomId(), result.getResCode());
            com.netease.nimlib.log.b_2.g(new StringBuilder().append(AppUtils.unscramble("r rmurile tmp eoerldt,yr=sn oeo o"))
                    .append(chatData.getRoomId()).append(AppUtils.unscramble(",ed=co ")).append(result.getResCode()).toString());
            invoker.a(result.getResCode()).a(result).b();
            return;
        }
        // Independent, non-anonymous entry with no account fails with code 414 without throwing.
        if (chatData.isIndependentMode() && !chatData.isAnonymousMode() && TextUtils.isEmpty(chatData.getAccount())) {
            com.netease.nimlib.log.b_2.g(AppUtils.unscramble("iete ammtct blp btyoeunene  u,onnndn aaunnsctetd lueomo onocnddo  h"));
            invoker.a(414).b();
            return;
        }
        // Anonymous entry without an account gets a generated id from a_2.a(); the callback, token
        // and anonymous flag are kept while the account is replaced.
        if (chatData.isIndependentMode() && chatData.isAnonymousMode() && TextUtils.isEmpty(chatData.getAccount())) {
            String anonymousId = a_2.a();
            com.netease.nimlib.log.b_2.g(AppUtils.unscramble("gahonoctramya=erncntoot   meaeso uncu") + anonymousId + AppUtils.unscramble(",mr=d oIo") + chatData.getRoomId());
            chatData.setIndependentMode(chatData.getIndependentModeCallback(), anonymousId, chatData.getToken(),
                    chatData.isAnonymousMode());
        }
        // An existing entry for the same room is removed first with online=true, which skips the
        // exit log and leaves the network detector running.
        if (c_2.a().c(chatData.getRoomId())) {
            exitRoomWithFlag(chatData.getRoomId(), true);
        }
        if (chatData.isIndependentMode()) {
            com.netease.nimlib.c_2.b(new LoginInfo(chatData.getAccount(), chatData.getToken()));
        }
        com.netease.nimlib.report.c_2.a().a(chatData.getRoomId(), chatData.getAccount(), false);
        // The invoker is registered before roomRecord receives the data, so onEnterResult can find
        // it through c_2.a().i(roomId).
        c_2.a().a(chatData.getRoomId(), invoker);
        roomRecord.a(chatData);
    }

    private void saveRoomCode(String roomId, int code) {
        roomRecord.a(roomId, code);
    }

    public void onRoomMessage(com.netease.nimlib.chatroom.d.f message) {
        String roomId = message.j().o();
        roomRecord.a(roomId, message);
    }

    /**
     * Results without a room id are ignored. The code is reported before checking for a pending
     * invoker, and nothing more happens when there is no invoker or when c_2.a().h(roomId) is set.
     */
    public void onEnterResult(EnterChatRoomResultData result) {
        if (result == null || TextUtils.isEmpty(result.getRoomId())) {
            return;
        }
        final String roomId = result.getRoomId();
        com.netease.nimlib.report.c_2.a().a(roomId, result.getResCode());
        final com.netease.nimlib.k.k request = c_2.a().i(roomId);
        boolean isFlag = c_2.a().h(roomId);
        if (request == null || isFlag) {
            return;
        }
        int code = result.getResCode();
        // Retryable result codes enter the room again after a delay
        if ((code == 415 || code == 408) && request.o() > 0 ||
                (code == 399 || code == 398) && request.o() >= 0) {
            long delay;
            if (code == 398) {
                Random random = new Random();
                // nextInt(10000) yields 0 to 9999, so a 398 retry waits 5000 to 14999 ms; 415, 408
                // and 399 wait 100 ms.
                delay = random.nextInt(10000) + 5000L;
                com.netease.nimlib.log.b_2.g(String.format(AppUtils.unscramble("e    rneinhohecysaw,e eost t%Dtinr st%omrcacl"), code, delay));
            } else {
                if (code == 399) {
                    m.a().b();
                }
                delay = 100L;
            }
            // The stored entry data is read before c_2.a().g(roomId) runs, and the delayed task
            // reuses it.
            final EnterChatRoomData chatData = c_2.a().k(roomId);
            c_2.a().g(roomId);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    com.netease.nimlib.log.b_2.g(AppUtils.unscramble("r rtmo=ecooet rt ,dhmn eior yar") + roomId);
                    try {
                        enterRoom(request, chatData);
                    } catch (Throwable e) {
                        // If re-entry throws, the exception completes the original invoker and
                        // c_2.a().j(roomId) runs, as on a final result.
                        request.a(e).b();
                        c_2.a().j(roomId);
                    }
                }
            }, delay);
        } else {
            com.netease.nimlib.log.b_2.g(AppUtils.unscramble("r rmurile tmp eoerldt,yr=sn oeo o") + roomId + AppUtils.unscramble(",ed=co ")
                    + result.getResCode());
            request.a(result.getResCode()).a(result).b();
            c_2.a().j(roomId);
        }
    }

    /**
     * Acts only on rooms where c_2.a().c(roomId) holds. Any earlier pending exit is cancelled, so
     * each room has at most one delayed exit. The task is stored with c_2 so that removeRoom,
     * clearRooms and releaseAll can cancel it before its 3500 ms run.
     */
    public void scheduleExit(final String roomId) {
        if (!c_2.a().c(roomId)) {
            com.netease.nimlib.log.b_2.i(AppUtils.unscramble("ecrrn eexamrcith  hpttam ,s aye ut cioso"));
            return;
        }
        com.netease.nimlib.log.b_2.g(AppUtils.unscramble("ecr  it,i omhrxmtoo o=ad") + roomId);
        Runnable task = c_2.a().t(roomId);
        if (task != null) {
            handler.removeCallbacks(task);
        }
        c_2.a().b(roomId);
        task = new Runnable() {
            @Override
            public void run() {
                com.netease.nimlib.log.b_2.g(AppUtils.unscramble("oiaom,mn ri ix eo to ctdorho temt=u") + roomId);
                exitRoomWithFlag(roomId, false);
            }
        };
        c_2.a().a(roomId, task);
        roomRecord.c(roomId);
        handler.postDelayed(task, 3500L);
    }

    /**
     * online=true means the exit is part of re-entering; removeRoom then skips the offline log and
     * the detector shutdown.
     */
    public void exitRoomWithFlag(String roomId, boolean online) {
        if (!online) {
            com.netease.nimlib.log.b_2.g(AppUtils.unscramble("oiaoodxt, e rnhotm  c=i omr") + roomId);
        } else {
            com.netease.nimlib.log.b_2.g(AppUtils.unscramble("r   rtrietb , toordhee=remo cnaoefosme") + roomId);
        }
        removeRoom(roomId, online);
    }

    /**
     * Room state is removed before the kick-out event and the KICKOUT status change are posted
     * through l.a.
     */
    public void onKickedOut(com.netease.nimlib.chatroom.d.n message) {
        String roomId = message.j().o();
        int reason = message.a();
        leaveRoom(roomId);
        l.a(new ChatRoomKickOutEvent(roomId, reason, com.netease.nimlib.session.j.c(message.b())));
        l.a(new ChatRoomStatusChangeData(StatusCode.KICKOUT, roomId));
        com.netease.nimlib.log.b_2.g(
                AppUtils.unscramble("oaocto=t oonrkr m,dkm  oiu  hic") + roomId + AppUtils.unscramble(",sr=n aoe") + reason);
    }

    private static Boolean isRoomOnline(boolean online, String roomId) {
        return online == c_2.a().l(roomId);
    }

    /**
     * Leaving LOGINED calls roomConnector.a and entering it calls roomConnector.b. Example:
     * LOGINED to CONNECTING posts nothing, while LOGINED to UNLOGIN calls roomConnector.a and
     * posts the change.
     */
    public void onStatusChanged(StatusCode oldStatus, StatusCode newStatus, String roomId) {
        // A reconnect attempt after being logged in is not reported
        if ((newStatus == StatusCode.CONNECTING || newStatus == StatusCode.LOGINING) && oldStatus == StatusCode.LOGINED) {
            return;
        }
        if (newStatus != oldStatus && oldStatus == StatusCode.LOGINED) {
            roomConnector.a(roomId);
        } else if (newStatus != oldStatus && newStatus == StatusCode.LOGINED) {
            roomConnector.b(roomId);
        }
        l.a(new ChatRoomStatusChangeData(newStatus, roomId));
    }

    /**
     * Builds a failed result with status UNLOGIN: code 1000 while the SDK is not logged in,
     * otherwise 415.
     */
    private EnterChatRoomResultData buildEnterResult(EnterChatRoomData chatData) {
        int code;
        if (com.netease.nimlib.h_2.e() != StatusCode.LOGINED) {
            code = 1000;
        } else {
            code = 415;
        }
        return new EnterChatRoomResultData(chatData.getRoomId(), code, StatusCode.UNLOGIN, null, null, chatData.getAccount());
    }

    /**
     * Sends to the room id given by roomStore.e() and returns false when there is none.
     */
    public boolean dispatchRequest(com.netease.nimlib.biz.d.a_2 request) {
        String roomId = roomStore.e();
        if (TextUtils.isEmpty(roomId)) {
            return false;
        }
        return sendRequestWithRoom(new o(roomId, request), roomId);
    }

    public boolean sendRequestTo(String roomId, com.netease.nimlib.biz.d.a_2 request) {
        if (TextUtils.isEmpty(roomId)) {
            return false;
        }
        return sendRequestWithRoom(new o(roomId, request), roomId);
    }

    /**
     * Returns true even when g_2 declines the request, in which case nothing reaches roomStore.
     * Returns false only when wrapping the request or queuing it in roomStore throws.
     */
    public boolean sendRequestWithRoom(com.netease.nimlib.biz.d.a_2 request, String roomId) {
        if (g_2.b().a(request, roomId, listener)) {
            try {
                com.netease.nimlib.ipc.a.f tp = new com.netease.nimlib.ipc.a.f(request);
                roomStore.a(tp, roomId);
            } catch (Exception e) {
                com.netease.nimlib.log.b_2.g(AppUtils.unscramble("srrsco e tdqxe eotnemnioepu") + e.toString());
                return false;
            }
        }
        return true;
    }

    /**
     * The request is stamped with p.a() and the room id and reported before any status check.
     */
    public boolean handleSendResult(com.netease.nimlib.biz.g.c_2 task, String roomId) {
        if (task == null || TextUtils.isEmpty(roomId)) {
            return false;
        }
        boolean result;
        com.netease.nimlib.biz.d.a_2 request = task.b();
        request.i().a(p.a());
        request.i().a(roomId);
        com.netease.nimlib.report.h.a().a(request);
        // Example: global status LOGINED but room status CONNECTING first gives true, and the room
        // check then turns it false. The room's own status decides whenever either first condition
        // holds.
        boolean isOnline = c_2.a().l(roomId) || com.netease.nimlib.h_2.e() == StatusCode.LOGINED;
        if (isOnline) {
            StatusCode status = c_2.a().e(roomId);
            isOnline = status != null && status == StatusCode.LOGINED;
        }
        // Tasks with e() > 0 let roomConnector decide; otherwise the result is the online state.
        if (task.e() > 0) {
            result = roomConnector.a(task);
        } else {
            result = isOnline;
        }
        // With the room not logged in and no network, the task is marked with code 1 and fails
        // before any send attempt.
        if (c_2.a().e(roomId) != StatusCode.LOGINED && !com.netease.nimlib.p.q.b(com.netease.nimlib.c_2.e())) {
            task.a((short) 1);
            return false;
        }
        // A failed send only marks the task with 1000; the returned result is not changed by it.
        if (isOnline && !getInstance().sendRequestWithRoom(request, roomId)) {
            task.a((short) 1000);
        }
        if (!result) {
            task.a((short) 415);
        }
        return result;
    }

    public com.netease.nimlib.biz.d.a_2 buildRequest(com.netease.nimlib.biz.e.a_2 request) {
        return roomConnector.c(request);
    }

    public void handleResult(com.netease.nimlib.biz.e.a_2.a result) {
        requestSender.a(result);
    }

    /**
     * A nonzero status acts only when it equals 2. For 0 the error flag changes only the log, and
     * roomRecord.b(roomId) runs either way.
     */
    private void handleRoomStatus(String roomId, int status, boolean error) {
        if (status != 0) {
            if (status == 2) {
                com.netease.nimlib.log.b_2.g(AppUtils.unscramble("oaonNEodhm Cr= iEo  NmtC rTnOc,klDio ") + roomId);
                roomRecord.a(roomId);
            }
        } else {
            if (error) {
                com.netease.nimlib.log.b_2.g(AppUtils.unscramble("oaonir iINDo=t cbakOEm oeo ST ho lNrcneD  on,rkEnnotCndC icsm") + roomId);
            } else {
                com.netease.nimlib.log.b_2.g(AppUtils.unscramble("oaonir y oNL,mn ctosewABo=rn amkIr monnUEd bs  hcsV o AckrttoeitneeLoA") + roomId);
            }
            roomRecord.b(roomId);
        }
    }

    /**
     * Holder class: INSTANCE is built when getInstance() first touches this class, and JVM class
     * initialization makes that happen once.
     */
    public static class SingletonHolder {
        public static final ChatRoomManager2 INSTANCE = new ChatRoomManager2();
    }
}
