/*
 * Declares six callbacks, one implementer gets them all. They report playback position, remote
 * commands, counter values, meter readings, voice-state changes and status flags. All return void.
 * LiveStatusActivity in this package implements every one of them.
 */
package com.normetra.app.live.diagnostics5.ui.screens.status.playback;

public interface LiveEventListener {
    void onPositionUpdated(
            float progress,
            long duration,
            double rate,
            long elapsed,
            float remaining,
            String status
    );

    void onRemoteCommandReceived(
            String command,
            double timestamp,
            int retries,
            String details,
            int errorCode,
            long sequence,
            String reason,
            int priority
    );

    void onCounterUpdated(
            String label,
            int current,
            float average
    );

    void onMeterReadingChanged(
            boolean active,
            double level,
            double max,
            long window,
            double floor,
            float thresholdDb
    );

    /**
     * This is the only callback with no arguments, so it tells the listener that something changed
     * but not what changed.
     */
    void onVoiceStateChanged();

    void onStatusFlagsChanged(
            String track,
            boolean needsPermission,
            boolean activityState,
            boolean interactionMode
    );
}
