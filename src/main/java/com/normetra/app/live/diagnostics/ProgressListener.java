/*
 * Callback contract of nine methods that report configuration, quality, bitrate, latency, volume
 * scale, frame drops and position. onDone and onFinish carry no arguments, and an implementer must
 * define all nine.
 */
package com.normetra.app.live.diagnostics;

public interface ProgressListener {
    void onConfigApplied(double d, String str, boolean z, boolean z2, boolean z3, String str2, boolean z4, int i, float f);

    void onQualityChange(String str, float f, int i, boolean z);

    void onDone();

    void onBitrateChange(long j, int i, boolean z, double d, int i2, float f);

    void onLatencyReport(double d, boolean z, int i, int i2, double d2, String str);

    void onVolumeScale(float f);

    void onFrameDrop(long j, double d, String str, String str2, double d2, int i);

    void onFinish();

    void onPositionUpdate(boolean z, float f, float f2, String str, long j);
}
