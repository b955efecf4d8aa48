/*
 * Turns one download's transfer events into listener calls for every request registered under its
 * URL, posting each batch to one shared main-thread handler. Requests are looked up from
 * DownloadManager2 at event time, so late joiners also get events, and canceled ones are skipped.
 * On success it unregisters the URL first, copies or moves the downloaded file to each distinct
 * request tag, and only then posts onOK.
 */
package com.netease.nimlib.net.download;

import android.os.Handler;

import app.util3.AppUtils;

import com.netease.nimlib.net.cache.FileUtils;
import com.netease.nimlib.support.TimeUtil2;

import java.util.HashSet;
import java.util.List;

class TaskEventDispatcher implements TransferEvents {

    // 下载任务的 key
    private String key;

    /**
     * Key of the request that created this dispatcher; cacheTaskKeys uses it as the source for the
     * copies and the final rename.
     */
    private String tag;

    // 用于投递下载回调的 Handler
    private static final Handler handler = com.netease.nimlib.thread.HandlerManager.createMainHandler(com.netease.nimlib.NimClient.getContext());

    // 上一次通知下载进度的时间
    private long lastProgressTime = 0L;

    public TaskEventDispatcher(String key, String tag) {
        this.key = key;
        this.tag = tag;
    }

    @Override
    public void onGetLength(String url, long length) {
        dispatchLength(url, length);
    }

    @Override
    public void onStart(String url) {
        dispatchStart(url);
    }

    @Override
    public void onProgress(String url, long progress) {
        dispatchProgress(url, progress);
    }

    @Override
    public void onOK(String url) {
        dispatchOk(url);
    }

    @Override
    public void onFail(String url, String failReason) {
        dispatchFail(url, failReason);
    }

    @Override
    public void onExpire(String url, String newUrl) {
        dispatchExpire(url, newUrl);
    }

    /**
     * The list is fetched on the event thread and iterated later on the main thread; null means
     * every request was canceled or the URL already finished, so nothing is posted.
     */
    private void dispatchLength(final String url, final long length) {
        final List<DownloadRequest> requests = getTasks(url);
        if (requests == null) {
            return;
        }
        postSafely(new Runnable() {
            @Override
            public void run() {
                for (DownloadRequest request : requests) {
                    if (!request.isCanceled() && request.getListener() != null) {
                        request.getListener().onGetLength(request, length);
                    }
                }
            }
        });
    }

    private void dispatchStart(final String urlInfo) {
        final List<DownloadRequest> requests = getTasks(urlInfo);
        if (requests == null) {
            return;
        }
        postSafely(new Runnable() {
            @Override
            public void run() {
                for (DownloadRequest request : requests) {
                    if (!request.isCanceled() && request.getListener() != null) {
                        request.getListener().onStart(request);
                    }
                }
            }
        });
    }

    /**
     * Throttled: an event is posted only when at least 200 have passed since the last posted one,
     * by TimeUtil2. Example: after a post at 1000, an event at 1150 is dropped and one at 1210 is
     * posted; dropped values are never delivered.
     */
    private void dispatchProgress(final String url, final long progress) {
        long curTime = TimeUtil2.currentTimeMillis();
        if (curTime - lastProgressTime >= 200L) {
            final List<DownloadRequest> requests = getTasks(url);
            if (requests == null) {
                return;
            }

            // The timestamp advances only when a list exists, so events for an unregistered URL do
            // not hold back later ones.
            lastProgressTime = curTime;
            postSafely(new Runnable() {
                @Override
                public void run() {
                    for (DownloadRequest request : requests) {
                        if (!request.isCanceled() && request.getListener() != null) {
                            request.getListener().onProgress(request, progress);
                        }
                    }
                    // Looked up on the main thread when the batch runs, so it is skipped if the
                    // download already finished or was canceled.
                    DownloadWorker worker = DownloadManager2.getInstance()
                            .getRunningTask(url);
                    if (worker != null) {
                        worker.onProgress(progress);
                    }
                }
            });
        }
    }

    private List<DownloadRequest> getTasks(String url) {
        return DownloadManager2.getInstance().getTaskList(url);
    }

    /**
     * finishTask removes the URL first, so requests enqueued from now on start a new download;
     * null means cancel or cleanup got there first and no files are moved.
     */
    private void dispatchOk(String url) {
        final List<DownloadRequest> requests = DownloadManager2.getInstance().finishTask(url);
        if (requests == null) {
            return;
        }

        // 处理缓存
        cacheTaskKeys(url, requests);

        // Posted only after the file moves finish on this thread, so listeners find the files in
        // place at onOK.
        postSafely(new Runnable() {
            @Override
            public void run() {
                for (DownloadRequest request : requests) {
                    if (!request.isCanceled() && request.getListener() != null) {
                        request.getListener().onOK(request);
                    }
                }
            }
        });
    }

    /**
     * 将下载结果分发到同个url下各任务的目标路径
     *
     * @param url      请求的链接
     * @param requests 任务列表
     */
    private synchronized void cacheTaskKeys(String url, List<DownloadRequest> requests) {
        // Duplicate tags collapse into one target. Example: tags A, B, A give the set {A, B} of
        // size 2; whichever comes first in HashSet order gets a copy of the source, and the other
        // becomes the rename target, which moves the source away last.
        HashSet<String> keys = new HashSet<>();
        for (int i = 0; i < requests.size(); i++) {
            keys.add(requests.get(i).getTag());
        }
        int size = keys.size();
        int index = 0;
        for (String key : keys) {
            index++;
            // 最后一个目标直接重命名，其余的复制
            if (index == size) {
                FileUtils.renameFile(tag, key);
            } else {
                FileUtils.copyFile(tag, key);
            }
        }
    }

    /**
     * Unlike dispatchOk, this leaves the registration in place; executeRequest unregisters the URL
     * once download returns.
     */
    private void dispatchFail(final String url, final String code) {
        final List<DownloadRequest> requests = getTasks(url);
        if (requests == null) {
            return;
        }
        postSafely(new Runnable() {
            @Override
            public void run() {
                for (DownloadRequest request : requests) {
                    if (!request.isCanceled() && request.getListener() != null) {
                        request.getListener().onFail(request, code);
                    }
                }
            }
        });
    }

    /**
     * Passes the new URL reported by the transfer to each listener; like dispatchFail, it
     * unregisters nothing.
     */
    private void dispatchExpire(final String url, final String urlInfo) {
        final List<DownloadRequest> requests = getTasks(url);
        if (requests == null) {
            return;
        }
        postSafely(new Runnable() {
            @Override
            public void run() {
                for (DownloadRequest request : requests) {
                    if (!request.isCanceled() && request.getListener() != null) {
                        request.getListener().onExpire(request, urlInfo);
                    }
                }
            }
        });
    }

    /**
     * A throwing listener is logged and ends that batch's loop, so the remaining requests in it
     * get no callback, but the exception never leaves the handler message.
     */
    private void postSafely(final Runnable task) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Throwable tr) {
                    com.netease.nimlib.log.facade.LogFacade.logDebug(AppUtils.unscramble("RSE"),
                            AppUtils.unscramble("doiecow ne:aeposxnrnt eld ilt") + tr.getMessage());
                }
            }
        });
    }
}
