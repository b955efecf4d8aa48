/*
 * Callback contract for a microphone toggle and a multi-value update; both methods return nothing
 * to the caller.
 */
package com.normetra.app.live.listener;

public interface DeviceListener {
    void onToggle(boolean micOn);
    void onUpdate(int qualityLevel, String networkNodeId, boolean transportLockRainCheck, float sendInterval,
                  int currentNodeAttempts, double currentNodeThreshold, long streamId, boolean reportPaused);
}
