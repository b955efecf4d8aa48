/*
 * Tracks outstanding requests by packet sequence number and fires timeout or abort callbacks for
 * requests that get no answer in time. schedule wraps a request in a TimeoutTask, stores it, and
 * posts it with a delay on a main-thread Handler. complete and cancel look up the task with the
 * response's sequence, category and type. When a posted task runs, fire either removes it or
 * leaves it registered, then calls onTimeout. expireAll and drainPending act on every entry at
 * once. Every public operation first checks the state flag, so start must be called before
 * requests are tracked.
 */
package com.netease.nimlib.biz.timeout;

import app.live.dispatch.ErrorCodes;

import android.os.Handler;
import android.util.SparseArray;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.biz.tracker.MessageTracker;
import com.netease.nimlib.biz.request.PacketRequest;
import com.netease.nimlib.biz.response.Response2;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.report.ReportHelper;
import com.netease.nimlib.report.stage.ReportStage;
import com.netease.nimlib.thread.HandlerManager;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class TimeoutManager implements MessageTracker {
    private final int STATE_STOPPED = 0;
    private final int STATE_STARTED = 1;
    /**
     * Entries are keyed by packet sequence, and every read or write locks this array.
     */
    private final SparseArray<TimeoutTask> tasks = new SparseArray<>();
    private Handler handler;
    /**
     * start and stop use compareAndSet, so calling either one twice in a row does nothing.
     */
    private AtomicInteger state = new AtomicInteger(STATE_STOPPED);

    public TimeoutManager() {
        // All delayed tasks are posted to this handler, so fire runs there when a delay elapses.
        handler = HandlerManager.createMainHandler(NimClient.getContext());
    }

    // Entry point used by scheduled tasks when their delay elapses.
    public static void executeTask(TimeoutManager manager, TimeoutTask task, boolean drop) {
        manager.fire(task, drop);
    }

    /**
     * Takes a snapshot under the lock so callers can run fire on each entry, which removes
     * entries, without iterating the live array.
     */
    private List<TimeoutTask> copyTasks() {
        List<TimeoutTask> copy = new ArrayList<>();
        synchronized (tasks) {
            for (int i = 0; i < tasks.size(); i++) {
                copy.add(tasks.valueAt(i));
            }
        }
        return copy;
    }

    public void stop() {
        // Only a started manager clears its entries; a second stop returns early.
        if (!state.compareAndSet(STATE_STARTED, STATE_STOPPED)) {
            return;
        }
        synchronized (tasks) {
            tasks.clear();
        }
    }

    public void release() {

    }

    public void expireAll() {
        if (!checkState(AppUtils.unscramble("oignLon"))) {
            return;
        }
        // Each task is fired with drop true, so it is always removed and receives onAborted rather
        // than onTimeout.
        List<TimeoutTask> copy = copyTasks();
        LogFacade.logDebug(AppUtils.unscramble("TgMrska"),
                AppUtils.unscramble("oiuegkuL p  =,nanndso cdtgspntmnoi") + copy.size());
        for (TimeoutTask task : copy) {
            fire(task, true);
        }
    }

    public List<SdkContext> drainPending() {
        List<SdkContext> drained = new ArrayList<>();
        synchronized (tasks) {
            for (int i = 0; i < tasks.size(); i++) {
                TimeoutTask task = tasks.valueAt(i);
                // drainPending marks each live task cancelled and unposts its callback; fire later
                // skips cancelled tasks.
                if (task == null || task.isCancelled()) {
                    continue;
                }
                task.setCancelled(true);
                handler.removeCallbacks(task);
                SdkContext request = task.request;
                if (request != null) {
                    drained.add(request);
                }
            }
        }
        LogFacade.logDebug(AppUtils.unscramble("TgMrska"),
                AppUtils.unscramble("bPnkegkuedsntcri,n aTdsksa= ogsat innpe") + drained.size());
        return drained;
    }

    public void start() {
        state.compareAndSet(STATE_STOPPED, STATE_STARTED);
    }

    public PacketRequest getResult(Response2 context) {
        if (!checkState(AppUtils.unscramble("reetvurqisr etee"))) {
            return null;
        }
        TimeoutTask task = findTask(context);
        // Returns the request only when the sequence, category and type all match; otherwise it
        // returns null.
        return task != null ? task.request.getRequest() : null;
    }

    public boolean schedule(SdkContext context) {
        if (!checkState(AppUtils.unscramble("ptnkse ad"))) {
            return false;
        }
        // Requests with timeouts disabled are never stored, so complete and cancel will not find
        // them.
        if (!context.isTimeoutEnabled()) {
            return false;
        }
        register(new TimeoutTask(context));
        return true;
    }

    @Override
    public boolean complete(Response2 context) {
        if (!checkState(AppUtils.unscramble("ooerdep csns"))) {
            return false;
        }
        TimeoutTask task = findTask(context);
        if (task != null && task.request != null) {
            // The request is notified and the packet reported before removal, so a response that
            // matches but whose removal fails is still reported yet returns false.
            task.request.onResponse(context);
        }
        ReportHelper.sendPacket(context.getPacket(), context.getResultCode(), ReportStage.RESPONSE);
        return removeTask(context.getPacket().getSequence(), context) != null;
    }

    private TimeoutTask findTask(Response2 context) {
        synchronized (tasks) {
            // Sequence alone is not enough: a response with sequence 7 but a different category or
            // type yields null even though an entry with key 7 exists.
            TimeoutTask task = tasks.get(context.getPacket().getSequence());
            return task != null
                    && task.request != null
                    && task.request.getRequest().getCategory() == context.getPacket().getCategory()
                    && task.request.getRequest().getType() == context.getType() ? task : null;
        }
    }

    @Override
    public boolean cancel(Response2 context) {
        if (!checkState(AppUtils.unscramble("prsoeserpc "))) {
            return false;
        }

        synchronized (tasks) {
            TimeoutTask task = findTask(context);

            if (task != null) {
                handler.removeCallbacks(task);
            } else {
                return false;
            }
        }

        return true;
    }

    private void register(TimeoutTask task) {
        synchronized (tasks) {
            int key = task.getKey();
            // Re-registering the same sequence unposts the old callback before its entry is
            // replaced, so only the newest task can fire.
            TimeoutTask existing = findTaskById(key);
            if (existing != null) {
                LogFacade.logDebug(AppUtils.unscramble("TgMrska"), AppUtils.unscramble("e  Tuke seiT etlo,iam toavdrssmotemi x"));
                handler.removeCallbacks(existing);
            }
            tasks.put(key, task);
            // The delay is in seconds, so a 30-second timeout posts after 30000 ms.
            handler.postDelayed(task, task.getDelay() * 1000);
        }
    }

    private TimeoutTask findTaskById(int key) {
        TimeoutTask task;
        synchronized (tasks) {
            task = tasks.get(key);
        }
        return task;
    }

    // A null response removes the task without matching it against the request.
    private TimeoutTask removeTask(int key, Response2 context) {
        TimeoutTask task;
        synchronized (tasks) {
            task = tasks.get(key);
            // A null context or a task without a request removes unconditionally; otherwise
            // category and type must both match. Because && binds tighter than ||, the two
            // comparisons form one alternative.
            if (task != null && (context == null || task.request == null
                    || task.request.getRequest().getCategory() == context.getPacket().getCategory()
                    && task.request.getRequest().getType() == context.getType())) {
                tasks.remove(key);
            } else {
                task = null;
            }
        }
        if (task != null) {
            // The callback is unposted after the lock is released; removeCallbacks on an
            // already-run task has no effect.
            handler.removeCallbacks(task);
        }
        return task;
    }

    private void fire(TimeoutTask task, boolean drop) {
        if (task == null) {
            return;
        }
        LogFacade.logDebug(AppUtils.unscramble("TgMrska"),
                AppUtils.unscramble("oe nuyo=,miteTk") + task.getKey() + AppUtils.unscramble(",o iLng=on") + drop);
        if (!checkState(AppUtils.unscramble("oeTtunmoi"))) {
            return;
        }
        // These are tasks marked by drainPending after their callback was already queued or
        // copied.
        if (task.isCancelled()) {
            LogFacade.logDebug(AppUtils.unscramble("TgMrska"), AppUtils.unscramble("oe  edymtsveosmkui,i =a kTeon,rt") + task.getKey());
            return;
        }
        int key = task.getKey();
        // The lookup is by key, so the outcome depends on whichever task currently holds this
        // sequence, not only the one passed in.
        TimeoutTask current = findTaskById(key);
        if (current == null) {
            LogFacade.logDebug(AppUtils.unscramble("TgMrska"), AppUtils.unscramble("oe  om bremwi,eevT,maseietaouehkhy n obtn uentd"));
            return;
        }
        // Without drop, a request that does not ask for removal stays registered and still gets
        // onTimeout, so a late response can still complete it.
        TimeoutTask removed = drop || current.request.shouldRemoveOnTimeout() ? removeTask(key, null) : current;
        if (removed != null) {
            if (drop) {
                removed.request.onAborted();
            } else {
                removed.request.onTimeout();
            }
        }
    }

    private boolean checkState(String action) {
        // This check runs before every tracked operation; when the manager is stopped it logs the
        // action name and rejects the call.
        boolean enabled = state.get() == STATE_STARTED;
        if (!enabled) {
            LogFacade.logDebug(AppUtils.unscramble("TgMrska"), ErrorCodes.newBuilder(action).append(AppUtils.unscramble(" e iitn nlnohwnugr")).toString());
        }
        return enabled;
    }

    public class TimeoutTask implements Runnable {
        SdkContext request;
        private boolean cancelled;

        public TimeoutTask(SdkContext request) {
            this.request = request;
            cancelled = false;
        }

        public void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }

        public int getKey() {
            // The key must equal the sequence that findTask reads from the response packet, or
            // responses will never match.
            return request.getRequest().getPacket().getSequence();
        }

        @Override
        public void run() {
            // A handler-driven run always takes the timeout path, with drop false.
            TimeoutManager.executeTask(TimeoutManager.this, this, false);
        }

        public int getDelay() {
            return request.getTimeoutSeconds();
        }

        public boolean isCancelled() {
            return cancelled;
        }
    }
}
