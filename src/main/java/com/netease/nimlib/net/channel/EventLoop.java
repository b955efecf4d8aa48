package com.netease.nimlib.net.channel;

import com.netease.nimlib.net.channel.connection.DelayedTask;

/**
 * The IM SDK's connection event loop, which QuicExecutor implements: runs a connection's tasks, now
 * or after a delay, on the loop's own thread.
 */
public interface EventLoop {
    void execute(Runnable task);

    /** Whether the calling thread is the loop's thread. */
    boolean isCurrentThread();

    /** The same question under the name that Connector and ResultFuture ask it. */
    default boolean inEventLoop() {
        return isCurrentThread();
    }

    void schedule(DelayedTask task);

    void shutdown();
}
