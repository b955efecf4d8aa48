package app.framestats

/**
 * A slot of the thread time-in-state array that the frame report reads, in array order: TOTAL is
 * the last slot written for every device, GPU the slot read on API 31 and above.
 */
enum class ThreadMetric {
    TOTAL,
    GPU,
}
