/*
 * Runs on the reporter's executor to turn one queued event into a request. It builds the flat
 * parameter list, logs it, turns it into a JSON body and wraps that into named pairs before
 * calling send with retry count 1. Any exception from these steps, such as an odd argument count,
 * is swallowed here, so a malformed event is dropped without reaching the caller.
 */
package app.events;

import android.content.Context;

import java.util.ArrayList;

/**
 * 埋点请求任务
 */
public final class LogSendTask implements Runnable {

    public final EventReporter reporter;

    public final String eventName;
    public final String tag;
    public final long timestamp;
    public final Object[] args;
    public final boolean debug;
    public final Context context;

    public LogSendTask(EventReporter reporter,
                       Context context,
                       boolean debug,
                       String eventName,
                       String tag,
                       long timestamp,
                       Object[] args) {

        this.reporter = reporter;
        this.context = context;
        this.debug = debug;
        this.eventName = eventName;
        this.tag = tag;
        this.timestamp = timestamp;
        this.args = args;
    }

    @Override
    public void run() {
        try {

            ArrayList<String> params = EventReporter.collectParams(this.context, this.eventName, this.timestamp, this.args);
            EventReporter.logRequest(params);

            String body = EventReporter.buildJson(params);

            if (body != null) {
                // A null body means JSON building failed, so nothing is sent; the first attempt
                // starts at retry count 1.
                this.reporter.send(this.context, this.debug, this.tag, EventReporter.buildParams(body), 1);
            }

        } catch (Exception e) {
            // 忽略上报异常
        }
    }
}
