/*
 * Callback contract of seven methods for rate, metadata, session, layout, stream configuration and
 * error details; only onFlush takes no arguments.
 */
package com.normetra.app.live.diagnostics;

public interface StreamListener {
    void onRateChanged(double d);

    void onMetadata(float f, long j, String str, String str2);

    void onFlush();

    void onSessionUpdate(long j, boolean z, boolean z2);

    void onLayoutChanged(float f, float f2, String str);

    void onStreamConfig(double d, double d2, float f, double d3, boolean z, boolean z2, String str, long j, boolean z3);

    void onErrorDetail(String str, int i, long j, boolean z, int i2, String str2, String str3);
}
