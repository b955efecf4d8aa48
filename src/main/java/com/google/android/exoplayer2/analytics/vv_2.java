/*
 * One object serves two interfaces through the same two fields. As a ListenerSet event it passes
 * an event time, an exception and the listener to DefaultAnalyticsCollector.y. As a Tasks
 * Continuation it passes a ConfigFetchHandler, a Date and the finished task to
 * ConfigFetchHandler.aZ.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.io.Serializable;
import java.util.Date;

public final class vv_2 implements ListenerSet.Event, Continuation {
    /**
     * Cast to EventTime in invoke and to ConfigFetchHandler in then, so only the method that
     * matches the stored type can run without a ClassCastException.
     */
    public final Object y;
    public final Serializable ct;

    public vv_2(Object obj, Serializable serializable) {
        this.y = obj;
        this.ct = serializable;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.y((AnalyticsListener.EventTime) this.y, (Exception) this.ct, (AnalyticsListener) obj);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        return ConfigFetchHandler.aZ((ConfigFetchHandler) this.y, (Date) this.ct, task);
    }
}
