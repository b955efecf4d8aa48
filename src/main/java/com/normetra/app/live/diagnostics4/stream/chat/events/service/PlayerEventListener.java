/*
 * Declares the playback callbacks: media errors, buffer progress, seeking, player state, resets,
 * volume, quality choices and stream statistics. LiveEventService implements all eight, mostly
 * under different parameter names bound by position.
 */
package com.normetra.app.live.diagnostics4.stream.chat.events.service;

public interface PlayerEventListener {

    void onMediaError(long errorCode, String message);

    /**
     * The nine buffer values keep this order; implementers receive them by position, so reordering
     * them silently changes what each override sees.
     */
    void onBufferUpdated(
            int bufferedPercentage,
            double currentPosition,
            double totalDuration,
            double playbackRate,
            long bufferedBytes,
            long totalBytes,
            float loadRatio,
            double networkLatency,
            boolean isStalled
    );

    void onSeekProgress(float progress);

    void onPlayerStateChanged(
            int oldState,
            String newState,
            boolean isPlaying
    );

    void onPlaybackReset();

    void onVolumeChanged(float volume);

    void onQualityChanged(
            boolean autoMode,
            int selectedQuality,
            String resolution,
            float bitrate,
            int availableQualities
    );

    /**
     * Any codec, server host and region strings arrive as the fifth, seventh and ninth arguments.
     */
    void onStreamStatsUpdated(
            long bytesTransferred,
            long packetsReceived,
            long packetsLost,
            double bitrateKbps,
            String codec,
            long frameCount,
            String serverHost,
            double bufferHealth,
            String region
    );

}
