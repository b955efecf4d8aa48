/*
 * One-shot completion holder for a session operation. It is done once it holds a result, an error
 * or the CANCELLED marker; the first of setResult, setError and cancel wins, and later calls are
 * ignored. Listeners run on the event loop of the session's connector, and work is posted there
 * when completion happens on another thread. A listener added after completion is called right
 * away.
 */
package com.netease.nimlib.net.connection;

import strings.StringFieldAppender;

import app.util3.AppUtils;

import com.netease.nimlib.net.channel.EventLoop;
import com.netease.nimlib.net.channel.util.ChannelUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话异步结果.
 *
 */
public class ResultFuture {

    /**
     * Marker values compared by identity, so a null success can be told apart from not done.
     */
    public static final class Sentinel {
        String label;

        public Sentinel(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return AppUtils.unscramble("CeushFR uunelterlnta") + label;
        }
    }

    private static final Sentinel NULL_VALUE = new Sentinel(AppUtils.unscramble("SSESCCU"));

    private static final Sentinel CANCELLED = new Sentinel(AppUtils.unscramble("CLCNEDAE"));

    private Session2 session;

    private List<CompletionListener> listeners;

    private Object result;
    private Throwable error;

    private EventLoop executor;

    /**
     * The executor is taken at construction, so the session must already have a connector with an
     * event loop.
     */
    public ResultFuture(Session2 session) {
        this.session = session;
        this.executor = session.getConnector().getExecutor();
    }

    private void notifyCompletion() {
        if (executor.inEventLoop()) {
            notifyListeners();
        } else {
            ChannelUtils.execute(executor, new Runnable() {
                @Override
                public void run() {
                    notifyListeners();
                }
            });
        }
    }

    private void notifyListeners() {
        List<CompletionListener> current;
        synchronized (this) {
            if (this.listeners == null) {
                return;
            }
            // The listener list is copied under the lock, so it can change while listeners are
            // being called.
            current = new ArrayList<CompletionListener>(this.listeners);
        }
        for (CompletionListener completionListener : current) {
            completionListener.onComplete(this);
        }
    }

    public Session2 getSession() {
        return session;
    }

    /**
     * 清空注册监听器
     */
    public void clearListeners() {
        if (listeners != null) {
            synchronized (this) {
                listeners.clear();
            }
        }
    }

    /**
     * The unlocked check is a fast path; the check under the lock decides. Returns false if the
     * future is already done, including when it was already cancelled. The error stays null, so
     * isSuccess is false only because of the marker.
     */
    public boolean cancel() {
        if (isDone()) {
            return false;
        }
        synchronized (this) {
            if (isDone()) {
                return false;
            }
            result = CANCELLED;
        }
        notifyCompletion();
        return true;
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append(AppUtils.unscramble("Ceuauhtn{enFrl"));
        StringFieldAppender.appendTo(buf, super.toString(), ",ur=t sle");
        return buf.append(result).append(AppUtils.unscramble(",sacu= e")).append(error).append('}').toString();
    }

    /**
     * Calls the registered listeners on the caller's own thread, whether or not the future is
     * done.
     */
    public static void dispatchListeners(ResultFuture resultFuture) {
        resultFuture.notifyListeners();
    }

    /**
     * 添加会话完成结果监听器
     *
     * @param completionListener 会话完成结果监听器
     */
    public void addListener(final CompletionListener completionListener) {
        // A listener already in the list (by equals) is neither added nor called again. A newly
        // added one is called at once if the future is already complete.
        synchronized (this) {
            if (listeners == null) {
                listeners = new ArrayList<CompletionListener>();
            }
            if (listeners.contains(completionListener)) {
                return;
            }
            listeners.add(completionListener);
        }
        notifyListener(completionListener);
    }

    private void notifyListener(final CompletionListener completionListener) {
        if (!isDone()) {
            return;
        }
        if (executor.inEventLoop()) {
            completionListener.onComplete(this);
        } else {
            ChannelUtils.execute(executor, new Runnable() {
                @Override
                public void run() {
                    completionListener.onComplete(ResultFuture.this);
                }
            });
        }
    }

    /**
     * 设置异步操作结果值
     *
     * @param value 结果值
     */
    public void setResult(Object value) {
        // A future that is already done, cancelled included, keeps its outcome and notifies no
        // one again.
        synchronized (this) {
            if (isDone()) {
                return;
            }
            // A null value is stored as a sentinel, so isDone becomes true.
            result = value == null ? NULL_VALUE : value;
            error = null;
        }
        notifyCompletion();
    }

    /**
     * 设置异常结果
     *
     * @param error Throwable
     */
    public void setError(Throwable error) {
        // A null error leaves the future not done, although listeners are still notified.
        synchronized (this) {
            if (isDone()) {
                return;
            }
            this.error = error;
        }
        notifyCompletion();
    }

    public Throwable getError() {
        return error;
    }

    /**
     * 是否已完成
     *
     * @return true为已完成
     */
    public boolean isDone() {
        // Reads both fields without taking the lock.
        return result != null || error != null;
    }

    public boolean isSuccess() {
        // Also true while not done, since both checks pass when nothing has been set.
        return error == null && result != CANCELLED;
    }

    public boolean isCancelled() {
        return result == CANCELLED;
    }
}
