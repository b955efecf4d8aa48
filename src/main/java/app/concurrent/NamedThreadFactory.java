/*
 * Creates threads in a fixed group, each named by one shared prefix plus a number taken from the
 * supplied counter.
 */
package app.concurrent;

import app.util3.AppUtils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

    public final ThreadGroup group;
    public final AtomicInteger threadNumber;

    public NamedThreadFactory(ThreadGroup group, AtomicInteger threadNumber) {
        this.group = group;
        this.threadNumber = threadNumber;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // getAndIncrement uses the current value and then advances it, so factories sharing one
        // counter never repeat a number; a stack size of 0 leaves the size to the JVM.
        return new Thread(group, runnable, AppUtils.unscramble("t ioh-oe-dfpekorna-crtallf") + threadNumber.getAndIncrement(), 0L);
    }
}
