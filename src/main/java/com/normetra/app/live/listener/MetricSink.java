/*
 * Receiver for four kinds of report, each passed entirely as arguments with a void return, so
 * implementations can record values but cannot answer the caller.
 */
package com.normetra.app.live.listener;

public interface MetricSink {
    void onSample(float score, double threshold, double ratio, float emaWeight, long flags,
                  String token, long nextRebuildMs, long checkCount);

    void onEvent(long requestSeq, String traceId, int totalConnections, float dynInterval,
                 double ackRatio, int errorCount, double totalDataLimit, long freezeChances);

    void onName(String largestNotSentTitle);

    void onCount(int totalLiveRooms, float failedStreams, double notSentAckTotalSize,
                 long started, int freezeChances);
}
