/*
 * Sends the same prepared pairs again through the reporter held by the callback, running on the
 * same executor as the first attempt.
 */
package app.events;

import android.content.Context;

/**
 * 日志上报重试任务
 */
public final class RetryTask implements Runnable {

    public final String eventName;
    public final SendCallback callback;
    public final NameValueList params;
    public final int retryCount;
    public final boolean debug;
    public final Context context;

    public RetryTask(SendCallback callback,
                     Context context,
                     boolean debug,
                     String eventName,
                     NameValueList params,
                     int retryCount) {

        this.callback = callback;
        this.context = context;
        this.debug = debug;
        this.eventName = eventName;
        this.params = params;
        this.retryCount = retryCount;
    }

    @Override
    public void run() {
        // The count goes up by one on each attempt, which is what eventually stops SendCallback
        // from retrying; the eventName field carries the value that send receives as its channel.
        this.callback.reporter.send(this.context, this.debug, this.eventName, this.params, this.retryCount + 1);
    }
}
