/*
 * Event loop backed by a single-thread scheduled executor, so immediate and delayed tasks all run
 * one at a time on one named thread.
 */
package com.netease.nimlib.net.quic;

import com.netease.nimlib.net.channel.EventLoop;
import com.netease.nimlib.net.channel.connection.DelayedTask;

import textcodec.StringCodec;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class QuicExecutor implements EventLoop {

    private final ScheduledExecutorService executor;

    /**
     * The thread factory sets this when the executor creates its worker, which happens on the
     * first submitted task, so isCurrentThread returns false before then.
     */
    private Thread thread;

    public QuicExecutor() {

        super();

        executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {

            @Override
            public Thread newThread(Runnable r) {

                thread = new Thread(r);

                thread.setName(StringCodec.decode("Tdct--voaehipEeoLrunQ") + thread.getId());

                return thread;
            }
        });
    }

    @Override
    public void execute(Runnable task) {

        executor.execute(task);
    }

    @Override
    public boolean isCurrentThread() {
        return Thread.currentThread() == thread;
    }

    @Override
    public void schedule(DelayedTask task) {

        // The delay comes from the task itself and is read as milliseconds.
        executor.schedule(task, task.getDelay(), TimeUnit.MILLISECONDS);
    }

    @Override
    public void shutdown() {

        // New tasks are refused after this, while tasks already queued still run.
        executor.shutdown();
    }
}
