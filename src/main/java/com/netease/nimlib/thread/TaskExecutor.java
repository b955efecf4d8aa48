/*
 * Runs tasks on a ThreadPoolExecutor whose queue orders them by priority, wrapping each Runnable
 * in a PrioritizedRunnable on submit. start builds the pool from a PoolConfig, either in the
 * constructor or later. stop and shutdownWithTimeout drop it by swapping the executor field to
 * null under the object's lock and shutting it down outside the lock. While no pool is running,
 * submitted tasks are discarded without error, and start can build a new pool after a stop.
 * directExecutor instead runs each task inline on the caller's thread.
 */
package com.netease.nimlib.thread;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.support.task.PrioritizedRunnable;

import app.logging.AppLogger;

import app.live.dispatch.ErrorCodes;

import app.util3.AppUtils;

import java.util.Collection;
import java.util.Comparator;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExecutor implements Executor {
    private static String logTag = AppUtils.unscramble("TxoErcksetau");

    /**
     * Runs each task synchronously inside execute, with no queue and no thread switch.
     */
    public static final Executor directExecutor = new Executor() {
        @Override public void execute(Runnable r) {
            r.run();
        }
    };

    /**
     * Three core threads and at most five, a 30000 ms keep-alive, and idle core threads may exit.
     */
    public static PoolConfig defaultConfig = new PoolConfig(3, 5, 30 * 1000, true);
    /**
     * A single thread whose core thread never times out, so tasks run one at a time, taken in
     * priority order.
     */
    public static PoolConfig serialConfig = new PoolConfig(1, 1, 30 * 1000, false);

    private final String name;
    private final PoolConfig config;
    private ExecutorService executor;

    /**
     * The casts hold because submit is the only path into the pool's queue, and it always passes a
     * PrioritizedRunnable.
     */
    Comparator<Runnable> priorityComparator = new Comparator<Runnable>() {
        @Override public int compare(Runnable r1, Runnable r2) {
            return PrioritizedRunnable.compare((PrioritizedRunnable) r1, (PrioritizedRunnable) r2);
        }
    };

    public void start() {
        synchronized (this) {
            // Also rebuilds after a shutdown, so calling start after stop gives a fresh pool with
            // the same config.
            if ((executor == null) || executor.isShutdown()) {
                executor = createExecutor(config);
            }
        }
    }

    /**
     * 停止线程池任务
     */
    public void stop() {
        ExecutorService exec = null;
        synchronized (this) {
            if (executor != null) {
                exec = executor;
                executor = null;
            }
        }
        // shutdown lets queued and running tasks finish; new submissions already see a null
        // executor and are dropped in submit.
        if ((exec != null) && !exec.isShutdown()) {
            exec.shutdown();
        }
    }

    public int getQueueSize() {
        int qsize = 0;
        // The field is read once without the lock, so a concurrent stop cannot null it between the
        // check and the use.
        ExecutorService exec = executor;
        if ((exec != null) && (exec instanceof ThreadPoolExecutor)) {
            Collection<Runnable> queue = ((ThreadPoolExecutor) exec).getQueue();
            if (queue != null) {
                qsize = queue.size();
            }
            LogFacade.logUi(AppUtils.unscramble("rnus=oezsqes pi e ee u") + qsize);
        }
        return qsize;
    }

    /**
     * Uses priority 0; how that ranks against other priorities is decided by
     * PrioritizedRunnable.compare.
     */
    @Override
    public void execute(Runnable runnable) {
        // 提交任务
        submit(new PrioritizedRunnable(runnable, 0));
    }

    public TaskExecutor(String name, PoolConfig config) {
        this(name, config, true);
    }

    /**
     * With autoStart false, tasks submitted before start are dropped.
     */
    public TaskExecutor(String name, PoolConfig config, boolean autoStart) {
        this.name = name;
        this.config = config;
        if (autoStart) {
            start();
        }
    }

    private static final void setCoreTimeout(ThreadPoolExecutor executor, boolean value) {
        // ThreadPoolExecutor throws IllegalArgumentException for true when the keep-alive time is
        // zero or less, so allowCoreTimeout needs a positive keepAliveMillis.
        executor.allowCoreThreadTimeOut(value);
    }

    /**
     * 结束任务，超时时间
     *
     * @param timeoutMillis 超时时间
     */
    public void shutdownWithTimeout(long timeoutMillis) {
        // Each of the two waits gets half the budget plus one: 1000 ms gives 501 ms twice, about
        // 1002 ms at most, and a budget of 0 or 1 still waits 1 ms.
        final long finishedTimeout = timeoutMillis / 2 + 1;
        ExecutorService exec = null;
        synchronized (this) {
            if (executor != null) {
                exec = executor;
                executor = null;
            }
        }
        if ((exec != null) && !exec.isShutdown()) {
            exec.shutdown();

            // Wait until all tasks are finished.
            try {
                if (!exec.awaitTermination(finishedTimeout, TimeUnit.MILLISECONDS)) {
                    LogFacade.logTrace(logTag, AppUtils.unscramble("etiun ixrswtau  rednn othedmdoctteo"));
                    // shutdownNow interrupts running tasks and discards queued ones that never
                    // started.
                    exec.shutdownNow();
                    // Wait until all tasks have responded to being cancelled
                    if (!exec.awaitTermination(finishedTimeout, TimeUnit.MILLISECONDS)) {
                        LogFacade.logTrace(logTag, AppUtils.unscramble("ethw neacsni nutwttrNoeudidto  mdoreox"));
                    }
                }
            } catch (InterruptedException e) {
                exec.shutdownNow();
                // The InterruptedException cleared the thread's interrupt flag, so it is set again
                // for callers further up.
                Thread.currentThread().interrupt();
                LogFacade.logTrace(logTag, AppUtils.unscramble("sodtiotp wwrieetAm uuaarhindnidn:tAtrnenT") + Thread.currentThread().isInterrupted());
            } catch (Throwable th) {
                LogFacade.logTrace(logTag, AppUtils.unscramble("sodtiocouAin thneiptwaedTe riAxa:ntnnmw") + th);
            }
        }
    }

    /**
     * 提交runnable任务
     *
     * @param task     任务
     * @param priority 优先级
     */
    public void executeWithPriority(Runnable task, int priority) {
        submit(new PrioritizedRunnable(task, priority));
    }

    private void submit(PrioritizedRunnable task) {
        synchronized (this) {
            // With no pool, or a shut-down one, the task is dropped silently instead of throwing.
            if ((executor == null) || executor.isShutdown()) {
                return;
            }
            // Kept under the lock so stop cannot swap the executor out between the check and this
            // call.
            executor.execute(task);
        }
    }

    private ExecutorService createExecutor(PoolConfig config) {
        // priorityComparator orders the queue, and 11 is only its initial capacity; DiscardPolicy
        // silently drops any task the pool rejects, such as one arriving after shutdown.
        final ThreadPoolExecutor exec =
                new ThreadPoolExecutor(
                        config.coreSize,
                        config.maxSize,
                        config.keepAliveMillis,
                        TimeUnit.MILLISECONDS,
                        new PriorityBlockingQueue<Runnable>(11, priorityComparator),
                        new NamedThreadFactory(name),
                        new ThreadPoolExecutor.DiscardPolicy()
                );
        configureCoreTimeout(exec, config.allowCoreTimeout);
        return exec;
    }

    private static final void configureCoreTimeout(ThreadPoolExecutor executor, boolean value) {
        setCoreTimeout(executor, value);
    }

    /**
     * The fields are read only when createExecutor builds a pool, so later changes apply only to a
     * pool built by a following start.
     */
    public static class PoolConfig {
        /**
         * 线程池内核线程数量，当任务提交时，如果线程数量小于coreSize，不管所有线程是否空闲，都立刻启动一个线程处理任务
         */
        public int coreSize;
        /**
         * 最大线程数
         */
        public int maxSize;
        /***
         * 线程存活时间
         */
        public int keepAliveMillis;
        /**
         * 线程池中的闲置线程是否允许回收
         */
        public boolean allowCoreTimeout;

        /**
         * 线程池配置
         *
         * @param coreSize          线程池内核线程数量，当任务提交时，如果线程数量小于coreSize，不管所有线程是否空闲，都立刻启动一个线程处理任务
         * @param maxSize           最大线程数
         * @param keepAliveMillis   线程存活时间
         * @param allowCoreTimeout  线程池中的闲置线程是否允许回收
         */
        public PoolConfig(int coreSize, int maxSize, int keepAliveMillis, boolean allowCoreTimeout) {
            this.coreSize = coreSize;
            this.maxSize = maxSize;
            this.keepAliveMillis = keepAliveMillis;
            this.allowCoreTimeout = allowCoreTimeout;
        }
    }

    public static class NamedThreadFactory implements ThreadFactory {
        private final AtomicInteger theId;
        private final ThreadGroup currGroup;
        private final String namePrefix;

        public NamedThreadFactory(String nickname) {
            // Numbering starts at 1 and increments atomically, so threads from one factory get
            // distinct suffixes.
            theId = new AtomicInteger(1);
            SecurityManager sm = System.getSecurityManager();
            // Uses the security manager's thread group when one is installed, otherwise the group
            // of the thread constructing the factory.
            currGroup = (sm != null) ? sm.getThreadGroup() : Thread.currentThread().getThreadGroup();
            namePrefix = AppLogger.concatString("#", ErrorCodes.normalizeName(nickname));
        }

        @Override
        public Thread newThread(Runnable runnable) {
            // A stack size of 0 means no stack size is requested. New threads inherit daemon
            // status and priority from the creating thread, so both are reset below to non-daemon
            // and normal priority.
            Thread t = new Thread(
                    currGroup,
                    runnable,
                    namePrefix + theId.getAndIncrement(),
                    0
            );
            // 不是守护线程
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            // 设置优先级
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
            return t;
        }
    }
}
