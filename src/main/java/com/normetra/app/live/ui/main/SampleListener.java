/*
 * Callback contract for receiving one sampled value with its timestamp.
 */
package com.normetra.app.live.ui.main;

public interface SampleListener {
    void onSample(double sample, long timestamp);
}
