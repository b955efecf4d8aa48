/*
 * Sends a single report event carrying the given message, throttled through the static
 * ReportBuilder.lastSent. A null message is replaced with a fixed fallback, so the map always
 * holds a non-null value.
 */
package app.report2;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import app.config15.LogBuffer;
import app.util3.AppUtils;

public final class ThrottledReporter implements Runnable
{
    public final String message;

    public ThrottledReporter( String message)
    {
        this.message = message;
    }

    @Override
    public final void run()
    {
        // Reports at most once every two minutes
        if ( System.currentTimeMillis() - ReportBuilder.lastSent > 120000L)
        {
            // lastSent is set before the event is built and sent, so a failure while sending still
            // starts a new window. For example, a run 119999 ms after the last send is skipped,
            // and one at 120001 ms goes out; exactly 120000 ms is also skipped.
            ReportBuilder.lastSent = System.currentTimeMillis();
             LogBuffer buffer = new LogBuffer();

            buffer.addLog(ReportBuilder.buildParams(
                    AppUtils.unscramble("sdrtr_re_oabt"),
                    MapsKt.mapOf(
                            new Pair<>(AppUtils.unscramble("rnesoa"), message != null ? message : AppUtils.unscramble(""))
                    )
            ));

            ReportBuilder.sendEvent(buffer);
        }
    }
}
