/*
 * Buffers a chat room's incoming messages and hands them to ChatRoomEventNotifier in batches, and
 * keeps up to 500 recent message uuids for containsUuid checks. enqueueMessages posts each batch
 * onto a per-room Handler from HandlerManager. On that handler the batch is appended to
 * pendingMessages and then either flushed at once or left for one delayed flushTask. clearAll
 * drops the uuids, pending messages and queued work, and releases the handler; a later enqueue
 * creates a fresh one.
 */
package com.netease.nimlib.chatroom;

import android.os.Handler;
import android.text.TextUtils;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.support.TimeUtil2;
import com.netease.nimlib.thread.HandlerManager;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 聊天室消息处理缓存器
 */
public class ChatRoomMessageCache {

    /**
     * Forms part of the HandlerManager key, so each room gets its own handler thread.
     */
    private final String roomId;
    private Handler handler;
    /**
     * Oldest-first queue of uuids, capped at 500 by recordUuids and recordUuid. It is a concurrent
     * queue so containsUuid can read it while another thread records.
     */
    private Queue<String> recentUuids = new ConcurrentLinkedQueue<>();
    /**
     * Filled on the handler thread but cleared by clearAll from the caller's thread, hence the
     * synchronized wrapper.
     */
    private List<IMMessageImpl> pendingMessages = Collections.synchronizedList(new ArrayList<IMMessageImpl>());
    /**
     * Zero after construction or reset, so the first batch always flushes immediately: now minus 0
     * is at least 300.
     */
    private long lastFlushTime = 0;
    /**
     * Ensures at most one delayed flushTask is posted between flushes.
     */
    private boolean flushScheduled = false;

    // 聚合发送定时任务
    private Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            LogFacade.logDebug(AppUtils.unscramble("CosMeRsnaeaoetaMhrmgga"), AppUtils.unscramble("nyarinuRef ntoulnb"));
            getOrCreateHandler().removeCallbacks(flushTask);
            flushPendingMessages();
            flushScheduled = false;
        }
    };

    public ChatRoomMessageCache(String roomId) {
        this.roomId = roomId;
    }

    private void resetState() {
        LogFacade.logDebug(AppUtils.unscramble("CosMeRsnaeaoetaMhrmgga"), AppUtils.unscramble("cMgtessaetal sesrra"));
        if (this.handler != null) {
            // Removes every queued runnable, including flushTask and enqueue posts that have not
            // run yet, so those batches are never delivered.
            this.handler.removeCallbacksAndMessages(null);
            releaseHandler();
        }
        pendingMessages.clear();
        lastFlushTime = 0;
        flushScheduled = false;
        LogFacade.logDebug(AppUtils.unscramble("CosMeRsnaeaoetaMhrmgga"), AppUtils.unscramble("cMgnrelsdaae esse"));
    }

    /**
     * 分发缓存的消息
     */
    private void flushPendingMessages() {
        if (pendingMessages.isEmpty()) {
            return;
        }
        ArrayList<IMMessageImpl> msgs = new ArrayList<>(pendingMessages.size());
        msgs.addAll(pendingMessages);
        pendingMessages.clear();
        ChatRoomEventNotifier.notifyMessagesReceived(msgs);
        lastFlushTime = TimeUtil2.currentTimeMillis();
    }

    /**
     * Lazily creates the handler; synchronized so concurrent callers share one instance.
     */
    private synchronized Handler getOrCreateHandler() {
        LogFacade.logDebug(AppUtils.unscramble("CosMeRsnaeaoetaMhrmgga"), AppUtils.unscramble("nyaaoHeohsna f tdtdirr,=tneltTiry f") + handler);
        if (handler == null) {
            handler = HandlerManager.getInstance().getHandler(AppUtils.unscramble("ReeM_smosgoa") + roomId);
        }
        LogFacade.logDebug(AppUtils.unscramble("CosMeRsnaeaoetaMhrmgga"), AppUtils.unscramble("nyadT idfneretho"));
        return handler;
    }

    /**
     * Quits the room's handler thread and forgets the handler, so the next getOrCreateHandler asks
     * HandlerManager again.
     */
    private synchronized void releaseHandler() {
        LogFacade.logDebug(AppUtils.unscramble("CosMeRsnaeaoetaMhrmgga"), AppUtils.unscramble("cTdrr letaaatersh"));
        HandlerManager.getInstance().quitThread(AppUtils.unscramble("ReeM_smosgoa") + roomId);
        handler = null;
        LogFacade.logDebug(AppUtils.unscramble("CosMeRsnaeaoetaMhrmgga"), AppUtils.unscramble("cTdlrnhdaraeee "));
    }

    public boolean containsUuid(String uuid) {
        return recentUuids.contains(uuid);
    }

    private void clearRecentUuids() {
        recentUuids.clear();
    }

    /**
     * Synchronized with the handler accessors, so a reset cannot interleave with handler creation
     * or release.
     */
    public synchronized void clearAll() {
        clearRecentUuids();
        resetState();
    }

    /**
     * 消息进入缓存
     */
    public void enqueueMessages(final List<IMMessageImpl> messages) {
        // A null or empty list returns before any handler is created.
        if (messages == null || messages.isEmpty()) {
            LogFacade.logTrace(AppUtils.unscramble("CosMeRsnaeaoetaMhrmgga"), AppUtils.unscramble("nyReesseohmgsitCM epasamtssfmys ai gtoeo"));
            return;
        }
        LogFacade.logDebug(AppUtils.unscramble("CosMeRsnaeaoetaMhrmgga"), AppUtils.unscramble("nyRees. its gefoga=hss omzmeCeaisastMo") + messages.size());
        // Appending and the flush decision run on the handler thread, so they are ordered with
        // flushTask and never race on flushScheduled.
        getOrCreateHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    LogFacade.logDebug(AppUtils.unscramble("CosMeRsnaeaoetaMhrmgga"), AppUtils.unscramble("nyReeceeCoaasttshahseomcigsMg oasmf "));
                    pendingMessages.addAll(messages);
                } catch (ConcurrentModificationException e) {
                    LogFacade.logTrace(AppUtils.unscramble("CosMeRsnaeaoetaMhrmgga"), AppUtils.unscramble("nytms ria grt eeora:hefm scor oso") + e.getMessage());
                    return;
                }

                // Example: last flush at 1000 ms and a batch arriving at 1200 ms gives 200 < 300,
                // so flushTask is posted for about 1500 ms. A batch at 1350 ms finds
                // flushScheduled true and simply waits. Both batches go out together.
                if (TimeUtil2.currentTimeMillis() - lastFlushTime >= 300L) {
                    LogFacade.logDebug(AppUtils.unscramble("CosMeRsnaeaoetaMhrmgga"), AppUtils.unscramble("nyRee UohmgFNfosEto EaaCMRtQsCis=Y>"));
                    flushPendingMessages();
                } else {
                    // 延迟发送
                    LogFacade.logDebug(AppUtils.unscramble("CosMeRsnaeaoetaMhrmgga"), AppUtils.unscramble("nyReesD its syfogo=hsP ohamtCaalsaetMo") + flushScheduled);
                    if (!flushScheduled) {
                        getOrCreateHandler().postDelayed(flushTask, 300L);
                        flushScheduled = true;
                    }
                }
            }
        });
    }

    /**
     * 消息uuid缓存
     */
    public void recordUuids(List<IMMessageImpl> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }

        for (IMMessageImpl message : messages) {
            // Evicts the head before adding, so the queue holds the 500 most recent uuids.
            if (recentUuids.size() >= 500) {
                recentUuids.poll();// 只保留最近的uuid
            }
            recentUuids.add(message.getUuid());
        }
    }

    public void recordUuid(String uuid) {
        // Null or empty uuids are not recorded.
        if (TextUtils.isEmpty(uuid)) {
            return;
        }

        if (recentUuids.size() >= 500) {
            recentUuids.poll();// 只保留最近的uuid
        }
        recentUuids.add(uuid);
    }
}
