/*
 * A Runnable that sends one event. run puts the ReportBuilder params for the event name into a new
 * LogBuffer and sends that buffer, so each task sends only its own log.
 */
package app.report2;

import app.config15.LogBuffer;

import java.util.Map;

public final class ReportTask implements Runnable
{
    public final String eventName;
    public final Map params;

    public ReportTask(String eventName, Map params)
    {
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public final void run()
    {
        LogBuffer buffer = new LogBuffer();
        buffer.addLog(ReportBuilder.buildParams(eventName, params));
        ReportBuilder.sendEvent(buffer);
    }
}
