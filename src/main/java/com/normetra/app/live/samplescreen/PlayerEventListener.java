/*
 * Declares four player callbacks for buffer state, seek completion, stream progress reports and
 * session details; SampleScreenActivity implements all four, and each returns nothing.
 */
package com.normetra.app.live.samplescreen;

public interface PlayerEventListener {
    void onBufferUpdate(double level, float latency, int health, float speed, boolean started, float variance);
    void onSeekCompleted(boolean isStart, long position);
    void onStreamReport(String sessionId, long elapsed, double progress, float position, float totalTime, int audioTrack, boolean isLive);
    void onSessionInfo(String contentId, String providerId,long startPosition,long endPosition,String startTime, int remainingTimeSeconds, boolean finished, float consumed);
}
