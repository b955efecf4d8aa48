/*
 * Hands out Handlers bound to named background HandlerThreads, one thread per name. A thread is
 * created on demand and kept in a map until quitThread removes and stops it. getHandler goes
 * through obtainThread, which, under the map's lock, starts a missing thread or replaces one whose
 * looper is gone. Main-thread handlers come from the static getMainHandler, which caches one, or
 * createMainHandler, which builds a new one on each call; the manager itself is a lazily created
 * singleton.
 */
package com.netease.nimlib.thread;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import app.util3.AppUtils;

import java.util.HashMap;

public final class HandlerManager {
    private static Handler mainHandler;
    private static HandlerManager instance;
    /**
     * Keyed by the caller's name, not the built thread name, and guarded by synchronizing on the
     * map itself.
     */
    private final HashMap<String, HandlerThread> threads = new HashMap<String, HandlerThread>();

    private HandlerManager() {
    }

    public static Handler getMainHandler(Context context) {
        // The check is not locked, and the Context is used only on the first call; later calls
        // return the cached handler whatever they pass.
        if (mainHandler == null) {
            // 初始化主线程handler
            if (context != null) {
                mainHandler = new Handler(context.getMainLooper());
            } else {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        return mainHandler;
    }

    private HandlerThread obtainThread(String name) {
        HandlerThread thread;
        synchronized (threads) {
            thread = threads.get(name);

            // HandlerThread.getLooper returns null once the thread is no longer alive, so such an
            // entry is discarded and rebuilt.
            if ((thread != null) && (thread.getLooper() == null)) {
                // 线程的looper已不可用时移除，重新构建
                threads.remove(name);
                thread = null;
            }
            // threads中没有可用的线程时新建
            if (thread == null) {
                thread = new HandlerThread(buildThreadName(name));
                // Started inside the lock, so a second caller with the same name finds this thread
                // instead of starting another.
                thread.start();
                threads.put(name, thread);
            }
        }
        return thread;
    }

    // 线程起名
    private static String buildThreadName(String name) {
        // Null or empty names get the same fixed suffix that getDefaultHandler passes as its key.
        return new StringBuilder().append(AppUtils.unscramble("NTH-M-I")).append(TextUtils.isEmpty(name) ? AppUtils.unscramble("DLUTFAE") : name).toString();
    }

    /**
     * 获取通用Handler
     */
    public final Handler getMiscHandler() {
        return getHandler(AppUtils.unscramble("MISC"));
    }

    /**
     * 获取主线程的handler
     *
     * @return 主线程的handler
     */
    public static Handler createMainHandler(Context context) {
        if (context != null) {
            return new Handler(context.getMainLooper());
        }
        return new Handler(Looper.getMainLooper());
    }

    /**
     * 获取默认线程的handler
     */
    public final Handler getDefaultHandler() {
        return getHandler(AppUtils.unscramble("DLUTFAE"));
    }

    /**
     * 获取指定名称线程的handler，handlerThread保存在内存中，每个名称一个 thread
     */
    public final Handler getHandler(final String name) {
        // Each call wraps the shared thread in a new Handler; getLooper on a started HandlerThread
        // waits until its looper exists.
        HandlerThread thread = obtainThread(name);
        Looper looper = thread.getLooper();
        return new Handler(looper);
    }

    /**
     * 尝试结束指定名称的线程
     *
     * @param moduleName 待结束的线程名称
     */
    public final void quitThread(String moduleName) {
        synchronized (threads) {
            // Removed first so a later getHandler with this name starts a fresh thread; quit drops
            // messages still queued on that looper.
            HandlerThread thread = threads.remove(moduleName);
            if (thread != null) {
                Looper looper = thread.getLooper();
                if (looper != null) {
                    try {
                        looper.quit();
                    } catch (Exception ex) {
                        // ignore
                    }
                }
            }
        }
    }

    /**
     * synchronized makes lazy creation happen only once across threads.
     */
    public static synchronized HandlerManager getInstance() {
        if (instance == null) {
            instance = new HandlerManager();
        }
        return instance;
    }
}
