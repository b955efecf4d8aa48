package app.live.rtc;

import app.util3.AppUtils;

import java.util.concurrent.ThreadFactory;

/**
 * A custom ThreadFactory implementation that creates daemon threads.
 * The created threads all get the same unscrambled name and are set as daemon threads.
 */
public final class DaemonThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = new Thread(r, AppUtils.unscramble("a-iocg-atirtnr"));
        // Daemon threads do not keep the JVM alive, so their unfinished work is dropped at exit.
        thread.setDaemon(true);
        return thread;
    }
}
