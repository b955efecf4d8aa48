/*
 * Reports two numbers, j and i, as one log line and as an analytics event carrying both as string
 * parameters. LooperWorker and NamedWorker pass their constructor arguments unchanged to
 * MetricsAggregator and MetricsAggregator2.
 */
package analytics3;

import app.share.util.Formatter;

import app.util3.Logger2;

import android.os.Looper;

import app.util3.StringDecoder;

import app.bridge4.ProfileBuilder;

import app.metrics.MetricsAggregator;
import app.metrics.MetricsAggregator2;

import app.event.EventParams;

import app.analytics.Analytics;

import kotlin.Lazy;

public final class EventLogger {

    public static final int DEFAULT_LEVEL = 0;

    public static void reportEvent(long j, int i) {
        StringBuilder builder = new StringBuilder();
        // The log text holds j first; i is appended after appendLong returns, so the two values
        // keep that order.
        Formatter.appendLong("anatpa::ptrctautp,n_tfd_ouriosi", builder, j, ",eg:tas");
        Logger2.log("aB", builder.append(i).toString());
        Lazy core = Analytics.instance;
        ProfileBuilder event = Analytics.event(StringDecoder.decode("fpr_ttappuast_"));
        String key = StringDecoder.decode("diartnuo");
        String value = String.valueOf(j);
        // The cast throws ClassCastException if the builder from Analytics.event is not an
        // EventParams.
        EventParams params = (EventParams) event;
        params.put(key, value);
        // Both values go in as decimal strings, so j = 42 becomes "42"; both puts come before
        // build().
        params.put(StringDecoder.decode("stgea"), String.valueOf(i));
        params.withFlags(0);
        params.build();
    }

    public static final class LooperWorker extends MetricsAggregator {
        public LooperWorker(long j, long j2, Looper looper) {
            super(j, j2, looper);
        }
    }

    public static final class NamedWorker extends MetricsAggregator2 {
        public NamedWorker(String str, long j, long j2, Looper looper) {
            super(str, j, j2, looper);
        }
    }
}
