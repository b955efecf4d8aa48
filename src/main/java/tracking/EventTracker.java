package tracking;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.InternalAppEventsLogger;

import app.util3.AppUtils;

import kotlin.random.Random;

import kotlin.text.StringsKt;

/**
 * enabled is fixed once at class load, so sampling is decided per process, not per event.
 */
public final class EventTracker {
    // Only a small random sample of instances reports events.
    public static final boolean enabled = Random.Default.nextDouble() <= 0.0001;

    public final InternalAppEventsLogger reporter;

    public EventTracker(Context ctx) {
        this.reporter = new InternalAppEventsLogger(ctx);
    }

    /**
     * Sends only when this process was sampled in and StringsKt.contains accepts the name against the
     * unscrambled prefix.
     */
    public final void logEvent(Bundle params, String name) {
        if (!enabled) return;
        String prefix = AppUtils.unscramble("gsp");
        if (StringsKt.contains(name, prefix, false)) {
            reporter.logEvent(name, params);
        }
    }
}
