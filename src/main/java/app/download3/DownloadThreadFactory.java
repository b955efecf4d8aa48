/*
 * Shared ThreadFactory that runs the given runnable on a new thread; every thread gets the same
 * unscrambled name.
 */
package app.download3;

import app.util3.AppUtils;

import java.util.concurrent.ThreadFactory;

public final class DownloadThreadFactory implements ThreadFactory {
    public static final DownloadThreadFactory INSTANCE = new DownloadThreadFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, AppUtils.unscramble("doteicw-rseahpo-dnahtr-bddtla"));
    }
}
