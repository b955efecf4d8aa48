/*
 * Wraps one listener call so a ListenerSet can dispatch it later to each registered listener. The
 * constructor stores an event time and two payload objects, and invoke casts them by the selector
 * y before passing them, with the listener, to a static DefaultAnalyticsCollector method.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

/* Hands a format change (y == 0) or a load event (any other y) to the listener. */
public final class s2 implements ListenerSet.Event {
    /**
     * Selector read by invoke: 0 routes to DefaultAnalyticsCollector.C0, and every other value
     * routes to vq.
     */
    public final int y;
    public final AnalyticsListener.EventTime ct;
    public final Object fl;
    public final Object kg;

    public s2(AnalyticsListener.EventTime ct, Object fl, Object kg, int y) {
        this.y = y;
        this.ct = ct;
        this.fl = fl;
        this.kg = kg;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object obj) {
        // The payloads must match the chosen case's types, or the casts below throw
        // ClassCastException.
        switch (this.y) {
            case 0:
                DefaultAnalyticsCollector.C0(this.ct, (Format) this.fl, (DecoderReuseEvaluation) this.kg, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.vq(this.ct, (LoadEventInfo) this.fl, (MediaLoadData) this.kg, (AnalyticsListener) obj);
                return;
        }
    }
}
