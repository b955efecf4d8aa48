/*
 * Keeps one LinkConnection per chat room id in a map and routes connect, reconnect, close, release
 * and send calls to the right entry. A connect first asks ChatRoomLinkManager for a cached
 * LbsRequest. If none is valid, it reports failure code 1 to the listener and requests a fresh
 * address, whose result re-enters connect on code 200 or is reported as a disconnect. Each
 * connection gets its own callback bound to its room id, which stamps received packets before
 * handing them to the listener. Closing and releasing are separate steps: disconnect closes a
 * connection first, then removes and releases it under the map lock.
 */
package com.netease.nimlib.chatroom;

import android.os.SystemClock;

import com.netease.nimlib.ClientStatus;
import com.netease.nimlib.biz.response.Response2;
import com.netease.nimlib.ipc.session.TransferPacket;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.net.LinkConnection;
import com.netease.nimlib.push.net.lbs.LbsRequest;
import com.netease.nimlib.push.packet.PushPacket;
import com.netease.nimlib.report.MessageReporter2;
import com.netease.nimlib.report.ReportTracker;
import com.netease.nimlib.sdk.ModeCode;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.support.CollectionUtils;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ChatRoomConnections {

    /**
     * Room id to its connection; entry reads and writes take the lock on this map object itself.
     */
    private final HashMap<String, LinkConnection> connections = new HashMap<>();

    /**
     * Gets received packets, connect failures and address lookup failures; every call site checks
     * it for null first.
     */
    private ConnectionListener listener;

    public ChatRoomConnections(ConnectionListener listener) {
        this.listener = listener;
    }

    public boolean hasConnections() {
        return !connections.isEmpty();
    }

    /**
     * Copies the keys under the lock so callers can iterate the list while other threads add or
     * remove rooms; the order is HashMap iteration order, not insertion order.
     */
    public List<String> getConnectionIds() {
        List<String> ids = new ArrayList<>();
        synchronized (connections) {
            ids.addAll(connections.keySet());
        }
        return ids;
    }

    /**
     * "First" means first in HashMap iteration order, not the earliest room connected; the second
     * emptiness check covers the map being emptied between the two calls.
     */
    public String getFirstConnectionId() {
        if (!hasConnections()) {
            return null;
        }
        List<String> ids = getConnectionIds();
        return !ids.isEmpty() ? ids.get(0) : null;
    }

    /**
     * Only closes: the entry stays in the map and is not released, and close runs outside the
     * lock.
     */
    private void closeConnection(String entityId) {
        LinkConnection old;
        synchronized (connections) {
            old = connections.get(entityId);
        }
        if (old != null) {
            old.close();
        }
    }

    /**
     * Each callback captures the room id, so every event from this connection is reported under
     * that id.
     */
    private LinkConnection.Callback newConnectionCallback(final String entityId) {
        return new LinkConnection.Callback() {

            @Override
            public void onConnecting() {

            }

            @Override
            public void onConnected() {
                ChatRoomLinkManager.getInstance().refreshLinks(entityId);
            }

            @Override
            public void onConnectFailed(int code, Throwable e) {
                if (listener != null) {
                    listener.onConnectFailed(entityId, code);
                }
                // A failure code of 2 also drops the room's cached link address in the link
                // manager.
                if (code == 2) {
                    ChatRoomLinkManager.getInstance().removeLinkAddress(entityId);
                }
                LinkConnection connection;
                synchronized (connections) {
                    connection = connections.get(entityId);
                }
                // The trace is finished only while the room still has a map entry; a room already
                // disconnected reports nothing.
                if (connection != null) {
                    ReportTracker.getInstance().finishTrace(entityId, connection.getReportInfo());
                }
            }

            @Override
            public void onReceive(Response2.Result2 result) {
                if (listener != null) {
                    // Packets are stamped with elapsed time and the room id as session token only
                    // when a listener exists; a null result or packet is still forwarded
                    // unchanged.
                    if (result != null) {
                        PushPacket packet = result.packet;
                        if (packet != null) {
                            long relTime = SystemClock.elapsedRealtime();
                            packet.setSendTime(relTime);
                            packet.setSessionToken(entityId);
                        }
                    }
                    listener.onPacketReceived(result);
                }
            }
        };
    }

    /**
     * For each room that is not connecting, closes the old link, starts a reconnect trace, then
     * either reuses a valid cached address on the same LinkConnection or falls back to an address
     * lookup; rooms still connecting are only logged.
     */
    public void reconnectAll() {
        if (connections.size() == 0) {
            return;
        }
        synchronized (connections) {
            // The mode text depends only on the client mode and is used only in the log lines
            // below.
            String imMode = AppUtils.unscramble(ClientStatus.getMode() == ModeCode.IM ? "SodgKenDli " : "nraloieaevwbat lk");
            for (Map.Entry<String, LinkConnection> entry : connections.entrySet()) {
                String roomId = entry.getKey();
                if (entry.getValue().isConnecting()) {
                    Logger.log(AppUtils.unscramble("ne n   rdecma oelt niocontfoeortrken") + imMode + AppUtils.unscramble(",liwcc  akloeo  yeos nr ad=sms,adtnin i") + roomId);
                } else {
                    Logger.log(AppUtils.unscramble("rnrla eokrc tnieoemof c nt") + imMode + AppUtils.unscramble(",m ioo =rd") + roomId);
                    entry.getValue().close();
                    EnterChatRoomData enterData = ChatRoomCache.getInstance().getEnterData(roomId);
                    // 建链开始时打下点
                    ReportTracker.getInstance().startTrace(roomId, enterData == null ? null : enterData.getAccount(), true);
                    // 缓存的重连
                    LbsRequest lbsRequest = ChatRoomLinkManager.getInstance().getLinkAddress(roomId);
                    // Lookup path: connectViaLbs reports code 1, and on a code 200 result
                    // connect() disconnects this entry and stores a new LinkConnection.
                    if (lbsRequest == null || !lbsRequest.isValid()) {
                        connectViaLbs(roomId, ChatRoomCache.getInstance().isIndependentMode(roomId), ChatRoomCache.getInstance().getAppKey(roomId));
                    } else {
                        Logger.log(AppUtils.unscramble("rnrlecm tin ekoono c") + roomId + AppUtils.unscramble(",r sdde=as") + lbsRequest.toString() + AppUtils.unscramble(",aonoiookn rs lismu tltt c  ") + connections.size());
                        // The cached path keeps the existing connection object, so its callback
                        // and room id stay the same.
                        entry.getValue().connect(lbsRequest);
                    }
                }
            }
        }
    }

    /**
     * Close only; disconnectAll removes and releases the entries afterwards.
     */
    private void closeConnections(List<String> entityIds) {
        synchronized (connections) {
            for (String entityId : entityIds) {
                LinkConnection connection = connections.get(entityId);
                if (connection != null) {
                    connection.close();
                }
            }
        }
    }

    /**
     * Closes every connection and empties the map in one locked step; release() is not called
     * here.
     */
    public void closeAll() {
        synchronized (connections) {
            Collection<LinkConnection> coll = connections.values();
            for (LinkConnection con : coll) {
                con.close();
            }
            connections.clear();
            Logger.log(AppUtils.unscramble("qaoii ltosru llmk n"));
        }
    }

    /**
     * Any Throwable, including one from a single connection, ends the loop and is only logged, so
     * connections after it keep their old flag.
     */
    public void applyFlagToAll(boolean flag) {
        try {
            synchronized (connections) {
                for (LinkConnection connection : connections.values()) {
                    connection.applyFlag(flag);
                }
            }
        } catch (Throwable t) {
            LogFacade.logVerbose(AppUtils.unscramble("LM"), AppUtils.unscramble("spgdlAe donerireuFpoatf"), t);
        }
    }

    /**
     * Code 1 tells the listener the room has no usable address yet; the lookup result arrives in
     * onLbsResult with the same room id and app key.
     */
    private void connectViaLbs(final String entityId, boolean independentMode, final String appKey) {
        if (listener != null) {
            listener.onConnectFailed(entityId, 1);
        }
        ChatRoomLinkManager.getInstance().requestLinkAddress(entityId, code -> onLbsResult(entityId, appKey, code), independentMode);
    }

    /**
     * 连接
     *
     * @param entityId        聊天室 ID
     * @param independentMode 独立模式
     */
    public boolean connect(final String entityId, boolean independentMode, final String appKey) {
        boolean result;

        // Returns true when an address lookup is started, otherwise the result of
        // LinkConnection.connect for the cached address.
        LbsRequest lbsRequest = ChatRoomLinkManager.getInstance().getLinkAddress(entityId);
        if (lbsRequest == null || !lbsRequest.isValid()) {
            result = true;
            connectViaLbs(entityId, independentMode, appKey);
        } else {
            // Any existing entry for the room is closed, removed and released before the new one
            // is stored, not just overwritten in the map.
            disconnect(entityId);
            LinkConnection connection = new LinkConnection(newConnectionCallback(entityId), LinkConnection.ConnectType.DEFAULT, entityId, appKey);

            synchronized (connections) {
                connections.put(entityId, connection);
                Logger.log(AppUtils.unscramble("cconnoktleirno   m") + entityId + AppUtils.unscramble(",r sdde=as") + lbsRequest.toString() + AppUtils.unscramble(",aonoiookn rs lismu tltt c  ") + connections.size());
            }
            // The connect call is made after the map lock is released.
            result = connection.connect(lbsRequest);
        }
        return result;
    }

    /**
     * With clear false the closed connections stay in the map, where reconnectAll can reuse them;
     * with true this acts like closeAll.
     */
    public void releaseAll(boolean clear) {
        synchronized (connections) {
            for (LinkConnection conn : connections.values()) {
                conn.close();
            }
            if (clear) {
                connections.clear();
            }
        }
    }

    /**
     * 关闭连接
     *
     * @param entityId 连接 ID
     */
    public void disconnect(String entityId) {
        // Closing happens outside the lock first, then removal and release happen under it; a room
        // with no entry is a no-op.
        closeConnection(entityId);

        synchronized (connections) {
            LinkConnection connection = connections.remove(entityId);
            if (connection != null) {
                connection.release();
                Logger.log(AppUtils.unscramble("qrluoko   tmnii") + entityId + AppUtils.unscramble(",aonoiookn rs lismu tltt c  ") + connections.size());
            }
        }
    }

    public void disconnectAll(List<String> roomIds) {
        if (CollectionUtils.isEmpty(roomIds)) {
            return;
        }
        // All listed rooms are closed first, then each is removed and released; ids with no entry
        // are skipped.
        closeConnections(roomIds);
        synchronized (connections) {
            for (String roomId : roomIds) {
                LinkConnection connection = connections.remove(roomId);
                if (connection != null) {
                    connection.release();
                    Logger.log(AppUtils.unscramble("qrluoko   tmnii") + roomId);
                }
            }
            Logger.log(AppUtils.unscramble("t  sn riosok l olinatutmco") + connections.size());
        }
    }

    /**
     * 请求
     *
     * @param transferPacket 请求包
     * @param entityId       发送包的 ID
     */
    public void sendRequest(TransferPacket transferPacket, String entityId) {
        // The packet is sent only if findConnection accepts it and the room has a connection;
        // otherwise it is dropped with a debug log and no receive time is recorded.
        LinkConnection con = findConnection(transferPacket.toPacket(), entityId);
        if (con != null) {
            MessageReporter2.getInstance().recordReceiveTime(transferPacket);
            con.send(transferPacket);
        } else {
            LogFacade.logDebug(AppUtils.unscramble("LM"), AppUtils.unscramble("connitnnd tetles ko cd  in nailf"));
        }
    }

    private void onLbsResult(String entityId, String appKey, int code) {
        // Only code 200 retries connect, passing independentMode as false.
        if (code == 200) {
            connect(entityId, false, appKey);
        } else {
            // Any other lookup code is reported to the listener as a disconnect with that code.
            Logger.log(AppUtils.unscramble("rson e eeeem dsdCqoisisuldao pfd srilter ra,ek=") + code + AppUtils.unscramble(",m ioo =rd") + entityId);
            if (listener != null) {
                listener.onDisconnected(entityId, code);
            }
        }
    }

    private LinkConnection findConnection(PushPacket packet, String entityId) {
        // && binds tighter than ||, so a packet passes if its source id is 13 and its target id is
        // not 1, or if ChatRoomPacketFilter matches it; for example source 13 with target 1 passes
        // only through the filter.
        if (packet.getSourceId() == 13 && packet.getTargetId() != 1 || ChatRoomPacketFilter.matches(packet)) {
            LinkConnection conn;
            synchronized (connections) {
                conn = connections.get(entityId);
            }
            return conn;
        } else {
            return null;
        }
    }

    public interface ConnectionListener {

        void onPacketReceived(Response2.Result2 result);

        void onConnectFailed(String entityId, int code);

        void onDisconnected(String entityId, int code);

    }

}
