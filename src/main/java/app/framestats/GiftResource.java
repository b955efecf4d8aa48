package app.framestats;

import android.view.FrameMetrics;

/**
 * The per-frame durations that FrameStats sums, in FrameMetrics' order: UNKNOWN_DELAY to TOTAL are
 * read through metricIds() by ordinal, and GPU (API 31 and up) by its own id.
 */
public enum GiftResource {
    UNKNOWN_DELAY, INPUT_HANDLING, ANIMATION, LAYOUT_MEASURE, DRAW, SYNC, COMMAND_ISSUE, SWAP_BUFFERS, TOTAL, GPU;

    private static final int[] IDS = {
        FrameMetrics.UNKNOWN_DELAY_DURATION, FrameMetrics.INPUT_HANDLING_DURATION, FrameMetrics.ANIMATION_DURATION,
        FrameMetrics.LAYOUT_MEASURE_DURATION, FrameMetrics.DRAW_DURATION, FrameMetrics.SYNC_DURATION,
        FrameMetrics.COMMAND_ISSUE_DURATION, FrameMetrics.SWAP_BUFFERS_DURATION, FrameMetrics.TOTAL_DURATION
    };

    /** The FrameMetrics id of each value from UNKNOWN_DELAY to TOTAL, by ordinal. */
    public static int[] metricIds() {
        return IDS;
    }
}
