/*
 * Receives the result of one send attempt. A success is only logged, while an error queues a
 * RetryTask with the same context, flag, channel and pairs so that send runs again with a higher
 * count.
 */
package app.events;

import android.content.Context;

import app.identity.Logger;

import app.network.HttpRequest;
import app.network.ResultCallback;

import util.AppUtils;

import com.renvero.yapsdk.yap.network.response.LogReportResponse;

/**
 * 日志上报回调
 */
public final class SendCallback implements ResultCallback<LogReportResponse> {

    public final EventReporter reporter;
    public final NameValueList params;
    public final String eventName;
    public final boolean debug;
    public final Context context;
    public final int retryCount;

    public SendCallback(int retryCount,
                        Context ctx,
                        EventReporter reporter,
                        NameValueList params,
                        String eventName,
                        boolean debug) {

        this.reporter = reporter;
        this.retryCount = retryCount;
        this.context = ctx;
        this.debug = debug;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public void onSuccess(LogReportResponse result) {
        String msg = AppUtils.unscramble("r>e -s") + result;
        Logger.info(EventReporter.logger, msg);
    }

    @Override
    public void onError(Exception e, HttpRequest request) {
        // The first send uses count 1, so a failure retries with 2, then with 3, and a failure at
        // 3 stops, giving at most three attempts.
        if (this.retryCount < 3) {
            RetryTask task = new RetryTask(this, this.context, this.debug, this.eventName, this.params, this.retryCount);
            EventReporter.ExecutorHolder.executor.submit(task);
        }
    }
}
