/*
 * Shared helpers for channels: running a task on an executor while logging, rather than throwing,
 * when the executor rejects it, and choosing the exception that explains why a connection's
 * channel cannot be used.
 */
package com.netease.nimlib.net.channel.util;

import app.util3.AppUtils;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.connection.Connection2;

import java.nio.channels.ClosedChannelException;
import java.nio.channels.NotYetConnectedException;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class ChannelUtils {

    /**
     * Single shared instances, so their stack traces are captured when the class initializes, not
     * where the failure happens.
     */
    static final ClosedChannelException closedChannelException = new ClosedChannelException();

    static final NotYetConnectedException notConnectedException = new NotYetConnectedException();

    public static void execute(Executor executor, Runnable runnable) {
        try {
            executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            LogFacade.logTrace(AppUtils.unscramble("stokec"), AppUtils.unscramble("ets idnouketeg nate n ervtexmceti oal"));
        }
    }

    /**
     * Returns null while the channel is connected; otherwise NotYetConnectedException if the
     * connection is still open, else ClosedChannelException.
     */
    public static Exception getFailure(Connection2 connection) {
        if (!connection.getNetChannel().isConnected()) {
            if (connection.isOpen()) {
                return notConnectedException;
            } else {
                return closedChannelException;
            }
        }
        return null;
    }
}
