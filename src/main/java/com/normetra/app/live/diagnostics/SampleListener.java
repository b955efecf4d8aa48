/*
 * Declares the callbacks an implementer receives for records, samples, timed and labelled
 * readings, plus a flush call, with no default behaviour.
 */
package com.normetra.app.live.diagnostics;

public interface SampleListener {
    void onRecord(long ts, boolean active, double value, double threshold, double max, double normalized, String mode, float gain);
    void onSample(float pitchHz, boolean active, int quality, long ts);
    void flush();
    void onTimed(float freqHz, double confidence, long elapsedMs);
    void onLabelled(float freqHz, String tag, boolean isVoiced, long elapsedMs, int index);
}
