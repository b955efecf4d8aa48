/*
 * Declares the stream-level callbacks: latency, session start, score, pause, audience count, lost
 * connection, recording state, configuration changes and stream end. LiveEventService implements
 * all nine, several under different parameter names bound by position.
 */
package com.normetra.app.live.diagnostics4.stream.chat.events.service;

public interface StreamEventListener {

    void onLatencyUpdated(
            double latencyMs,
            long jitterMs,
            double packetLossRate
    );

    void onSessionStarted(
            long sessionId,
            int userLevel,
            double balance,
            long timestamp
    );

    void onScoreUpdated(
            long playerId,
            int score,
            double multiplier
    );

    void onStreamPaused();

    void onAudienceCountChanged(
            long viewers,
            float growthRate
    );

    void onConnectionLost(long retryCount);

    void onRecordingStateChanged(
            int status,
            int quality,
            long startTime,
            long fileSize,
            float bitrate,
            float volume
    );

    /**
     * onStreamConfigChanged is the only callback here whose implementer keeps every parameter
     * name.
     */
    void onStreamConfigChanged(
            long streamId,
            String resolution,
            double duration,
            String codec,
            int audioChannels,
            float cpuUsage,
            String userRole,
            String bitrate,
            String region
    );

    /**
     * The end reason arrives as a String, which LiveEventService names startTime.
     */
    void onStreamEnded(String reason);

}
