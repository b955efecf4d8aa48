package com.sydatro.Infrastructure.media.sdk.utils;

import android.os.Handler;
import android.os.HandlerThread;

import app.audio2.Timestamp;

import java.util.ArrayList;

/**
 * Runs the media export's messages in order on one shared worker thread. A provider keeps the
 * messages it has handed to the worker that have not run yet in queued; each leaves queued as it
 * starts to run.
 */
public final class BaseProvider {
    public static final WorkerThread worker = new WorkerThread();

    public final ArrayList<BaseMessage> queued = new ArrayList<>();

    /** A unit of work for the worker, sent on behalf of provider. */
    public abstract static class BaseMessage implements Runnable {
        public BaseProvider provider;
    }

    /** A message that goes ahead of those already waiting (see WorkerThread.postAtFront). */
    public abstract static class PriorityMessage extends BaseMessage {
    }

    public static final class WorkerThread extends HandlerThread {
        private Handler handler;

        public WorkerThread() {
            super(BaseProvider.class.getSimpleName());
        }

        private synchronized Handler handler() {
            if (handler == null) {
                if (getState() == State.NEW) {
                    start();
                }
                handler = new Handler(getLooper());
            }
            return handler;
        }

        /** Runs msg after delay; false when the worker no longer takes messages. */
        public final boolean post(BaseMessage msg, Timestamp delay) {
            return handler().postDelayed(new Dispatch(msg), delay.toMillis());
        }

        /** Runs msg before every message already waiting. */
        public final boolean postAtFront(BaseMessage msg) {
            return handler().postAtFrontOfQueue(new Dispatch(msg));
        }
    }

    private static final class Dispatch implements Runnable {
        private final BaseMessage msg;

        Dispatch(BaseMessage msg) {
            this.msg = msg;
        }

        @Override
        public void run() {
            BaseProvider provider = msg.provider;
            if (provider != null) {
                synchronized (provider.queued) {
                    provider.queued.remove(msg);
                }
            }
            msg.run();
        }
    }
}
