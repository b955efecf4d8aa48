/*
 * Callback contract of nine methods. Seven pass values such as buffer status, volume, track, seek
 * position or range, while onIdle and onReset take no arguments. None has a default body.
 */
package com.normetra.app.live.diagnostics;

public interface MetricsSink {
    void onBufferStatus(int i, long j, float f, boolean z, long j2, float f2);

    void onVolumeChanged(boolean z, double d, float f, int i, long j, String str);

    void onTrackChanged(boolean z, long j, long j2, String str, int i, float f, int i2, String str2);

    void onIdle();

    void onMuteChanged(boolean z);

    void onReset();

    void onSeekComplete(long j, String str, float f, int i);

    void onRangeUpdate(long j, long j2);

    void onPlayerStatus(String str, boolean z, boolean z2, float f, boolean z3, boolean z4, float f2, double d);
}
