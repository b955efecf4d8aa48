/*
 * Keeps one CDN poller per chat room and gathers their request results into per-room statistics,
 * which a fixed-rate timer hands to the event notifier. A server packet goes through
 * getOrCreateSession, which either builds a new poller or merges the packet into the existing
 * poller's info. Each poller's callbacks write into the shared statsByRoom map, bump requestCount
 * and move activeCount up or down. A positive activeCount starts the single-thread scheduler and
 * zero shuts it down. Each scheduler tick calls flushRequests, which hands over the counters and
 * resets them. The statsByRoom lock keeps recording and flushing apart, and the activeCount lock
 * keeps scheduler start and stop apart.
 */
package com.netease.nimlib.chatroom.cdn;

import android.text.TextUtils;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.chatroom.ChatRoomEventNotifier;
import com.netease.nimlib.chatroom.ChatRoomPacketFactory;
import com.netease.nimlib.chatroom.model.RoomStats;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.packet.data.AIProxyPacket;
import com.netease.nimlib.sdk.chatroom.model.CdnRequestData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomCdnInfo;

import app.util3.AppUtils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class CdnManager {

    /**
     * Pollers keyed by room id; getOrCreateSession reuses an existing entry, so a room has at most
     * one poller here.
     */
    private final ConcurrentHashMap<String, CdnPoller> sessions = new ConcurrentHashMap<>();

    /**
     * Per-room results gathered since the last flush; written by onRequestDone and emptied by
     * sendPendingRequests, both while holding this map's own monitor.
     */
    private final ConcurrentHashMap<String, RoomStats> statsByRoom = new ConcurrentHashMap<>();

    /**
     * Number of pollers that reported running; its monitor is also the lock for creating and
     * shutting down the scheduler.
     */
    private final AtomicInteger activeCount = new AtomicInteger(0);

    /**
     * Count of onPollExhausted calls since the last flush; getAndSet(0) reads and resets it in one
     * atomic step.
     */
    private final AtomicInteger requestCount = new AtomicInteger(0);

    private static final CdnManager INSTANCE = new CdnManager();

    /**
     * Created by startScheduler and replaced with a new executor once shut down, because a
     * shut-down executor cannot be restarted.
     */
    private ScheduledExecutorService scheduler;

    private CdnManager() {
    }

    public static CdnManager getInstance() {
        return INSTANCE;
    }

    /**
     * 发送累计的请求数据到回调
     */
    private void sendPendingRequests() {
        CdnRequestData cdnRequestData;
        // The data object is built and the map cleared under the same lock that onRequestDone
        // takes, so no result can be recorded between those two steps and then lost by the clear.
        synchronized (statsByRoom) {
            
            // 创建数据快照
            cdnRequestData = new CdnRequestData(
                statsByRoom,
                requestCount.getAndSet(0)
            );
            
            // 清空统计数据
            statsByRoom.clear();
        }
        // Notifying outside the lock keeps listener work from blocking pollers that are recording
        // results.
        ChatRoomEventNotifier.notifyCdnRequest(cdnRequestData);
    }
    
    /**
     * 刷写数据
     */
    public static void flushRequests(CdnManager manager) {
        manager.sendPendingRequests();
    }

    /**
     * Returns null for an empty id or a null packet. Being synchronized, two responses for the
     * same room cannot both see no session and each create a poller.
     */
    public synchronized CdnPoller getOrCreateSession(String roomId, AIProxyPacket packet) {
        LogFacade.logDebug(AppUtils.unscramble("CnMeaaderrHganlnd"), AppUtils.unscramble("teod Ic aooetmapdrrtour  ,=e") + roomId);
        if (TextUtils.isEmpty(roomId) || packet == null) {
            LogFacade.logDebug(AppUtils.unscramble("CnMeaaderrHganlnd"), AppUtils.unscramble("clarace ecoatdrt  eepnu"));
            return null;
        }

        CdnPoller existingSession = this.sessions.get(roomId);
        if (existingSession != null) {
            ChatRoomCdnInfo cdnInfo = existingSession.getCdnInfo();
            // Only fields present in the packet are changed on the current info object, which is
            // then pushed back so the poller picks up the new values.
            applyPacketToInfo (cdnInfo, packet);
            existingSession.updateCdnInfo(cdnInfo);
            return existingSession;

        }
        // Anonymous subclass that routes poller callbacks into this manager's shared counters.
        CdnPoller session = new CdnPoller(roomId, ChatRoomPacketFactory.parseCdnInfo(packet)) {
            @Override
            public synchronized void onRequestDone(String roomId, boolean success, int responseCode) {
                if (TextUtils.isEmpty(roomId)){
                    return;
                }
                // Same monitor as sendPendingRequests, so recording and flushing never interleave.
                synchronized (getStatsMap(CdnManager.this)) {
                    RoomStats stats = (RoomStats) getStatsMap (CdnManager.this).get(roomId);
                    if (stats == null) {
                        stats = new RoomStats();
                        getStatsMap (CdnManager.this).put(roomId, stats);
                    }
                    stats.record(success, responseCode);
                }
            }

            @Override
            public synchronized void onPollExhausted() {
                getRequestCount (CdnManager.this).incrementAndGet();
            }

            @Override
            public synchronized void onStateChanged(boolean isRunning) {
                synchronized (getActiveCount(CdnManager.this)) {
                    int count;
                    // Example: two pollers running gives 2, and the scheduler keeps running
                    // because startScheduler returns early. One stops, giving 1. The second stops,
                    // giving 0, and the scheduler shuts down.
                    if (isRunning) {
                        count = getActiveCount(CdnManager.this).incrementAndGet();
                    } else {
                        count = getActiveCount(CdnManager.this).decrementAndGet();
                    }
                    if (count == 0) {
                        stopScheduler();
                        getActiveCount(CdnManager.this).set(0);
                    } else if (count > 0) {
                        startScheduler();
                    } else {
                        // A negative count means more stop reports than start reports; it is
                        // logged and the scheduler is shut down.
                        LogFacade.logVerbose(AppUtils.unscramble("CnMeaaderrHganlnd"), AppUtils.unscramble("pnolt0lAtiusnomoae in s og ll nm,lpt=unagh") + count);
                        stopScheduler();
                    }
                }
            }
        };
        this.sessions.put(roomId, session);
        return session;
    }

    /**
     * Stops and removes the room's poller; when no sessions remain the scheduler is shut down
     * whatever activeCount holds.
     */
    public synchronized void release(String roomId) {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        CdnPoller session = this.sessions.get(roomId);
        if (session == null) {
            return;
        }
        session.stop();
        this.sessions.remove(roomId);
        if (this.sessions.isEmpty()) {
            stopScheduler();
        }
    }
    /**
     * 关闭调度器
     */
    public void stopScheduler() {
        // Holds the same lock as startScheduler, so a start cannot run halfway through a shutdown.
        synchronized (activeCount) {
            if (scheduler != null
                    && !scheduler.isShutdown()) {
                try {
                    scheduler.shutdown ();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * 启动调度器
     */
    public void startScheduler() {
        synchronized (activeCount) {
            // Returning early here lets onStateChanged call this on every increment without
            // creating extra executors.
            if (scheduler != null
                    && !scheduler.isShutdown()) {
                return;
            }
            // The configured interval is both the first delay and the period, so the first flush
            // comes one interval after start; scheduleAtFixedRate throws IllegalArgumentException
            // if it is zero or negative.
            long intervalMs = NimClient.getOptions().cdnRequestDataInterval;
            scheduler = Executors.newScheduledThreadPool(1);
            scheduler.scheduleAtFixedRate(
                    new Runnable() {
                        @Override
                        public void run() {
                            flushRequests(CdnManager.this);
                        }
                    },
                    intervalMs,
                    intervalMs,
                    TimeUnit.MILLISECONDS
            );
        }
    }

    /**
     * Partial update: keys 1, 2, 4, 6 and 7 change the info only when present, but a missing key 3
     * resets the timestamp to 0. Key 1 enables the poller when greater than 0. An empty key 2
     * string leaves the URL array as it was.
     */
    private void applyPacketToInfo(ChatRoomCdnInfo info, AIProxyPacket aiProxyPacket) {
        if (aiProxyPacket.has(1)) {
            info.setEnable(aiProxyPacket.getInt(1) > 0);
        }

        if (aiProxyPacket.has(2)) {
            String cdnUrlString = aiProxyPacket.getString(2);
            if (!TextUtils.isEmpty(cdnUrlString)) {
                // 以竖线分隔
                String[] urlArray = cdnUrlString.split (AppUtils.unscramble("\\|"));
                info.setCdnUrlArray(urlArray);
            }
        }

        if (aiProxyPacket.has(3)) {
            info.setTimestamp(aiProxyPacket.getLong(3));
        } else {
            info.setTimestamp(0L);
        }

        if (aiProxyPacket.has(4)) {
            // 服务器返回的是秒数，客户端转换为毫秒数使用
            long pollingIntervalSeconds = aiProxyPacket.getInt(4);
            info.setPollingInterval(pollingIntervalSeconds * 1000L);
        }

        if (aiProxyPacket.has(6)) {
            String decryptKey = aiProxyPacket.getString(6);
            info.setDecryptKey(decryptKey);
        }

        if (aiProxyPacket.has(7)) {
            int timeout = aiProxyPacket.getInt(7);
            info.setTimeOut(timeout);
        }
    }

    /**
     * Lookup only; it never creates a poller and returns null for an empty id.
     */
    public synchronized CdnPoller getSession(String roomId) {
        if (TextUtils.isEmpty(roomId)) {
            return null;
        }
        return this.sessions.get(roomId);
    }

    /**
     * Stops every poller, empties the map and shuts the scheduler.
     */
    public synchronized void closeAll() {
        for (CdnPoller session : this.sessions.values()) {
            if (session == null) {
                continue;
            }
            session.stop();
        }
        this.sessions.clear();
        stopScheduler();
    }


    public static ConcurrentHashMap getStatsMap(CdnManager manager) {
        return manager.statsByRoom;
    }

    public static AtomicInteger getRequestCount(CdnManager manager) {
        return manager.requestCount;
    }

    public static AtomicInteger getActiveCount(CdnManager manager) {
        return manager.activeCount;
    }
}
