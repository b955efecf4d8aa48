package app.backoff

/**
 * The timer's posted check: each run hands back to the timer, which schedules the next run while
 * its shouldSchedule still says so.
 */
internal class DelayedCheckTask(private val timer: BackoffTimer) : Runnable {
    override fun run() {
        timer.reschedule()
    }
}
