/*
 * Drives each chat room through connect, enter and re-enter, keyed by room id, with status, entry
 * data and flags kept in ChatRoomCache and events reported to ChatRoomManager2. enterRoom stores
 * the entry data, marks the room and connects it (CONNECTING). resumeRoom sends the enter request
 * (LOGINING) and posts a timeout on a main-thread handler. onEnterResult, onEnterFailed and
 * disconnect then set the new status and either leave the room or schedule a rejoin. The mark is
 * cleared only by a successful enter, so a failure while it is set leaves the room, and a later
 * failure goes to refreshRoomState instead.
 */
package com.netease.nimlib.chatroom;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.netease.nimlib.ClientStatus;
import com.netease.nimlib.biz.request.PacketRequest;
import com.netease.nimlib.biz.response.Response2;
import com.netease.nimlib.chatroom.cdn.CdnManager;
import com.netease.nimlib.chatroom.cdn.CdnPoller;
import com.netease.nimlib.chatroom.request.ChatRoomExitRequest;
import com.netease.nimlib.chatroom.request.ChatRoomTypedRequest;
import com.netease.nimlib.chatroom.response.ChatRoomEnterResult;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.trace.TraceManager;
import com.netease.nimlib.push.LoginController;
import com.netease.nimlib.push.packet.body.AIProxyPacket;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.support.CollectionUtils;
import com.netease.nimlib.support.NetworkUtils;
import com.netease.nimlib.thread.HandlerManager;

import text.StringHelper;
import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class ChatRoomManager {
    /**
     * Set by init and cleared by release. connectRoom only logs while it is null.
     */
    private ChatRoomConnections connector;
    private Handler handler;
    private Context context;
    /**
     * Holds at most one login timeout per room. scheduleTask replaces any existing task, and
     * removeTask also cancels the posted callback.
     */
    private Map<String, LoginTimeoutTask> pendingTasks = new ConcurrentHashMap<>();

    public ChatRoomManager() {
    }

    /**
     * Moves the room to LOGINING before sending, then arms the timeout. Independent mode builds
     * the request with the flag true and a token packet; otherwise the flag is false and a login
     * packet is used.
     */
    private void startEnterRoom(EnterChatRoomData data) {
        String roomId = data.getRoomId();
        updateStatus(roomId, StatusCode.LOGINING);
        ChatRoomTypedRequest request;
        if (data.isIndependentMode()) {
            request = new ChatRoomTypedRequest(2, ChatRoomPacketFactory.buildEnterRoomRequest(data, true), ChatRoomPacketFactory.buildEnterRoomTokenPacket(data));
        } else {
            request = new ChatRoomTypedRequest(2, ChatRoomPacketFactory.buildEnterRoomRequest(data, false), ChatRoomPacketFactory.buildEnterRoomLoginPacket(data));
        }
        request.getPacket().setTag(RequestTags.current());
        ChatRoomManager2.getInstance().sendRequestWithRoom(request, roomId);
        scheduleTask(roomId, request);
    }

    /**
     * 重新入房
     */
    private void refreshRoomState(String roomId, int cause) {
        // A marked room is never rejoined here, because callers make such a room leave instead.
        if (ChatRoomCache.getInstance().isMarked(roomId)) {
            return;
        }
        // The retryable verdict decides between scheduling the room's rejoin task and cancelling
        // it. A refused schedule and a room without a task are only logged.
        boolean retryable = ChatRoomPacketFactory.isRetryableError(roomId, cause);
        Logger.info(AppUtils.unscramble("c rn oednreaoehe,cedc=t ncCks") + cause + AppUtils.unscramble(",dn=Reenetoccne ") + retryable + AppUtils.unscramble(",m ioo =rd") + roomId);
        ChatRoomRejoinTask connectTask = ChatRoomCache.getInstance().getHandler(roomId);
        if (connectTask != null) {
            if (retryable) {
                if (!connectTask.schedule()) {
                    Logger.info(AppUtils.unscramble("crrnfdo=octema c,ioe holt  ndiemao r") + roomId);
                }
            } else {
                connectTask.removeCallbacks();
                Logger.info(AppUtils.unscramble("clmoot onotn saorcecanre a=eC sue,edrc ") + cause + AppUtils.unscramble(",m ioo =rd") + roomId);
            }
        } else {
            Logger.info(AppUtils.unscramble("uec rn as tontc es t!Ileetso = d!iidhotxaaaebc mnsknnok roc ") + roomId);
        }
    }

    /**
     * 重置
     */
    public void release() {
        // The next getHandler call creates a fresh main-thread handler.
        connector = null;
        handler = null;
    }

    /**
     * Cancels the posted callback and forgets the task. Returns the removed task, or null when the
     * room had none.
     */
    public LoginTimeoutTask removeTask(String roomId) {
        LoginTimeoutTask task = pendingTasks.get(roomId);
        if (task != null) {
            getHandler().removeCallbacks(task);//取消定时
            pendingTasks.remove(roomId);
        }
        return task;
    }

    public void init(Context context, ChatRoomConnections connectorPoller) {
        this.context = context;
        this.connector = connectorPoller;
    }

    /**
     * 进入聊天室配置及数据准备
     */
    public void enterRoom(EnterChatRoomData enterData) {
        Logger.info(AppUtils.unscramble("e   coerrmtaothn") + enterData.getRoomId());
        // 准备
        ChatRoomCache.getInstance().resetAccount(enterData.getRoomId());
        ChatRoomCache.getInstance().putHandler(enterData.getRoomId(), getHandler());
        // The mark makes any failure before the first successful enter leave the room rather than
        // retry.
        ChatRoomCache.getInstance().setMarked(enterData.getRoomId());
        ChatRoomCache.getInstance().putEnterData(enterData.getRoomId(), enterData);
        connectRoom(enterData.getRoomId(), enterData.isIndependentMode(), enterData.getAppKey());
    }

    public void exitRoom(String roomId) {
        // 退出后立刻停止对应拉流session的定时
        CdnPoller session = CdnManager.getInstance().getSession(roomId);
        if (session != null) {
            session.stopScheduler();
        }
        // 给服务器发消息
        PacketRequest exitRequest = new ChatRoomExitRequest();
        exitRequest.getPacket().setTag(RequestTags.current());
        ChatRoomManager2.getInstance().sendRequestWithRoom(exitRequest, roomId);
    }

    /**
     * 进行聊天室房间链接
     */
    public void connectRoom(String roomId, boolean isIndependentMode, String appKey) {
        // The connector is null before init or after release. In that case the status stays
        // unchanged and nothing is sent.
        if (connector == null) {
            LogFacade.logDebug(AppUtils.unscramble("CotaaAnthruhamoMeRg"), AppUtils.unscramble("sdlrbenoaaectctoe u utolflrshc  np"));
        } else {
            updateStatus(roomId, StatusCode.CONNECTING);
            connector.connect(roomId, isIndependentMode, appKey);
        }
    }

    /**
     * Writes and announces the status only when it differs from the cached one, passing the old
     * value (null for a new room) to ChatRoomManager2. Returns whether anything changed.
     */
    private boolean updateStatus(String roomId, StatusCode newStatus) {
        StatusCode oldStatus = ChatRoomCache.getInstance().getStatus(roomId);
        if (oldStatus == null || oldStatus != newStatus) {
            Logger.info(AppUtils.unscramble("crho to am") + roomId + AppUtils.unscramble(" ua tcdan hse sgott") + newStatus);
            ChatRoomCache.getInstance().putStatus(roomId, newStatus);
            ChatRoomManager2.getInstance().onStatusChanged(oldStatus, newStatus, roomId);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 进入聊天室失败
     */
    public void onEnterFailed(String roomId, int cause) {
        // Code 408 only changes the log message; handling is the same for every cause.
        if (cause == 408) {
            Logger.info(AppUtils.unscramble("othoa,gprtu8o=et deaso, eafaistrnci deonose4drtim   r 0m  me ild  ") + roomId);
        } else {
            Logger.info(AppUtils.unscramble("othoa,gprfds=et deaseC cm  elonrei reosd ri , aan efilesdd ta") + cause + AppUtils.unscramble(",m ioo =rd") + roomId);
        }
        StatusCode oldStatus = ChatRoomCache.getInstance().getStatus(roomId);
        // Acts only while the room is CONNECTING. The result is reported before the status moves
        // to UNLOGIN. Then a marked room leaves, and an unmarked one goes to refreshRoomState.
        if (oldStatus != null && oldStatus == StatusCode.CONNECTING) {
            StatusCode newCode = StatusCode.UNLOGIN;
            notifyEnterResult(roomId, cause, newCode, null, null);
            updateStatus(roomId, newCode);
            if (ChatRoomCache.getInstance().isMarked(roomId)) {
                ChatRoomManager2.getInstance().leaveRoom(roomId);
            } else {
                refreshRoomState(roomId, cause);
            }
        }
    }

    /**
     * Created lazily from the context given to init.
     */
    private Handler getHandler() {
        if (handler == null) {
            handler = HandlerManager.createMainHandler(context);
        }
        return handler;
    }

    /**
     * 链接失败
     */
    public void disconnect(String roomId) {
        // 如果数据已被清空，直接返回
        if (ChatRoomCache.getInstance().hasStatus(roomId)) {
            // Rooms without a cached status are ignored. While the network is up, the cached
            // token, if any, is bound to the room for tracing.
            boolean isNetConnected = NetworkUtils.isNetworkConnected(context);
            if (isNetConnected) {
                String token = ChatRoomLinkManager.getInstance().getCachedToken(roomId);
                if (TextUtils.isEmpty(token)) {
                    Logger.error(String.format(StringHelper.join("onokraid uo CtoakAslm ceensldnrTd Ie l==ns==nrotnieBrk  ocn", new StringBuilder(), roomId)));
                } else {
                    TraceManager.getInstance().bind(token, roomId);
                }
            }
            StatusCode oldStatus = ChatRoomCache.getInstance().getStatus(roomId);
            // The new status is UNLOGIN with a network and NET_BROKEN without one.
            StatusCode newStatusCode = isNetConnected ? StatusCode.UNLOGIN : StatusCode.NET_BROKEN;
            // A marked room that is still connecting or logging in ends its entry with code 415
            // when the new status calls for re-login. Every other case records 415, updates the
            // status and schedules the rejoin task if 415 is retryable for the room.
            if (oldStatus != null && (oldStatus == StatusCode.CONNECTING || oldStatus == StatusCode.LOGINING) && newStatusCode.shouldReLogin() && ChatRoomCache.getInstance().isMarked(roomId)) {
                failRoomEnter(roomId, newStatusCode);
            } else {
                setRoomErrorCode(roomId, 415);
                updateStatus(roomId, newStatusCode);
                if (ChatRoomPacketFactory.isRetryableError(roomId, 415)) {
                    ChatRoomRejoinTask connectTask = ChatRoomCache.getInstance().getHandler(roomId);
                    if (connectTask != null) {
                        connectTask.schedule();
                    }
                }
            }
        }
    }

    /**
     * Reports code 415 with the given status, then updates the status and leaves the room, in that
     * order.
     */
    private void failRoomEnter(String roomId, StatusCode status) {
        Logger.info(AppUtils.unscramble("othoa,lDNEodname IE ie isSTmerdkC  fnDnoi,r Nc =a Ol Cotr") + roomId);
        notifyEnterResult(roomId, 415, status, null, null);
        updateStatus(roomId, status);
        ChatRoomManager2.getInstance().leaveRoom(roomId);
    }

    public void resumeRoom(String roomId) {
        EnterChatRoomData data = ChatRoomCache.getInstance().getEnterData(roomId);
        // Nothing is sent unless valid entry data is cached for the room.
        if (data != null && data.isValid()) {
            startEnterRoom(data);
        }
    }

    public void onEnterResult(String roomId, ChatRoomEnterResult result) {
        Logger.info(AppUtils.unscramble("othoeseenamor=rrps tsCe   nnre,o edco") + result.getResultCode() + AppUtils.unscramble(",m ioo =rd") + roomId);
        StatusCode status = ChatRoomCache.getInstance().getStatus(roomId);
        // Results count only while the room is LOGINING; otherwise they are ignored. The timeout
        // task is cancelled before anything else.
        if (status != null && status == StatusCode.LOGINING) {
            removeTask(roomId);
            ChatRoomMember member = null;
            ChatRoomInfo roomInfo = null;
            if (result.isSuccess()) {
                // 独立链接
                if (ChatRoomCache.getInstance().isIndependentMode(roomId)) {
                    ChatRoomManager2.getInstance().startNetworkDetect();
                }
                // Clearing the mark sends this room's later failures to refreshRoomState, and the
                // room's rejoin handler is released.
                ChatRoomCache.getInstance().clearMarked(roomId);
                ChatRoomCache.getInstance().releaseHandler(roomId);

                roomInfo = ChatRoomPacketFactory.parseChatRoomInfo(result.getRoomInfo());

                // 进入聊天室后回调携带的用户信息
                member = ChatRoomPacketFactory.parseChatRoomMember(result.getMember());
                member.setRoomId(roomId);

                AIProxyPacket packet = result.getPacket();
                if (packet != null) {
                    CdnManager.getInstance().applyPacketToInfo(roomId, packet);
                }
            }
            // The status comes from the result code for success and failure alike, and listeners
            // get the enter result before the status change.
            StatusCode newStatus = StatusCode.statusOfResCode(result.getResultCode());
            notifyEnterResult(roomId, result.getResultCode(), newStatus, roomInfo, member);
            updateStatus(roomId, newStatus);
            // On failure a still-marked room leaves, while a room that has entered successfully
            // before goes to refreshRoomState.
            if (!result.isSuccess()) {
                if (ChatRoomCache.getInstance().isMarked(roomId)) {
                    ChatRoomManager2.getInstance().leaveRoom(roomId);
                } else {
                    refreshRoomState(roomId, result.getResultCode());
                }
            }
        }
    }

    /**
     * Only the last code written per room is kept in ChatRoomCache.
     */
    public void setRoomErrorCode(String roomId, int code) {
        ChatRoomCache.getInstance().putErrorCode(roomId, code);
        Logger.info(AppUtils.unscramble("ovtorc Isnooemaredd mo=ero ,e eor r rn") + roomId + AppUtils.unscramble(",ed=co ") + code);
    }

    public void clearAllTasks() {
        // Iterates over a snapshot of the keys, because removeTask removes entries from the map.
        ArrayList<String> pendingRooms = new ArrayList<>(pendingTasks.keySet());
        if(pendingRooms.isEmpty()) return;
        for (String roomId : pendingRooms) {
            removeTask(roomId);
        }
    }

    /**
     * Records the result code as the room's error code before sending the result to
     * ChatRoomManager2. The account is null whenever no member was parsed, which is the case on
     * every failure path.
     */
    private void notifyEnterResult(String roomId, int resultCode, StatusCode statusCode, ChatRoomInfo roomInfo, ChatRoomMember member) {

        setRoomErrorCode(roomId, resultCode);

        String account = member != null ? member.getAccount() : null;
        EnterChatRoomResultData result = new EnterChatRoomResultData(roomId, resultCode, statusCode, roomInfo, member, account);

        ChatRoomManager2.getInstance().onEnterResult(result);
    }

    /**
     * Acts only when the caller reports a client change and the client status is LOGINED. Each
     * re-login room whose code 415 is retryable gets its rejoin task scheduled, and rooms without
     * a task are skipped.
     */
    public void reconnectRooms(boolean clientChanged) {
        if (clientChanged) {
            if (ClientStatus.getCurrentStatus() == StatusCode.LOGINED) {
                List<String> accounts = ChatRoomCache.getInstance().getReLoginAccounts();
                if (accounts.size() > 0) {
                    Logger.info(AppUtils.unscramble("anendg,ueeoo= r o dnrupr,ihc noulon  dermfklooncpdcst so tosg") + accounts.size());
                    for (String roomId : accounts) {
                        if (ChatRoomPacketFactory.isRetryableError(roomId, 415)) {
                            ChatRoomRejoinTask connectTask = ChatRoomCache.getInstance().getHandler(roomId);
                            if (connectTask != null) {
                                connectTask.schedule();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Removing the old task first keeps one timeout per room. touch is called before posting, and
     * the delay is the task's interval.
     */
    private void scheduleTask(String roomId, ChatRoomTypedRequest request) {
        removeTask(roomId);
        LoginTimeoutTask timeoutTask = new LoginTimeoutTask(roomId, request);
        pendingTasks.put(roomId, timeoutTask);
        Logger.info(AppUtils.unscramble("se  esit re,t=tmtmnosenq e eudtroeuro") + timeoutTask.getInterval() + AppUtils.unscramble(",m ioo =rd") + roomId);
        timeoutTask.touch();
        getHandler().postDelayed(timeoutTask, timeoutTask.getInterval());
    }

    public void cancelTasks(List<String> roomIds) {
        if (CollectionUtils.isEmpty(roomIds)) {
            return;
        }
        for (String roomId : roomIds) {
            removeTask(roomId);
        }
    }

    /**
     * Runs on the main handler unless removeTask cancels it first.
     */
    public static class LoginTimeoutTask extends LoginController.TimedTask {
        private String roomId;
        private ChatRoomTypedRequest request;

        public LoginTimeoutTask(String roomId, ChatRoomTypedRequest request) {
            this.roomId = roomId;
            this.request = request;
        }

        @Override
        public void run() {
            // The cached token only feeds tracing. A missing one is logged and does not stop the
            // timeout handling.
            String token = ChatRoomLinkManager.getInstance().getCachedToken(roomId);
            if (TextUtils.isEmpty(token)) {
                Logger.error(String.format(AppUtils.unscramble("Snhon e As  I ttueTir=r panrkdnotCack=mEmadl=oasdRsuetlRer lo=bnol")+ roomId));
            } else {
                TraceManager.getInstance().traceLoginTimeout(token, roomId);
            }
            StatusCode cacheStatus = ChatRoomCache.getInstance().getStatus(roomId);
            // Acts only if the room is still LOGINING. It dispatches a synthetic 408 result built
            // from the original request packet, with the room id as payload, then asks
            // ChatRoomLinkManager to refresh the room's links.
            if (cacheStatus == StatusCode.LOGINING) {
                Logger.info(AppUtils.unscramble("crl eitogqthmr aosuimot ouee nt"));
                Response2.Result2 result = Response2.Result2.of(request.getPacket(), (short) 408);
                result.packet.setPayload(roomId);
                ChatRoomManager2.getInstance().dispatchRequest(result);

                ChatRoomLinkManager.getInstance().refreshLinks(roomId);
            }
        }
    }
}
