/*
 * Collects items and hands them to onBatch in chunks of at most batchSize, on one handler thread
 * looked up by tag. enqueue posts to that thread. The thread flushes at once when intervalMillis
 * has passed since the last non-empty flush or the queue has reached batchSize. Otherwise it
 * schedules flushTask to flush after intervalMillis. Apart from reset, items, lastFlushTime and
 * flushScheduled are changed only by runnables posted to that handler, and flushTask skips the
 * flush while the client status is UNLOGIN, leaving the items queued.
 */
package com.netease.nimlib.batch;

import android.os.Handler;

import com.netease.nimlib.ClientStatus;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.support.TimeUtil2;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.thread.HandlerManager;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BatchProcessor<T> {
    // 待处理的任务队列
    private List<T> items = new CopyOnWriteArrayList();
    // 最后执行时间
    private long lastFlushTime = 0;
    // 间隔时长
    private final int intervalMillis;
    // 批量大小（单次要处理的最大任务量）
    private final int batchSize;
    // 是否有定时任务，避免重复执行
    private boolean flushScheduled = false;
    private Handler handler;
    private final String tag;
    private Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            // Removes any other pending copy of this runnable so one run does not leave a second
            // flush queued behind it.
            getHandler().removeCallbacks(flushTask);
            LogFacade.logDebug(tag, AppUtils.unscramble("!Nyae c =od eaid rbe eoc!lczf,omevisht. y") + items.size());
            // The ClientStatus.class lock is held across both the status check and flushBatch, so
            // onBatch also runs while that lock is held.
            synchronized (ClientStatus.class) {
                if (ClientStatus.getStatus() != StatusCode.UNLOGIN) {
                    flushBatch();
                }
            }
            // Cleared even when the flush was skipped or left items; this task does not repost
            // itself, so leftovers wait for the next enqueue to schedule again.
            flushScheduled = false;
        }
    };

    public BatchProcessor(int intervalMillis, String tag, int batchSize) {
        this.intervalMillis = intervalMillis;
        this.tag = tag;
        this.batchSize = batchSize;
    }

    /**
     * Fetched lazily; after reset sets handler to null, the next call asks HandlerManager again
     * for the thread named by tag.
     */
    private Handler getHandler() {
        if (handler == null) {
            handler = HandlerManager.getInstance().getHandler(tag);
        }
        return handler;
    }

    /**
     * Null or empty lists are ignored; otherwise the decision is posted, so every queue change
     * runs on the tag's handler thread in posting order.
     */
    public void enqueue(final List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                items.addAll(list);

                long currentTime = TimeUtil2.currentTimeMillis();
                // With intervalMillis 1000 and batchSize 50, 10 items arriving 400 ms after the
                // last flush take the delayed path, while 60 items at that moment flush 50 at
                // once.
                if ((currentTime - lastFlushTime >= intervalMillis) || (items.size() >= batchSize)) {
                    if (flushScheduled) {
                        // 取消未执行的定时任务
                        LogFacade.logInfo(tag, AppUtils.unscramble("-mnya efbetnoR-irno uevl"));
                        // A pending delayed flush is cancelled because the immediate flush below
                        // takes its place.
                        getHandler().removeCallbacks(flushTask);
                        flushScheduled = false;
                    }
                    // 计算并记录时间间隔
                    long interval = currentTime - lastFlushTime;
                    LogFacade.logDebug(tag, AppUtils.unscramble("dima,hzoitcsNmleoe e ate=yyi ficd") + items.size() + AppUtils.unscramble(",em=ti ") + interval + AppUtils.unscramble("ms"));
                    // 立即执行
                    flushBatch();
                    // Items left beyond batchSize wait one interval for flushTask; for example,
                    // 120 queued with batchSize 50 leaves 70 after this flush.
                    if (!items.isEmpty()) {
                        getHandler().postDelayed(flushTask, intervalMillis);
                        flushScheduled = true;
                    }

                } else if (!flushScheduled) {
                    LogFacade.logInfo(tag, AppUtils.unscramble("+dineslc = yboaczdR,daeoa h uten  te+pa,lnyifs") + items.size());
                    // 延迟执行
                    getHandler().postDelayed(flushTask, intervalMillis);
                    flushScheduled = true;

                } else {
                    // 已有定时任务，等待其执行
                    LogFacade.logInfo(tag, AppUtils.unscramble("  e cc = nj s mbazcoc e, eiwes ate h") + items.size());
                }
            }
        });
    }

    /**
     * Runs on the caller's thread, not the handler. It drops the pending flush and all queued
     * items, and zeroes lastFlushTime so the next enqueue flushes at once.
     */
    public void reset() {
        getHandler().removeCallbacks(flushTask);
        handler = null;
        items.clear();

        lastFlushTime = 0;
        flushScheduled = false;
    }

    // 取出需要执行的任务并运行
    private void flushBatch() {
        List<T> todo = new ArrayList<>();
        if (items.size() <= batchSize) {
            todo.addAll(items);
            items.clear();
        } else {
            todo.addAll(items.subList(0, batchSize));
            // subList is only a view, so the remainder is copied into a new list before items is
            // reassigned.
            items = new CopyOnWriteArrayList<>(items.subList(batchSize, items.size()));
        }

        LogFacade.logDebug(tag, AppUtils.unscramble("r ofiyes)a inos(dN  .=o,bzyyj ol fiteldtatec") + todo.size() + AppUtils.unscramble(",hes)cb. ct(ei saecjz O=") + items.size());
        // When nothing was queued, onBatch is not called and lastFlushTime keeps its old value.
        if (!todo.isEmpty()) {
            try {
                onBatch(todo);
            } catch (Throwable tr) {
                // Any Throwable from onBatch is logged and swallowed; the batch is not requeued
                // and lastFlushTime still advances.
                LogFacade.logVerbose(tag, AppUtils.unscramble("diroyrf:eto oNr") + tr, tr);
            }
            lastFlushTime = TimeUtil2.currentTimeMillis();
        }
    }

    /**
     * Called on the handler thread with a new list of between 1 and batchSize items, in enqueue
     * order.
     */
    public abstract void onBatch(List<T> items);
}
