/*
 * Base of the SDK loggers: every level method funnels into printLog, which stamps the time and
 * calling thread and queues a task on this instance's single-thread executor. That task echoes to
 * logcat when console logging is on, drops entries below the configured level or refused by the
 * WriteGate, prefixes thread, foreground and network markers, and sends the line to LogWs. It then
 * trims the line and hands it to the subclass's write. Until init sets logPath, printLog and
 * flushAsync do nothing, and all queued work runs one task at a time in submission order.
 */
package com.netease.nimlib.log.logger;

import android.text.TextUtils;
import android.util.Log;

import app.util3.AppUtils;

import com.google.firebase.installations.aB;
import com.netease.nimlib.NimClient;
import com.netease.nimlib.app.AppForegroundWatcherCompat;
import com.netease.nimlib.log.LogWs;
import com.netease.nimlib.log.helper.LogHelper;
import com.netease.nimlib.log.file.FileUtils;
import com.netease.nimlib.network.NetworkManager;
import com.netease.nimlib.network.info.NetworkInfo2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class AbstractLogger {

    /**
     * Optional filter asked on the worker thread for each entry that passes the level check; false
     * skips both sending and writing that entry.
     */
    public interface WriteGate {
        boolean shouldWrite();
    }

    /**
     * Size limits set by init and read by subclasses when trimming files.
     */
    int maxTotalSize;
    int maxFileSize;
    /**
     * Minimum priority stored to file; lower priorities still reach logcat when console logging is
     * on. The DEBUG default keeps VERBOSE entries out of the file.
     */
    private int level = Log.DEBUG;
    /**
     * Full log path set by init; while it is null, printLog and flushAsync return early.
     */
    String logPath;
    private WriteGate gate = null;
    /**
     * One worker thread per logger, so queued tasks never overlap and keep their order.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private static AbstractLogger instance;

    /**
     * Static accessors that the queued task in printLog uses to read instance state.
     */
    public static int getLevel(AbstractLogger logger) {
        return logger.level;
    }

    public static WriteGate getGate(AbstractLogger logger) {
        return logger.gate;
    }

    public static String getForegroundState(AbstractLogger logger) {
        return logger.readForegroundState();
    }

    public static String getNetworkType(AbstractLogger logger) {
        return logger.readNetworkType();
    }

    /**
     * Missing network info or type counts as 0 and falls to the default branch. Codes 1 to 4 and
     * 10 each get their own marker; every other code shares the marker that readForegroundState
     * uses for an unknown state.
     */
    private String readNetworkType() {
        NetworkInfo2 network = NetworkManager.getInstance().getNetworkInfo();
        Integer type = network == null ? null : network.getType();
        int networkType = type == null ? 0 : type;
        switch (networkType) {
            case 1:
                return AppUtils.unscramble("2");
            case 2:
                return AppUtils.unscramble("3");
            case 3:
                return AppUtils.unscramble("4");
            case 4:
                return AppUtils.unscramble("5");
            case 10:
                return AppUtils.unscramble("W");
            default:
                return AppUtils.unscramble("U");
        }
    }

    public void error(String tag, String text) {
        error(tag, text, null);
    }

    public static void invokeOpen(AbstractLogger logger, boolean isLogin) {
        logger.openInternal(isLogin);
    }

    public static AbstractLogger getDefaultLogger() {
        // Lazily built fallback whose write goes to logcat and whose open and flush do nothing. It
        // has no logPath unless init is called on it, so printLog drops its entries until then.
        if (instance == null) {
            instance = new AbstractLogger() {
                @Override
                public void open(boolean isLogin) {
                }

                @Override
                public void write(String text) {
                    Log.i(AppUtils.unscramble("LsaegBo"), text);
                }

                @Override
                public void flush() {
                }
            };
        }
        return instance;
    }

    private void openInternal(boolean z) {
        open(z);
    }

    private String readForegroundState() {
        Boolean isForeground = AppForegroundWatcherCompat.isAppForeground();
        // A null answer means the state is not known and maps to its own marker.
        if (isForeground == null) {
            return AppUtils.unscramble("U");
        } else {
            return isForeground ? AppUtils.unscramble("F") : AppUtils.unscramble("B");
        }
    }

    public void init(String logPath, String fileName, int level,
                     int maxFileSize, int maxLogSize, boolean isLogin, WriteGate writeGate) {
        this.logPath = FileUtils.joinPath(logPath, fileName);
        this.level = level;
        this.gate = writeGate;

        this.maxFileSize = maxFileSize;
        this.maxTotalSize = maxLogSize;
        // 默认日志单文件大小128M
        if (maxFileSize <= 0) {
            this.maxFileSize = 128 * 1024 * 1024;
        }
        // 默认日志总大小64M
        if (maxLogSize <= 0) {
            this.maxTotalSize = 64 * 1024 * 1024;
        }
        // Queued on this logger's executor, so the aB task runs before any entry logged after init
        // returns.
        submit(new aB(1, this, isLogin));
    }

    public void flushAsync() {
        // Nothing to flush before init. Otherwise flush is queued behind pending writes, so it
        // covers everything logged before this call.
        if (TextUtils.isEmpty(logPath)) {
            return;
        }

        submit(new Runnable() {
            @Override
            public void run() {
                flush();
            }
        });
    }

    public void error(String tag, String text, Throwable cause) {
        printLog(Log.ERROR, tag, text, cause);
    }

    public void printLog(final int priority, final String tag, final String msg, final Throwable throwable) {
        // Global switch checked on the caller thread, before any work is queued.
        if (!NimClient.canLog()) {
            return;
        }
        // Empty messages and an uninitialized logger are dropped here.
        if (TextUtils.isEmpty(logPath) || TextUtils.isEmpty(msg)) {
            return;
        }
        // 捕获时间
        final long time = System.currentTimeMillis();
        // 捕获线程ID
        final long threadId = Thread.currentThread().getId();
        // Time and thread id are captured above so they reflect the call and not the moment this
        // task runs.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    // 在工作线程中格式化调用时捕获的时间
                    String ts = LogFormatter.formatTime(time);
                    // 仅在控制台日志开启时使用控制台log写日志
                    if (LogHelper.isConsoleLogOn()) {
                        // Console output comes before the level and gate checks, so logcat sees
                        // every priority.
                        Log.println(priority, tag, threadId + AppUtils.unscramble("/") + msg +
                                "\n" + LogFormatter.getStackText(throwable));
                    }

                    // 该日志级别低于设定的日志级别，不做保存
                    if (getLevel(AbstractLogger.this) > priority) {
                        // Example: with level Log.INFO (4), a debug call (3) gives 4 > 3 and stops
                        // here, while warn (5) continues.
                        return;
                    }

                    // 检查写入控制
                    if (getGate(AbstractLogger.this) != null && !getGate(AbstractLogger.this).shouldWrite()) {
                        return;
                    }

                    // Combines thread id, foreground marker, network marker and message through
                    // one format string.
                    String msgNew = String.format(AppUtils.unscramble("[%]s%%s[s%]|/s"),
                            threadId, getForegroundState(AbstractLogger.this), getNetworkType(AbstractLogger.this), msg);
                    String log = LogFormatter.formatLog(tag, ts, msgNew, throwable);
                    // 发送日志
                    LogWs.sendLog(log);
                    // 剪裁日志
                    if (log.length() > 8192) {
                        // LogWs has already received the full entry; only the locally written copy
                        // is cut to its first 8192 characters, followed by a marker string.
                        log = log.substring(0, 8192) + AppUtils.unscramble(" (c)tt.a dnue.r.");
                    }
                    // 写入日志
                    write(log);
                } catch (Throwable tr) {
                    // A failure in one entry is reported to logcat and does not stop later tasks.
                    Log.e(AppUtils.unscramble("LsaegBo"), AppUtils.unscramble("wLri reerotgro"), tr);
                }
            }
        };

        try {
            // If submission is rejected, the stack trace is printed and the entry is lost.
            submit(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void verbose(String tag, String msg) {
        verbose(tag, msg, null);
    }

    public void verbose(String tag, String msg, Throwable tr) {
        printLog(Log.VERBOSE, tag, msg, tr);
    }

    public void debug(String tag, String msg) {
        debug(tag, msg, null);
    }

    public void debug(String tag, String msg, Throwable tr) {
        printLog(Log.DEBUG, tag, msg, tr);
    }

    public void warn(String tag, String msg) {
        warn(tag, msg, null);
    }

    public void warn(String tag, String msg, Throwable tr) {
        printLog(Log.WARN, tag, msg, tr);
    }

    private void submit(Runnable task) {
        executor.execute(task);
    }

    /**
     * 刷新日志
     */
    public abstract void flush();

    /**
     * 写日志
     *
     * @param text 日志
     */
    public abstract void write(String text);

    /**
     * 开启日志
     */
    public abstract void open(boolean isLogin);

    public void info(String tag, String msg) {
        info(tag, msg, null);
    }

    public void info(String tag, String msg, Throwable tr) {
        printLog(Log.INFO, tag, msg, tr);
    }
}
