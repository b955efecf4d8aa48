package com.netease.nimlib.net.channel.connection;

/**
 * The IM SDK's delayed connection task: the work that an EventLoop runs once getDelay()
 * milliseconds have passed.
 */
public abstract class DelayedTask implements Runnable {
    private final long delay;

    protected DelayedTask(long delay) {
        this.delay = delay;
    }

    public long getDelay() {
        return delay;
    }
}
