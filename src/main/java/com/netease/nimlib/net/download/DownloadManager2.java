/*
 * Coalesces downloads by URL: every request for a URL joins one list, and all requests in it share
 * the events of a single transfer. enqueueTask records the request and submits a RequestRunnable
 * only when no worker is registered for the URL. The runnable may sleep first. Then schedule
 * registers a DownloadWorker under lock and either downloads at once or first asks the server for
 * a refreshed URL through sendRequest. executeRequest runs the worker's downloader and afterwards
 * unregisters the URL if the same worker is still mapped. Static helpers add and check expiry
 * query parameters on URLs.
 */
package com.netease.nimlib.net.download;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import app.util3.AppUtils;

import logging.ErrorLogHelper;

import com.netease.nimlib.biz.BizConfig;
import com.netease.nimlib.biz.request.file.UrlRefreshRequest;
import com.netease.nimlib.biz.response.Response2;
import com.netease.nimlib.biz.response.file.UrlRefreshResponse;
import com.netease.nimlib.biz.task.BizTask;
import com.netease.nimlib.thread.TaskExecutor;
import com.netease.nimlib.report.model.ReportConstants;
import com.netease.nimlib.support.ParseUtils;

import com.netease.nimlib.plugin.interact.IChatRoomInteract;
import com.netease.nimlib.plugin.interact.InteractRegistry;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 下载器，支持批量下载
 */
public class DownloadManager2 {

    /**
     * Holder idiom: INSTANCE is built when InstanceHolder is first touched, on the first
     * getInstance call, and class initialization makes that creation happen once across threads.
     */
    private static final class InstanceHolder {
        private static final DownloadManager2 INSTANCE = new DownloadManager2();

        public static DownloadManager2 getInstance() {
            return INSTANCE;
        }
    }

    // 单例模式
    public static DownloadManager2 getInstance() {
        return InstanceHolder.getInstance();
    }

    // key 是下载链接
    private Map<String, List<DownloadRequest>> tasksByKey;

    // key 是下载链接
    private Map<String, DownloadWorker> runningTasks;

    // 任务池
    private TaskExecutor executor;

    /**
     * Guards both tasksByKey and runningTasks; every method here reads or changes them only inside
     * synchronized (lock), and removeTask relies on its callers already holding it.
     */
    private final Object lock = new Object();

    // 单例模式
    private DownloadManager2() {
        initMaps();
    }

    /**
     * Called once from the private constructor; the executor created here runs every
     * RequestRunnable submitted by enqueueTask.
     */
    private void initMaps() {
        // A URL present here with no entry in runningTasks has requests waiting but no worker yet;
        // schedule refuses to start work for a URL missing from this map.
        tasksByKey = new HashMap<>();
        runningTasks = new HashMap<>();
        executor = new TaskExecutor(
                AppUtils.unscramble("HoaatlnpdrotanwMeDg"),
                TaskExecutor.defaultConfig,
                true
        );
    }


    /**
     * 下载
     */
    public void enqueue(DownloadRequest request) {
        // Same as enqueueTask without the optional pre-download delay.
        enqueueTask(request, false);
    }

    /**
     * 下载，可选择延迟执行
     */
    public void enqueueTask(DownloadRequest request, boolean delay) {
        String url = request.getUrl();
        DownloadWorker worker = null;
        // List creation, the duplicate check and the worker lookup happen in one locked step, so a
        // concurrent cleanup cannot drop the list between adding the request and checking for a
        // worker.
        synchronized (lock) {
            List<DownloadRequest> requests = tasksByKey.get(url);
            if (requests == null) {
                requests = new LinkedList<>();
                tasksByKey.put(url, requests);
            }
            // DownloadRequest has no equals override, so contains compares identity: only
            // re-enqueueing the same object is ignored, and two separate requests for the same URL
            // and file are both kept.
            if (!requests.contains(request)) {
                requests.add(request);
            }
            worker = runningTasks.get(url);
        }
        // Built even when a worker already runs, but then never submitted; the request just joins
        // the list and gets that worker's events. Its dispatcher is keyed by the URL and carries
        // this request's key as the download tag.
        RequestRunnable runnable = new RequestRunnable(
                url,
                request.getKey(),
                request.getOffset(),
                request.isCacheable(),
                request.getHeaders(),
                request.getRetryCount(),
                request.getTimeout(),
                new TaskEventDispatcher(url, request.getKey()),
                request.getPolicy()
        );
        runnable.setDelayed(delay);

        // A null worker here does not guarantee that this runnable downloads: if an earlier
        // runnable for the same URL registers its worker first, schedule returns without doing
        // anything.
        if (worker == null) {
            executor.execute(runnable);
        }
    }

    /**
     * 取消单个下载请求
     */
    public void cancel(DownloadRequest request) {
        synchronized (lock) {
            String url = request.getUrl();
            List<DownloadRequest> requests = tasksByKey.get(url);
            // A request whose URL has no list is left untouched, not even marked canceled.
            // Otherwise its listener's onCancel runs while lock is held.
            if (requests != null) {
                request.cancel();
                requests.remove(request);
                // Other requests on the same URL keep the transfer going; only an empty list stops
                // the worker and unregisters the URL.
                if (requests.size() == 0) {
                    removeTask(url);
                }
            }
        }
    }

    /**
     * 取消所有下载请求
     */
    public void cancelAll() {
        synchronized (lock) {
            // Keys are copied to an array first because removeTask deletes from tasksByKey inside
            // the loop, which would break iteration over the live key set.
            Object[] keys = tasksByKey.keySet().toArray();
            for (Object key : keys) {
                List<DownloadRequest> requests = tasksByKey.get(key);
                if (requests != null) {
                    for (DownloadRequest request : requests) {
                        request.cancel();
                    }
                }
                removeTask((String) key);
            }
        }
    }

    /**
     * Caller must hold lock. Stops the URL's worker, if any, and wakes threads waiting on its
     * monitor; it does not cancel requests itself, both callers do that first.
     */
    private void removeTask(String key) {
        tasksByKey.remove(key);
        DownloadWorker worker = runningTasks.get(key);
        if (worker != null) {
            worker.downloader.stop();
            runningTasks.remove(key);
            notifyWaiters(worker);
        }
    }

    /**
     * True only when the session id is non-empty, the chat room service is registered, and that
     * service reports the session as independent.
     */
    private boolean isIndependentChat(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            return false;
        }
        IChatRoomInteract service = (IChatRoomInteract) InteractRegistry.getInstance()
                .get(IChatRoomInteract.class);
        if (service == null) {
            return false;
        }
        return service.independent(sessionId);
    }

    /**
     * Wakes every thread blocked in wait on this worker; called after the worker leaves
     * runningTasks, whether by cancel or at the end of executeRequest.
     */
    private void notifyWaiters(DownloadWorker worker) {
        synchronized (worker) {
            worker.notifyAll();
        }
    }

    /**
     * sessionId and url arrive in different roles per path: the direct path passes the URL as
     * sessionId and null as url, while the refresh path passes the new URL as sessionId and the
     * original as url.
     */
    private void executeRequest(
            String sessionId,
            String url,
            long offset,
            TransferEvents todo,
            String tag,
            boolean cacheable,
            Map<String, String> headers,
            int retryCount,
            int timeout,
            DownloadWorker worker,
            ReportConstants policy) {

        SdkContext.Task.Builder resultBuilder = new SdkContext.Task.Builder(sessionId, tag);
        SdkContext.Task result = resultBuilder
                .originalUrl(url)
                .callback(todo)
                .offset(offset)
                .cacheable(cacheable)
                .headers(headers)
                .retryCount(retryCount)
                .timeout(timeout)
                .policy(policy)
                .build();
        // If download throws, the cleanup below is skipped and this worker stays registered for
        // the URL.
        worker.downloader.download(result);
        // Chooses the map key the worker was stored under. Direct (sessionId=U, url=null) keeps U;
        // refreshed (sessionId=U2, url=U) switches to U; failed refresh (sessionId=U, url=null)
        // keeps U. So cleanup targets the originally scheduled URL.
        if (!TextUtils.isEmpty(url)) {
            sessionId = url;
        }
        synchronized (lock) {
            // Cleans up only if this worker is still the one registered. A newer worker for the
            // same URL, started after a cancel or after finishTask, is kept.
            if (runningTasks.get(sessionId) == worker) {
                runningTasks.remove(sessionId);
                tasksByKey.remove(sessionId);
            }
        }
        // Runs whether or not the entry was still registered, so waiters on this worker are
        // released once its download returns.
        notifyWaiters(worker);
    }

    /**
     * Carries one enqueue's options to an executor thread and hands them to schedule; it never
     * touches the maps itself.
     */
    public class RequestRunnable implements Runnable {

        private String key;

        private long offset;

        private String url;

        private String tag;

        private boolean delayed;

        private final boolean cacheable;

        private final Map<String, String> headers;

        private final int retryCount;

        private final int timeout;

        private final ReportConstants policy;

        private TransferEvents task;

        public RequestRunnable(
                String url,
                String tag,
                long offset,
                boolean cacheable,
                Map<String, String> headers,
                int retryCount,
                int timeout,
                TransferEvents task,
                ReportConstants policy) {
            // The URL argument is kept in key, and key is what run passes to schedule as the URL;
            // the url field goes in the session-id position.
            this.key = url;
            this.tag = tag;
            this.offset = offset;
            this.task = task;
            this.cacheable = cacheable;
            this.headers = headers;
            this.retryCount = retryCount;
            this.timeout = timeout;
            this.policy = policy;
        }

        @Override
        public void run() {
            try {
                // 堵塞任务
                if (delayed && com.netease.nimlib.abtest.ABTestConfig.isDownloadDelayEnabled()) {
                    int mix = com.netease.nimlib.abtest.ABTestConfig.getDownloadDelayMin();
                    int max = com.netease.nimlib.abtest.ABTestConfig.getDownloadDelayMax();
                    int rand = new Random().nextInt(max - mix + 1);
                    SystemClock.sleep(mix + rand);
                }
                forwardSchedule(
                        DownloadManager2.this,
                        url,
                        key,
                        tag,
                        offset,
                        cacheable,
                        headers,
                        retryCount,
                        timeout,
                        task,
                        policy
                );
            } catch (Throwable tr) {
                // Any throwable from the delay, from scheduling or from a download run on this
                // thread is logged here instead of leaving run.
                String tag = AppUtils.unscramble("RSE");
                ErrorLogHelper.logError("Doxiodp  olta:ecnnew", new StringBuilder(), tr, tag);
            }
        }

        /**
         * Set by enqueueTask before submission; a sleep happens only when this is true and the A/B
         * switch is on.
         */
        public void setDelayed(boolean delayed) {
            this.delayed = delayed;
        }
    }



    /**
     * Returns the worker registered for the URL, or null; TaskEventDispatcher uses it to forward
     * progress.
     */
    public DownloadWorker getRunningTask(String url) {
        DownloadWorker worker = null;
        synchronized (lock) {
            worker = runningTasks.get(url);
        }
        return worker;
    }

    /**
     * Returns the registered list object itself, not a copy, or null when nothing waits on the
     * URL, so later changes made under lock show up in it.
     */
    public List<DownloadRequest> getTaskList(String url) {
        List<DownloadRequest> requests;
        synchronized (lock) {
            requests = tasksByKey.get(url);
        }
        return requests;
    }

    /**
     * Called at a download's OK event: its requests and worker are unregistered together, so a
     * request enqueued after this starts a new download instead of joining the finished one.
     */
    List<DownloadRequest> finishTask(String url) {
        // Returns null when cancel or cleanup already removed the URL, which makes dispatchOk skip
        // the file moves and callbacks.
        synchronized (lock) {
            runningTasks.remove(url);
            return tasksByKey.remove(url);
        }
    }

    /**
     * Reads two query parameters, a start time and a validity span in seconds. Expired only when
     * both are present and elapsed time exceeds the span: start 1000, span 600, now 1700 gives 700
     * > 600, expired; at 1600 the difference equals the span, not expired.
     */
    public static boolean isExpired(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // The prefix is added first so Uri.parse sees a hierarchical URL; getQueryParameter throws
        // on non-hierarchical URIs, which the try below catches.
        url = ensureScheme(url);
        Uri parse = Uri.parse(url);
        String timestamp = null;
        String validity = null;
        try {
            timestamp = parse.getQueryParameter(AppUtils.unscramble("ceritaTeem"));
            validity = parse.getQueryParameter(AppUtils.unscramble("svmielvraiuT"));
        } catch (Throwable tr) {
            tr.printStackTrace();
        }

        if (!TextUtils.isEmpty(timestamp) && !TextUtils.isEmpty(validity)) {
            long ct = System.currentTimeMillis() / 1000;
            // A non-numeric value makes Long.valueOf throw NumberFormatException, which is outside
            // the try and reaches the caller.
            long time = Long.valueOf(timestamp);
            long validSeconds = Long.valueOf(validity);
            if (ct - time > validSeconds) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null or empty input comes back as is. A URL that starts with neither of the two prefixes
     * gets the first one added in front, and one that has either is returned unchanged.
     */
    public static String ensureScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (!url.startsWith(AppUtils.unscramble("h/:/tpt"))
                && !url.startsWith(AppUtils.unscramble("h:pts/t/"))) {
            url = AppUtils.unscramble("h/:/tpt").concat(url);
        }
        return url;
    }

    /**
     * True only when the query parameter read here converts to 1 through ParseUtils.toInt;
     * schedule uses this to decide whether the URL is refreshed through the server before
     * downloading.
     */
    public static boolean hasFlagParam(String url) {
        String flag = null;
        Uri parse = Uri.parse(url);
        try {
            flag = parse.getQueryParameter(AppUtils.unscramble("_rulm_i"));
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
        return ParseUtils.toInt(flag) == 1;
    }

    /**
     * Writes the same two parameters isExpired reads: the current second as start and offset as
     * the validity span. first opens a query, otherwise the text is appended to an existing one;
     * zero or negative offset gives null. Example: offset 600 built at second 1700 expires after
     * 2300.
     */
    public static String buildQueryParams(long offset, boolean first) {
        if (offset <= 0) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        if (first) {
            String base = AppUtils.unscramble("?");
            builder.append(base);
        } else {
            String base = AppUtils.unscramble("&");
            builder.append(base);
        }

        String timeParam = AppUtils.unscramble("ceritaTeem");
        String eq = AppUtils.unscramble("=");
        builder.append(timeParam).append(eq);

        long time = System.currentTimeMillis() / 1000;
        builder.append(time);

        String and = AppUtils.unscramble("&");
        String validityParam = AppUtils.unscramble("svmielvraiuT");
        builder.append(and).append(validityParam).append(eq).append(offset);

        return builder.toString();
    }

    /**
     * Runs on an executor thread. It returns without work when every request for the URL was
     * canceled before the runnable ran, or when another runnable already registered a worker. The
     * worker is stored before the lock is released, so a concurrent enqueue sees it and submits
     * nothing.
     */
    private void schedule(String sessionId, String url, String tag,
                          long offset, boolean cacheable,
                          Map<String, String> headers, int retryCount,
                          int timeout, TransferEvents task,
                          ReportConstants policy) {
        DownloadWorker worker;
        synchronized (lock) {
            if (!tasksByKey.containsKey(url) || runningTasks.containsKey(url)) {
                // 无效的请求或者已有下载任务在执行
                return;
            }
            worker = new DownloadWorker(SdkContext.create());
            runningTasks.put(url, worker);
        }

        // URLs without the flag parameter download directly, with the URL given to executeRequest
        // as its sessionId.
        if (!hasFlagParam(url)) {
            executeRequest(
                    url,
                    null,
                    offset,
                    task,
                    tag,
                    cacheable,
                    headers,
                    retryCount,
                    timeout,
                    worker,
                    policy
            );
        } else {
            sendRequest(sessionId, url, offset, task, tag, cacheable, headers, retryCount, timeout, worker, policy);
        }
    }

    /**
     * Asynchronous: the worker is already registered, and the transfer starts only when the
     * refresh response arrives, on whatever thread delivers it. A failed response or an empty new
     * URL falls back to the original URL.
     */
    private void sendRequest(
            final String sessionId,
            final String url,
            final long offset,
            final TransferEvents task,
            final String tag,
            final boolean cacheable,
            final Map<String, String> headers,
            final int retryCount,
            final int timeout,
            final DownloadWorker worker,
            final ReportConstants policy) {

        BizTask o = new BizTask(new UrlRefreshRequest(url)) {
            @Override
            public void onResponse(Response2 response2) {
                String newUrl = null;
                if (response2.isSuccess()) {
                    UrlRefreshResponse response = (UrlRefreshResponse) response2;
                    newUrl = response.getUrl();
                }
                if (!TextUtils.isEmpty(newUrl)) {
                    forwardSend(DownloadManager2.this, newUrl, url, offset, task, tag, cacheable, headers, retryCount, timeout, worker, policy);
                } else {
                    forwardSend(DownloadManager2.this, url, null, offset, task, tag, cacheable, headers, retryCount, timeout, worker, policy);
                }
            }
        };
        // isIndependentChat returns true only after finding the service, so the repeated lookup
        // here yields it; other sessions go through BizConfig.
        if (isIndependentChat(sessionId)) {
            IChatRoomInteract service = (IChatRoomInteract) InteractRegistry.getInstance().get(IChatRoomInteract.class);
            service.addSendTask(o, sessionId);
        } else {
            BizConfig.getInstance().send(o);
        }
    }

    /**
     * Static bridge to executeRequest; its url fills sessionId and its key fills url, matching the
     * roles described on executeRequest.
     */
    public static void forwardSend(
            DownloadManager2 manager,
            String url,
            String key,
            long ver,
            TransferEvents task,
            String tag,
            boolean cacheable,
            Map headers,
            int retryCount,
            int timeout,
            DownloadWorker worker,
            ReportConstants policy) {
        manager.executeRequest(url, key, ver, task, tag, cacheable, headers, retryCount, timeout, worker, policy);
    }

    /**
     * Static bridge to schedule with arguments in the same order; RequestRunnable.run passes its
     * url field as sessionId and its key field as the URL.
     */
    public static void forwardSchedule(
            DownloadManager2 manager,
            String sessionId,
            String url,
            String tag,
            long offset,
            boolean cacheable,
            Map headers,
            int retryCount,
            int timeout,
            TransferEvents task,
            ReportConstants policy) {
        manager.schedule(sessionId, url, tag, offset, cacheable, headers, retryCount, timeout, task, policy);
    }
}
