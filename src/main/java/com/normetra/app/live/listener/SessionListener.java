/*
 * Callback contract for session events such as opening, login, sync, retry, sharing and
 * configuration; every method is void and has no default body, so implementers must define all
 * six.
 */
package com.normetra.app.live.listener;

public interface SessionListener {
    void onOpen(long ackRatio, int currentNodeUrlSegments, boolean authState, String currentNodeScheme,
                float streamTimeoutSec, boolean localLogging, long payload, long roomVer);
    void onLogin(boolean isAuthed, String voxIdentifier, int totalNodes);
    void onSync(boolean transportLocked, long commitTs, int totalDataSize);
    /**
     * Passes the delay as a float, so fractional values can be reported alongside the attempt
     * number.
     */
    void onRetry(int attemptNumber, float delaySec, long ratio);
    void onShare(String status, String url, float totalTopicsExplored, int chunkSize, String cname, double width,
                 double notSentAckTotalSize, float absEmaSum);
    void onConfigure(double accumUnackedSize, int totalRainChecks, long missedSendDataSize, String idleThresholdTag,
                     float readInterval, int nodePassCount, float invalidPayloadRate, boolean autoResetEnabled, float emaSum);
}
