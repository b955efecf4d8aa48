/*
 * Routes invocation requests to the service layer and results back to callers, and holds back any
 * requests that arrive before NimClient reports it is initialized. A single static instance owns a
 * main handler, an ObserverRegistry built on it, and a ServiceDispatcher that executes requests.
 * submit either runs a request now, parks it in a static waiting or pending list, or drops it with
 * null. The init listener later drains both lists. Posted requests are tracked by serial id in
 * callsById until complete() or a cancel removes them. Callbacks and events run as monitored
 * runnables posted to a handler.
 */
package com.netease.nimlib.dispatch;

import text.FieldAppender;

import app.share.util.Formatter;

import android.content.Context;
import android.os.Handler;
import android.util.Pair;
import android.util.SparseArray;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.report.ReportManager;
import com.netease.nimlib.support.RunnableMonitor;
import com.netease.nimlib.thread.HandlerManager;
import com.netease.nimlib.log.facade.LogFacade;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TaskDispatcher {

    /**
     * Set only by init; every static entry point that dereferences it relies on init having run
     * first.
     */
    private static TaskDispatcher instance;

    private final Handler handler;
    /**
     * Built on the same main handler, so events it delivers share that thread with completion
     * callbacks.
     */
    private final ObserverRegistry scheduler;
    // 放在等待队列中的调用(NimClient未初始化时的调用)
    private static final List<InvokeRequest> waitingInvocations = new ArrayList<>();
    // 挂起的调用(未到达looper的调用请求)
    private static final List<RequestFuture> pendingCalls = new ArrayList<>();
    // 保存目前已经在请求队列的调用
    private final SparseArray<RequestFuture> callsById = new SparseArray<>();
    private final Set<Pair<String, String>> exemptPairs = new HashSet<>();

    /**
     * Executes requests: synchronously for skip-looper requests, or via post/remove/abort for
     * queued ones tracked in callsById.
     */
    private final ServiceDispatcher cache;

    /**
     * Runs on whatever thread calls init; the Context is used only to create the main handler.
     */
    private TaskDispatcher(Context context) {
        handler = HandlerManager.createMainHandler(context);
        scheduler = new ObserverRegistry(handler);
        cache = new ServiceDispatcher();
        registerExemptions();
    }

    public static ObserverRegistry getDispatcher(final TaskDispatcher dispatcher) {
        return dispatcher.scheduler;
    }

    public static void flushPending() {
        dispatchPending();
    }

    /**
     * 把初始化前等待的调用全部交给调度器处理
     */
    private static void flushWaitingInvocations() {
        // Locking the list makes the drain atomic against submit, which re-checks initialization
        // under this same lock before adding.
        synchronized (waitingInvocations) {
            for (InvokeRequest request : waitingInvocations) {
                LogFacade.logDebug(AppUtils.decode("IaMoncroigvtn"), AppUtils.decode("rydovepgrpns ie ee:b ranl") + request);
                // Only the registry sees these requests; they are not recorded, tracked in
                // callsById or posted to the cache here.
                instance.scheduler.handleSubscribeEvent(request);
            }
            waitingInvocations.clear();
        }
    }

    private static void dispatchPending() {
        synchronized (pendingCalls) {
            // Each future was already handed to its caller by submit, so it is registered under
            // its request's serial id before posting, letting complete() find it.
            for (RequestFuture future : pendingCalls) {
                InvokeRequest request = future.getRequest();
                LogFacade.logDebug(AppUtils.decode("IaMoncroigvtn"),
                        AppUtils.decode("ryda sope tc psan yalgtnranne:icin") + request);
                ReportManager.getInstance().startRecord(request);
                // Lock order here is pendingCalls then callsById; code that already holds
                // callsById must not take pendingCalls.
                synchronized (instance.callsById) {
                    instance.callsById.put(request.getSerialId(), future);
                    instance.cache.postRequest(request);
                }
            }
            // Cleared only after every entry has been posted, so a cancelPending blocked on this
            // lock then finds nothing to remove.
            pendingCalls.clear();
        }
    }

    /**
     * Throws IllegalStateException when init has not run; only instance is checked, not
     * NimClient's state.
     */
    private static void checkInitialized() {
        if (instance == null) {
            throw new IllegalStateException(AppUtils.decode("SoiD dt!nn ieKt"));
        }
    }

    private void registerExemptions() {
        exemptPairs.add(new Pair<>(AppUtils.decode("MrsieSvegc"), AppUtils.decode("rtstmaermhritcsetPCegastAonrue")));
        exemptPairs.add(new Pair<>(AppUtils.decode("MrsieSvegc"), AppUtils.decode("rtMgtiMerraeelIesessigF")));
    }

    /**
     * 请求完成后，在指定的handler或默认handler上回调结果
     */
    private void completeInvocation(InvokeRequest request) {
        LogFacade.logDebug(AppUtils.decode("IaMoncroigvtn"), AppUtils.decode("etrtc :iuulnexos e") + request);
        RequestFuture future;
        // Get and remove happen together under the lock, so a concurrent cancel and completion
        // cannot both claim the same future.
        synchronized (callsById) {
            future = callsById.get(request.getSerialId());
            callsById.remove(request.getSerialId());
        }
        // A null future means the call was cancelled or never tracked; the result is then
        // discarded with no callback.
        if (future != null) {
            future.setResult(request.getCode(), request.getData());
            cache.removeRequest(request);
            final Handler requested = request.takeHandler();
            // 如果指定了handler则去指定的handler执行，否则抛到默认handler执行
            final Handler target = (requested != null) ? requested : handler;
            final boolean hasHandler = (requested != null);
            // The callback is wrapped so that its run time is logged, along with whether a
            // caller-supplied handler was used.
            target.post(
                RunnableMonitor.wrap(
                    new Runnable() {
                        @Override
                        public void run() {
                            future.notifyCallback();
                        }
                    },
                    Integer.MAX_VALUE,
                    new RunnableMonitor.Listener() {
                        @Override
                        public void onFinished(long duration) {
                            String tag = AppUtils.decode("IaMoncroigvtn");
                            StringBuilder builder = new StringBuilder();
                            Formatter.append("etrtpenlsusai(xucle e=oe", builder, duration, " ia=gclnl");
                            FieldAppender.append(builder, hasHandler, ") :");
                            LogFacade.logDebug(tag, builder.append(request).toString());
                        }
                    }
                )
            );
        }
    }

    /**
     * Used only by dispatchEvent; the request is handed to the registry on the default handler,
     * never to the service cache.
     */
    private void scheduleInvocation(final InvokeRequest request) {
        LogFacade.logDebug(AppUtils.decode("IaMoncroigvtn"), AppUtils.decode("ot i :ynofn") + request);
        Runnable runnable = RunnableMonitor.wrap(
            new Runnable() {
                @Override
                public void run() {
                    getDispatcher(TaskDispatcher.this).dispatchEvent(request);
                }
            },
            Integer.MAX_VALUE,
            new RunnableMonitor.Listener() {
                @Override
                public void onFinished(long duration) {
                    String tag = AppUtils.decode("IaMoncroigvtn");
                    StringBuilder builder = new StringBuilder();
                    Formatter.append("oteeolny=(nsp fai", builder, duration, ") :");
                    LogFacade.logDebug(tag, builder.append(request).toString());
                }
            }

        );
        handler.post(runnable);
    }

    public static void flushWaiting() {
        flushWaitingInvocations();
    }

    /**
     * Before initialization, tracked calls do not exist yet, so only the pending list is searched.
     */
    public static boolean cancelPending(InvokeRequest request) {
        if (instance != null && NimClient.isInitialized()) {
            return instance.cancelInvocation(request);
        } else {
            synchronized (pendingCalls) {
                // Matches by serial id and removes only the first hit, e.g. pending ids [5, 7]
                // with request 7 removes index 1 and returns true.
                for (int i = 0; i < pendingCalls.size(); i++) {
                    if (pendingCalls.get(i).getRequest().getSerialId() == request.getSerialId()) {
                        pendingCalls.remove(i);
                        LogFacade.logDebug(AppUtils.decode("IaMoncroigvtn"),
                                AppUtils.decode("a istanrdyaionccbgr:nntn  eotpas ") + request);
                        return true;
                    }
                }
            }
            return false;
        }

    }

    /**
     * Returns false when the id is not tracked, e.g. it already completed or was cancelled.
     */
    private boolean cancelInvocation(InvokeRequest request) {
        synchronized (callsById) {
            if (callsById.get(request.getSerialId()) == null) {
                return false;
            }
            // Removed before aborting, so a late complete() for this id finds no future and
            // triggers no callback.
            callsById.remove(request.getSerialId());
        }
        try {
            cache.abortRequest(request);
            return true;
        } catch (Throwable ignore) {
            return false;
        }
    }

    /**
     * Returns null when the registry consumes the request, the raw result for skip-looper
     * requests, or otherwise a RequestFuture filled in later by complete().
     */
    private Object invoke(InvokeRequest request) {
        if (scheduler.handleSubscribeEvent(request)) {
            return null;
        }
        ReportManager.getInstance().startRecord(request);
        // Skip-looper requests run on the calling thread, so their record is opened and closed
        // around the call.
        if (request.isSkipLooper()) {
            Object result = cache.invoke(request);
            ReportManager.getInstance().finishRecord(request);
            return result;
        } else {
            RequestFuture future;
            // Put happens before post, so a completion arriving on another thread can always look
            // up the future.
            synchronized (callsById) {
                future = new RequestFuture(request);
                callsById.put(request.getSerialId(), future);
                cache.postRequest(request);
            }
            return future;
        }
    }

    /**
     * An annotation on either the method or its declaring class is enough.
     */
    private static boolean isSkipQueue(InvokeRequest request) {
        return request.getMethod().getDeclaringClass().getAnnotation(SkipQueue.class) != null ||
            request.getMethod().getAnnotation(SkipQueue.class) != null;
    }

    /**
     * A handler from the request wins; with a null request the default main handler is used.
     */
    private void postWithHandler(Runnable runnable, InvokeRequest request) {
        // 如果指定了handler则去指定的handler执行，否则抛到默认handler执行
        final Handler handler = (request != null ? request.takeHandler() : null);
        (handler != null ? handler : this.handler).post(runnable);
    }

    private void postRunnable(Runnable runnable) {
        postWithHandler(runnable, null);
    }

    /**
     * Requires init; the runnable always goes to the default main handler.
     */
    public static void post2(Runnable runnable) {
        checkInitialized();
        instance.postRunnable(runnable);
    }

    /**
     * 初始化分发器
     */
    public static void init(Context context) {
        // Calling init again replaces the instance and drops the tracked calls held by the old
        // one.
        instance = new TaskDispatcher(context);
        NimClient.addInitListener(new NimClient.InitListener() {
            @Override
            public void onInitStateChanged(boolean success) {
                if (success) {
                    LogFacade.logDebug(AppUtils.decode("IaMoncroigvtn"),
                            AppUtils.decode("Se an so ,yiaireernd tsrntpnagycdpaKlD"));
                    // Waiting requests are flushed before pending ones, so registry-bound requests
                    // reach the registry before queued service calls are posted.
                    flushWaiting();
                    flushPending();
                    // The listener removes itself after the first success; a failed init keeps it
                    // registered for a later change.
                    NimClient.removeInitListener(this);
                }
            }
        });
    }

    /**
     * 向队列提交一个任务<br/>
     *
     * @return 待执行的结果, 当有后续操作时需要判断返回为空的情况
     */
    public static Object submit(InvokeRequest request) {
        LogFacade.logDebug(AppUtils.decode("IaMoncroigvtn"), AppUtils.decode("ieovk n:") + request);
        // Fast path; the later branches re-check this under a lock because initialization may
        // finish between this check and the enqueue.
        if (instance != null && NimClient.isInitialized()) {
            return instance.invoke(request);
        } else if (isSkipQueue(request)) {
            synchronized (waitingInvocations) {
                if (instance != null && NimClient.isInitialized()) {
                    return instance.invoke(request);
                }
                LogFacade.logDebug(AppUtils.decode("IaMoncroigvtn"),
                        AppUtils.decode("Ss yn r  epgvKt orn,bDan eed:irodeis") + request);
                waitingInvocations.add(request);
            }
            return null;
        } else if (!request.isSkipLooper()) {
            LogFacade.logDebug(AppUtils.decode("IaMoncroigvtn"),
                    AppUtils.decode("Ss yn cl t,iyliees:n a rnaan gocdp KdD") + request);
            // The future is created outside the lock, and is dropped unused if the re-check below
            // finds the client already initialized.
            RequestFuture result = new RequestFuture(request);
            synchronized (pendingCalls) {
                if (instance != null && NimClient.isInitialized()) {
                    return instance.invoke(request);
                }
                // The caller holds this future; it gets its result only after the init listener
                // posts the request and complete() runs.
                pendingCalls.add(result);
            }
            return result;

        } else {
            LogFacade.logDebug(AppUtils.decode("IaMoncroigvtn"),
                    AppUtils.decode("Ss ynladaDnayltr o,cie e  ytcsK wiads:adr   k") + request);
            // Skip-looper requests cannot wait, so initialization is attempted in place and the
            // request is dropped with null if it still fails.
            if (!NimClient.isInitialized()) {
                NimClient.tryInitialize();
            }
            if (instance == null || !NimClient.isInitialized()) {
                LogFacade.logDebug(AppUtils.decode("IaMoncroigvtn"),
                        AppUtils.decode("Ss ynlai:ir cwnDo,athns i yiKd tl aa se fc") + request);
                return null;
            }
            LogFacade.logDebug(AppUtils.decode("IaMoncroigvtn"),
                    AppUtils.decode("Ssdyawfh anltsi,ci:rca y i   aenl iKsD") + request);
            return instance.invoke(request);
        }
    }

    /**
     * 请求完成后回调
     */
    public static void complete(InvokeRequest request) {
        // Called once a request finishes; its code and data are read from the request itself.
        checkInitialized();
        instance.completeInvocation(request);
    }

    /**
     * 通知事件到订阅了事件的应用层<br/>
     *
     * <pre>
     *  注意：该方法使用默认handler发送事件
     * </pre>
     *
     * @param event 包含了需要分发事件的数据信息
     */
    public static void dispatchEvent(String method, Object event) {
        checkInitialized();
        // The event travels as the single argument of a request keyed by the method name.
        InvokeRequest req = new InvokeRequest();
        req.setKey(method).setArgs(new Object[]{event});
        instance.scheduleInvocation(req);
    }
}
