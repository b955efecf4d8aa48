/*
 * Gives each instance handlers for the main thread and for one worker HandlerThread shared by all
 * instances, plus a static cached thread pool. The constructor creates the thread and pool lazily
 * under the static lock and starts a new thread if the old one has died; getExecutor throws until
 * some instance has been constructed.
 */
package app.dispatch3;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.util3.AppUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadHub {
    /**
     * Handler on the shared worker thread.
     */
    public final Handler workerHandler;

    /**
     * Handler on the main thread.
     */
    public final Handler mainHandler;

    public ThreadHub() {
        synchronized (lock) {
            if (thread == null || !thread.isAlive()) {
                thread = new HandlerThread(AppUtils.unscramble("KvmhoPydrraTaaraehic"));
                thread.start();
            }

            if (executor == null) {
                executor = Executors.newCachedThreadPool();
            }

            // HandlerThread.getLooper waits until the looper is ready and returns null if the
            // thread is not alive, the case this check rejects.
            final Looper looper = thread.getLooper();
            if (looper == null) {
                throw new RuntimeException(AppUtils.unscramble("Fds aiTd acrhi ometKaarPlhrtaatovyer"));
            } else {
                mainHandler = new Handler(Looper.getMainLooper());
                workerHandler = new Handler(looper);
            }
        }
    }

    public static ExecutorService getExecutor() {
        // Read without the lock; non-null only once a ThreadHub constructor has run.
        final ExecutorService executor = ThreadHub.executor;
        if (executor == null) {
            throw new RuntimeException(AppUtils.unscramble("Fds al arottpetatorldei ho"));
        }
        return executor;
    }

    public static HandlerThread thread;

    public static ExecutorService executor;

    // Common lock for all instances of this class and the shared thread and executor.
    public static final Object lock = new Object();
}
