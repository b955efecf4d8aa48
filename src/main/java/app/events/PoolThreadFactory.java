/*
 * Creates threads for a thread pool chosen by poolType; EventReporter uses type 0 for its single
 * event thread.
 */
package app.events;

import com.netease.nimlib.biz.c.messagestatus.s;

import app.dispatch4.DispatchRunnable;

import util.AppUtils;

import java.util.concurrent.ThreadFactory;

public final class PoolThreadFactory implements ThreadFactory {

    public final int poolType;

    public PoolThreadFactory(int poolType) {
        this.poolType = poolType;
    }

    @Override
    public Thread newThread(Runnable runnable) {

        switch (this.poolType) {

            /**
             * 日志上报线程池
             */
            case 0: {
                // Type 0 wraps the task in a DispatchRunnable with the argument 4 and gives the
                // thread a fixed name.
                return new Thread(
                        new DispatchRunnable(runnable, 4),
                        AppUtils.unscramble("Pkls-tSydcaniyAa")
                );
            }

            default: {
                // Every other poolType is handed to s.y.
                return s.y(runnable);
            }
        }
    }
}
