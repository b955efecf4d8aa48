/*
 * Routes a Runnable to one of four lazily created handlers chosen by a priority index. Index 0
 * goes to a background HandlerThread, 1 to a warn HandlerThread, 3 to an io HandlerThread, and 2
 * or any other value to the main-looper handler. Handlers and threads live in static fields, so
 * all callers share them after first use. postTask also takes the caller's Looper, falling back to
 * the main looper, and wraps the runnable with it. It then records the runnable in pendingTasks
 * and posts the wrapper to the chosen handler.
 */
package app.handler;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.util3.AppUtils;

import java.util.HashMap;

public final class ThreadDispatcher {
    public static final ThreadDispatcher instance = new ThreadDispatcher();
    public static HandlerThread warnThread;
    public static HandlerThread backgroundThread;
    public static HandlerThread ioThread;
    /**
     * Keyed by the caller's Runnable, so posting the same runnable twice replaces its entry;
     * access is guarded by locking the map itself.
     */
    public static final HashMap<Object, PendingTask> pendingTasks = new HashMap<>();
    public static NamedHandler mainHandler;
    public static NamedHandler warnHandler;
    public static NamedHandler backgroundHandler;
    public static NamedHandler ioHandler;

    public static final class PendingTask {
    }

    public final void postTask(Runnable runnable, int priorityIndex) {
        NamedHandler namedHandler;
        // The main handler is created first on every path because it is both the target for index
        // 2 and the fallback looper below; creation is double-checked under the instance lock.
        if (mainHandler == null) {
            synchronized (this) {
                if (mainHandler == null) {
                    mainHandler = new NamedHandler(AppUtils.unscramble("BrHeien audaal3olTa n.d+dnegh8rrMkdHcnra"), Looper.getMainLooper());
                }
            }
        }
        if (priorityIndex == 0) {
            if (backgroundHandler == null) {
                synchronized (this) {
                    if (backgroundThread == null) {
                        // The second argument is the Android thread priority given to the
                        // HandlerThread: 10 here, 5 for warn and 0 for io. start must come before
                        // getLooper, which waits for the started thread's looper.
                        HandlerThread handlerThread = new HandlerThread(AppUtils.unscramble("BrHegaanrdkldcuno"), 10);
                        backgroundThread = handlerThread;
                        handlerThread.start();
                        backgroundHandler = new NamedHandler(AppUtils.unscramble("BrHegaanrdkldcuno"), backgroundThread.getLooper());
                    }
                }
            }
            namedHandler = backgroundHandler;
        } else if (priorityIndex != 1) {
            if (priorityIndex == 2) {
                namedHandler = mainHandler;
            } else if (priorityIndex == 3) {
                if (ioHandler == null) {
                    synchronized (this) {
                        if (ioThread == null) {
                            HandlerThread handlerThread2 = new HandlerThread(AppUtils.unscramble("sadoaNnmrerHll"), 0);
                            ioThread = handlerThread2;
                            handlerThread2.start();
                            ioHandler = new NamedHandler(AppUtils.unscramble("sadoaNnmrerHll"), ioThread.getLooper());
                        }
                    }
                }
                namedHandler = ioHandler;
            } else {
                namedHandler = mainHandler;
            }
        } else {
            if (warnHandler == null) {
                synchronized (this) {
                    if (warnThread == null) {
                        HandlerThread handlerThread3 = new HandlerThread(AppUtils.unscramble("WarnreloHdk"), 5);
                        warnThread = handlerThread3;
                        handlerThread3.start();
                        warnHandler = new NamedHandler(AppUtils.unscramble("WarnreloHdk"), warnThread.getLooper());
                    }
                }
            }
            namedHandler = warnHandler;
        }
        if (namedHandler == null) {
            return;
        }
        // The calling thread's looper is null on a plain worker thread, and in that case the main
        // looper is used instead.
        Looper myLooper = Looper.myLooper();
        if (myLooper == null) {
            Handler handler = mainHandler;
            myLooper = handler != null ? handler.getLooper() : null;
        }
        // With no looper at all, the task is dropped without being recorded or posted.
        if (myLooper == null) {
            return;
        }
        HandlerRunnable handlerRunnable = new HandlerRunnable(runnable, myLooper);
        // ThreadHopRunnable receives the caller's looper, the target handler and the wrapped
        // runnable.
        ThreadHopRunnable threadHopRunnable = new ThreadHopRunnable(myLooper, namedHandler, handlerRunnable);
        HashMap<Object, PendingTask> hashMap = pendingTasks;
        synchronized (hashMap) {
            hashMap.put(runnable, new PendingTask());
        }
        // A zero delay queues the wrapper behind messages already pending on the target looper.
        namedHandler.postDelayed(threadHopRunnable, 0L);
    }
}
