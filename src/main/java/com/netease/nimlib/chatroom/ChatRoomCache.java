/*
 * Holds per-room chat room state for the whole process in one lazily created singleton, kept in
 * concurrent maps keyed by room id: login status, enter error code, the pending enter request, two
 * boolean marks, enter data, login callbacks, rejoin tasks and message caches. Callers fill
 * entries through the put methods as a room is entered, read them back by room id, and drop them
 * either with removeAccount, which removes everything except the message cache, or with
 * disconnect, which drops only the request and rejoin task and empties the cache. A rejoin task is
 * always cancelled before it is replaced or removed, and clearAll wipes every map after cancelling
 * tasks and emptying caches.
 */
package com.netease.nimlib.chatroom;

import android.os.Handler;
import android.text.TextUtils;

import com.netease.nimlib.dispatch.InvokeRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMemberUpdate;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.support.CollectionUtils;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 聊天室状态缓存管理器
 */
public class ChatRoomCache {
    /**
     * 每个聊天室的登录状态,用于判断是否需要重新登录
     */
    private final Map<String, StatusCode> loginStatuses = new ConcurrentHashMap<>();

    /**
     * 每个聊天室进入时的错误码
     */
    private final Map<String, Integer> errorCodes = new ConcurrentHashMap<>();

    /**
     * 每个聊天室进入时的请求
     */
    private final Map<String, InvokeRequest> connections = new ConcurrentHashMap<>();

    /**
     * 每个聊天室的标记位
     */
    private final Map<String, Boolean> flags = new ConcurrentHashMap<>();

    /**
     * 每个聊天室的消息缓存
     */
    private final Map<String, ChatRoomMessageCache> queues = new ConcurrentHashMap<>();

    /**
     * 每个聊天室进入时的资料
     */
    private final Map<String, EnterChatRoomData> enterDatas = new ConcurrentHashMap<>();

    /**
     * 每个聊天室的登录任务
     */
    private final Map<String, Runnable> callbacks = new ConcurrentHashMap<>();

    /**
     * 每个聊天室的重连标记
     */
    private final Map<String, Boolean> markedFlags = new ConcurrentHashMap<>();

    /**
     * 每个聊天室独立的重连任务
     */
    private final Map<String, ChatRoomRejoinTask> handlers = new ConcurrentHashMap<>();

    /**
     * INSTANCE is built by JVM class initialization the first time getInstance touches this
     * holder, which makes creation lazy and thread-safe without locking.
     */
    public static class SingletonHolder {
        public static final ChatRoomCache INSTANCE = new ChatRoomCache();
    }

    public static ChatRoomCache getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Each rejoin task is cancelled and each message cache emptied before its map is cleared, so
     * no task keeps running on a room this cache no longer tracks.
     */
    public void clearAll() {
        loginStatuses.clear();
        errorCodes.clear();
        connections.clear();
        enterDatas.clear();
        callbacks.clear();
        markedFlags.clear();
        flags.clear();
        for (Map.Entry<String, ChatRoomRejoinTask> handler : handlers.entrySet()) {
            handler.getValue().cancel();
        }
        handlers.clear();
        for (Map.Entry<String, ChatRoomMessageCache> queue : queues.entrySet()) {
            queue.getValue().clear();
        }
        queues.clear();
    }

    /**
     * A null or empty room id answers true, so callers treat it as already having a status;
     * otherwise the answer is true only after putStatus has stored one.
     */
    public boolean hasStatus(String roomId) {
        if (TextUtils.isEmpty(roomId)) {
            return true;
        }
        return loginStatuses.containsKey(roomId);
    }

    /**
     * Puts the room back to not-logged-in with error code 200, the same value getErrorCode gives
     * for an unknown room; the connection, callback, rejoin task and message cache are left as
     * they are.
     */
    public void resetAccount(String roomId) {
        putStatus(roomId, StatusCode.UNLOGIN);
        putErrorCode(roomId, 200);
        flags.put(roomId, Boolean.FALSE);
        enterDatas.remove(roomId);
    }

    public StatusCode getStatus(String roomId) {
        return loginStatuses.get(roomId);
    }

    public int getErrorCode(String roomId) {
        Integer errorCode = errorCodes.get(roomId);
        return errorCode == null ? 200 : errorCode;
    }

    public void setFlag(String account) {
        flags.put(account, Boolean.TRUE);
    }

    /**
     * A room with no entry counts as not flagged.
     */
    public boolean isFlagged(String account) {
        return Boolean.TRUE.equals(flags.get(account));
    }

    public InvokeRequest getConnection(String roomId) {
        return connections.get(roomId);
    }

    public void removeConnection(String roomId) {
        connections.remove(roomId);
    }

    public EnterChatRoomData getEnterData(String roomId) {
        return enterDatas.get(roomId);
    }

    /**
     * A null room id or a room without enter data gives false.
     */
    public boolean isIndependentMode(String roomId) {
        if (roomId != null) {
            EnterChatRoomData data = enterDatas.get(roomId);
            if (data != null && data.isIndependentMode()) {
                return true;
            }
        }
        return false;
    }

    public String getAppKey(String roomId) {
        EnterChatRoomData data = enterDatas.get(roomId);
        return data == null ? null : data.getAppKey();
    }

    /**
     * Scans the enter data linearly and returns the first match; TextUtils.equals lets a null
     * appKey match data whose key is null, and since map iteration order is unspecified, two rooms
     * sharing a key may return either id.
     */
    public String getRoomIdByAppKey(String appKey) {
        Collection<EnterChatRoomData> datas = enterDatas.values();
        if (CollectionUtils.isEmpty(datas)) {
            return null;
        }
        for (EnterChatRoomData data : datas) {
            if (TextUtils.equals(appKey, data.getAppKey())) {
                return data.getRoomId();
            }
        }
        return null;
    }

    public void setMarked(String roomId) {
        markedFlags.put(roomId, Boolean.TRUE);
    }

    /**
     * Stores FALSE instead of removing, which isMarked reads the same as a missing entry.
     */
    public void clearMarked(String roomId) {
        markedFlags.put(roomId, Boolean.FALSE);
    }

    public boolean isMarked(String roomId) {
        return Boolean.TRUE.equals(markedFlags.get(roomId));
    }

    public ChatRoomRejoinTask getHandler(String roomId) {
        return handlers.get(roomId);
    }

    /**
     * Only cancels; the task stays in the map until removeAccount or disconnect removes it or
     * putHandler overwrites it.
     */
    public void releaseHandler(String roomId) {
        ChatRoomRejoinTask handler = handlers.get(roomId);
        if (handler != null) {
            handler.cancel();
        }
    }

    public Runnable getCallback(String roomId) {
        return callbacks.get(roomId);
    }

    /**
     * A null account gets a fresh cache that is not stored. The lock on queues makes the
     * get-then-put atomic among callers here, so two threads asking for one account share one
     * cache.
     */
    public ChatRoomMessageCache getQueue(String account) {
        if (account == null) {
            Logger.log(AppUtils.unscramble("gsMeodntggoilar us, Masemeinelar  "));
            return new ChatRoomMessageCache(account);
        }
        synchronized (queues) {
            ChatRoomMessageCache cache = queues.get(account);
            if (cache == null) {
                cache = new ChatRoomMessageCache(account);
                queues.put(account, cache);
            }
            return cache;
        }
    }

    /**
     * A null or empty list only logs.
     */
    public void removeAccounts(List<String> accounts) {
        if (CollectionUtils.isEmpty(accounts)) {
            Logger.log(AppUtils.unscramble("claaorlipcetsm t cm  n ,syr scoehiltrea omo"));
            return;
        }
        for (String account : accounts) {
            removeAccount(account);
        }
    }

    /**
     * Returns the live values view, so later puts and removals show through it.
     */
    public Collection<Runnable> getCallbacks() {
        return callbacks.values();
    }

    /**
     * Returns a new list of rooms whose status says shouldReLogin; for example, statuses for rooms
     * a and b where only b's answers true give [b].
     */
    public List<String> getReLoginAccounts() {
        List<String> reLoginAccounts = new ArrayList<>();
        for (Map.Entry<String, StatusCode> status : loginStatuses.entrySet()) {
            if (status.getValue().shouldReLogin()) {
                reLoginAccounts.add(status.getKey());
            }
        }
        return reLoginAccounts;
    }

    /**
     * Tells every registered rejoin task that the connection came back.
     */
    public void notifyReconnect() {
        for (Map.Entry<String, ChatRoomRejoinTask> handler : handlers.entrySet()) {
            handler.getValue().onReconnect();
        }
    }

    /**
     * The message cache is the one piece of room state left in place here, so a later getQueue
     * returns the same instance with its contents.
     */
    public void removeAccount(String account) {
        if (account == null) {
            Logger.log(AppUtils.unscramble("c   eocoodneam  tr lcotx,iltce sraemlcpirw hoo rhahnui"));
            return;
        }
        loginStatuses.remove(account);
        errorCodes.remove(account);
        connections.remove(account);
        enterDatas.remove(account);
        callbacks.remove(account);
        markedFlags.remove(account);
        flags.remove(account);
        releaseHandler(account);
        handlers.remove(account);
    }

    /**
     * Login status, error code, enter data and callback survive, so the room can still be found
     * for re-login; the message cache object stays registered but emptied.
     */
    public void disconnect(String account) {
        Logger.log(AppUtils.unscramble("cRnardemCo=orolt ac e eEohIrm") + account);
        connections.remove(account);
        releaseHandler(account);
        handlers.remove(account);
        ChatRoomMessageCache cache = queues.get(account);
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * ConcurrentHashMap rejects null keys and values, so a null account or status throws
     * NullPointerException here, as do the other put methods.
     */
    public void putStatus(String account, StatusCode status) {
        loginStatuses.put(account, status);
    }

    public void putErrorCode(String account, int errorCode) {
        errorCodes.put(account, errorCode);
    }

    public void putConnection(String account, InvokeRequest connection) {
        connections.put(account, connection);
    }

    public void putEnterData(String account, EnterChatRoomData data) {
        enterDatas.put(account, data);
    }

    /**
     * Edits the stored EnterChatRoomData in place, so later getEnterData calls see the new nick,
     * avatar and extension; nothing happens if the room has no data or update is null.
     */
    public void updateMember(String roomId, ChatRoomMemberUpdate update) {
        EnterChatRoomData roomData = getEnterData(roomId);
        if (roomData != null && update != null) {
            roomData.setNick(update.getNick());
            roomData.setAvatar(update.getAvatar());
            roomData.setExtension(update.getExtension());
        }
    }

    /**
     * The result keeps the order of accounts, skips accounts with no callback, and repeats a
     * callback when an account is listed twice.
     */
    public List<Runnable> getCallbacks(List<String> accounts) {
        if (CollectionUtils.isEmpty(accounts)) {
            return new ArrayList<>(0);
        }
        List<Runnable> callbacks = new ArrayList<>(accounts.size());
        for (String account : accounts) {
            Runnable r = this.callbacks.get(account);
            if (r != null) {
                callbacks.add(r);
            }
        }
        return callbacks;
    }

    /**
     * Any existing task for the account is cancelled first, then replaced by a new
     * ChatRoomRejoinTask built on the given Handler.
     */
    public void putHandler(String account, Handler handler) {
        releaseHandler(account);
        handlers.put(account, new ChatRoomRejoinTask(account, handler));
    }

    public void putCallback(String account, Runnable request) {
        callbacks.put(account, request);
    }
}
