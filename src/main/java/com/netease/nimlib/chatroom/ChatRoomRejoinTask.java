/*
 * Re-enters a chat room after a disconnect. schedule first checks login state, the 20-attempt cap
 * and the handler, then posts this task with a delay that grows by one second per attempt. When
 * run, it checks login state again and whether the room's status still needs re-login, bumps the
 * attempt count, starts a trace and passes the room to ChatRoomManager2.cacheRoomInfo. cancel
 * removes pending posts and resets the count.
 */
package com.netease.nimlib.chatroom;

import android.os.Handler;

import com.netease.nimlib.ClientStatus;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.report.ReportTracker;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;

import app.util3.AppUtils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 聊天室断线重新进入帮助类
 * 重试间隔随重试次数线性递增
 */
class ChatRoomRejoinTask implements Runnable {
    /**
     * Counts attempts started by run; only cancel resets it.
     */
    private AtomicInteger retryCount = new AtomicInteger(0);
    private final Handler handler;
    private final String roomId;

    public ChatRoomRejoinTask(String roomId, Handler handler) {
        this.handler = handler;
        this.roomId = roomId;
        retryCount.set(0);
    }

    /**
     * Outside independent mode, no attempt is made while the client login itself needs redoing. A
     * missing network also blocks the attempt.
     */
    private boolean checkLoginState() {
        if (!ChatRoomCache.getInstance().isIndependentMode(roomId) && ClientStatus.getStatus().shouldReLogin()) {
            Logger.info(AppUtils.unscramble("clmotSh gricona dioaon uomeesl,=rDe  Kn   crrlcndeoos") + roomId);
            return false;
        }

        if (!ChatRoomManager2.getInstance().isNetworkAvailable()) {
            Logger.info(AppUtils.unscramble("clmotnr al PNDode nsouliET, crctsaIDEirneneEO=oai Eoo vDrekn ca  imwM nNNa be") + roomId);
            return false;
        }
        return true;
    }

    private boolean isReLoginRequired() {
        StatusCode statusCode = ChatRoomCache.getInstance().getStatus(roomId);
        if (statusCode == null || !statusCode.shouldReLogin()) {
            Logger.info(AppUtils.unscramble("clmot  u  ress c cotne tacriooe,saosarnmn") + statusCode + AppUtils.unscramble(",m ioo =rd") + roomId);
            return false;
        }

        return true;
    }

    /**
     * Caps attempts at 20: once run has started 20 attempts, schedule refuses.
     */
    private boolean canRetry() {
        if (getRetryCount() >= 20) {
            Logger.info(AppUtils.unscramble("clmot n triode naocoir=rc nu  aoccnm o,cemrr oeet tis,eclvneon") + roomId);
            return false;
        }
        return true;
    }

    private boolean isHandlerAvailable() {
        if (handler == null) {
            Logger.info(AppUtils.unscramble("clmot lslo= resenrdrc dumcea  nnalanr  iehinoo,o, c") + roomId);
            return false;
        }
        return true;
    }

    private int getRetryCount() {
        return retryCount.get();
    }

    private int incrementRetryCount() {
        return retryCount.addAndGet(1);
    }

    public void cancel() {
        removeCallbacks();
        retryCount.set(0);
    }

    public void removeCallbacks() {
        if (handler != null) {
            handler.removeCallbacks(this);
        }
    }

    public boolean schedule() {
        if (!checkLoginState()) {
            return false;
        }

        if (!canRetry()) {
            return false;
        }

        if (!isHandlerAvailable()) {
            return false;
        }

        // 延时的算法
        // 1s 2s 3s 4s 5s .... 20s
        int time = getRetryCount() * 1000 + 1000;
        // The delay is (attempts + 1) seconds. For example, 0 attempts gives 1000 ms, 4 gives 5000
        // ms, and 19 gives 20000 ms.
        handler.postDelayed(this, time);
        Logger.info(AppUtils.unscramble("suoeearierct, dmnkdeos=o m  lt ocnohrc") + roomId + AppUtils.unscramble(",aedl= y") + time);
        return true;
    }

    @Override
    public void run() {
        // Removes any other queued copy of this task so that only this run goes ahead. run does
        // not post itself again.
        handler.removeCallbacks(this);

        if (!checkLoginState()) {
            return;
        }

        // Stops when the room status is null or no longer calls for re-login.
        if (!isReLoginRequired()) {
            return;
        }

        int count = incrementRetryCount();
        Logger.info(AppUtils.unscramble("doccodoo, rnroeomt  r=i emn") + roomId + AppUtils.unscramble(",otnectnocuer nc= ") + count);
        EnterChatRoomData data = ChatRoomCache.getInstance().getEnterData(roomId);
        ReportTracker.getInstance().startTrace(roomId, data == null ? null : data.getAccount(), true);

        ChatRoomManager2.getInstance().cacheRoomInfo(roomId);
    }
}
