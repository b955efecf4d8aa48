/*
 * Callback contract of four methods that report tick counts, region and label changes, and score
 * updates; no method has a default body.
 */
package com.normetra.app.live.diagnostics;

public interface EventSink {
    void onTickCount(long j, float f, int i, boolean z);

    void onRegionChanged(double d, double d2, String str, int i, int i2, boolean z, String str2, long j);

    void onScoreUpdate(double d, long j, double d2, boolean z, long j2, String str, double d3, boolean z2);

    void onLabelChanged(double d, String str);
}
