/*
 * Collects per-frame FrameMetrics into ten-second windows and reports averages through a
 * TraceSink. recordFrame adds each frame's metric durations, frame time and vsync interval to
 * running totals, and counts the frame in one of five duration buckets. When ten seconds have
 * passed since the window's first frame, reportAndReset averages the totals, sends them to
 * collector if more than 20 frames were recorded, and then clears everything. The next frame then
 * starts a new window. The fields are not synchronized, so calls are expected from one thread.
 */
package app.framestats;

import android.os.Build;
import android.os.SystemClock;
import android.view.FrameMetrics;

import app.chat.helper.ChatMessageHelper;
import app.events.CommonUtils;
import metrics.TraceSink;

import java.util.Arrays;

public final class FrameStats {

  /**
   * Gets onBegin, onEnd and flush for every frame, and onSample for each window that is reported.
   */
  public final TraceSink collector;
  public String sceneName;
  /**
   * Uptime in milliseconds of the first frame after the last reset.
   */
  public long startTime;
  public float totalFrameTime;
  public float totalIntervalSum;
  public float totalDurationSum;
  public int frameCount;
  public final long[] metricTotals;
  public final int[] droppedCounts;
  public final int[] droppedFrames;

  /**
   * metricTotals is indexed by GiftResource ordinal. droppedCounts and droppedFrames are indexed
   * by FrameType ordinal. Reordering either enum moves the slots.
   */
  public FrameStats(ChatMessageHelper metricsCollector) {
    this.collector = metricsCollector;
    this.metricTotals = new long[GiftResource.values().length];
    this.droppedCounts = new int[FrameType.values().length];
    this.droppedFrames = new int[FrameType.values().length];
  }

  // Averages the totals over the recorded frames, reports them when more than 20 frames were seen, then clears them.
  public final void reportAndReset() {
    // A window of 20 frames or fewer is cleared without being reported.
    int n = frameCount;
    long[] metricsSnapshot = metricTotals;

    if (n > 20) {
      totalFrameTime = totalFrameTime / n;
      totalIntervalSum = totalIntervalSum / n;
      totalDurationSum = totalDurationSum / n;

      for (int i = 0; i < metricsSnapshot.length; i++) {
        // Integer division truncates. For example, a total of 50 over 30 frames becomes 1.
        metricsSnapshot[i] = metricsSnapshot[i] / frameCount;
      }

      // 1e9 divided by the average of the per-frame values summed in totalDurationSum. For
      // example, an average of 16,666,667 gives about 60.
      float frameIntervalNs = 1000000000 / totalDurationSum;
      collector.onSample(
        sceneName,
        metricsSnapshot,
        droppedCounts,
        totalFrameTime,
        totalIntervalSum,
        frameIntervalNs
      );
    }

    totalFrameTime = 0f;
    totalIntervalSum = 0f;
    totalDurationSum = 0f;
    frameCount = 0;

    Arrays.fill(metricsSnapshot, 0);
    Arrays.fill(droppedCounts, 0);
    Arrays.fill(droppedFrames, 0);
  }

  public final void recordFrame(String sceneName, FrameMetrics frameMetrics, float frameTimeMs, float vsyncIntervalMs) {
    collector.onBegin();
    collector.onEnd();

    if (frameTimeMs < (vsyncIntervalMs / 60) * 0) return;

    // Only the first frame after a reset starts the window clock.
    if (this.frameCount == 0) {
      startTime = SystemClock.uptimeMillis();
    }

    int startStat = GiftResource.UNKNOWN_DELAY.ordinal();
    int endStat = GiftResource.TOTAL.ordinal();
    long[] metrics = metricTotals;
    // Adds every GiftResource slot from UNKNOWN_DELAY to TOTAL, inclusive. metricIds() is indexed
    // by the same ordinal, so it maps each slot to its FrameMetrics id.
    for (int i = startStat; i <= endStat; i++) {
      metrics[i] += frameMetrics.getMetric(GiftResource.metricIds()[i]);
    }

    // FrameMetrics.GPU_DURATION exists only from API 31, so the GPU slot stays at zero on older
    // devices.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      int gpuIdx = GiftResource.GPU.ordinal();
      metrics[gpuIdx] += frameMetrics.getMetric(FrameMetrics.GPU_DURATION);
    }

    this.totalFrameTime += frameTimeMs;

    // Buckets the frame by its rounded duration.
    int delayMs = CommonUtils.roundFloat(frameTimeMs);
    // Thresholds in milliseconds are 42, 24, 9 and 3. A rounded value of 30 adds one to the
    // DROPPED_HIGH count and 30 to its duration sum. A negative value counts as DROPPED_BEST but
    // adds 0.
    if (delayMs >= 42) {
      droppedCounts[FrameType.DROPPED_FROZEN.ordinal()]++;
      droppedFrames[FrameType.DROPPED_FROZEN.ordinal()] += delayMs;
    } else if (delayMs >= 24) {
      droppedCounts[FrameType.DROPPED_HIGH.ordinal()]++;
      droppedFrames[FrameType.DROPPED_HIGH.ordinal()] += delayMs;
    } else if (delayMs >= 9) {
      droppedCounts[FrameType.DROPPED_MIDDLE.ordinal()]++;
      droppedFrames[FrameType.DROPPED_MIDDLE.ordinal()] += delayMs;
    } else if (delayMs >= 3) {
      droppedCounts[FrameType.DROPPED_NORMAL.ordinal()]++;
      droppedFrames[FrameType.DROPPED_NORMAL.ordinal()] += delayMs;
    } else {
      droppedCounts[FrameType.DROPPED_BEST.ordinal()]++;
      droppedFrames[FrameType.DROPPED_BEST.ordinal()] += Math.max(delayMs, 0);
    }

    this.totalIntervalSum += vsyncIntervalMs;

    // Takes the larger of the frame's TOTAL_DURATION and 1e9 divided by the interval. With an
    // interval of 16.67 the floor is about 60 million.
    float cpuTimeNs = Math.max(frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION), (1000000000 / vsyncIntervalMs));
    totalDurationSum += cpuTimeNs;

    frameCount++;
    this.sceneName = sceneName;

    long elapsed = SystemClock.uptimeMillis() - startTime;
    collector.flush();

    // A window closes on the first frame that arrives at least 10,000 ms after it started, so a
    // window can run longer when frames stop coming.
    if (elapsed >= 10000) {
      reportAndReset();
    }
  }
}
