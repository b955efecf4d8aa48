package tracking

import com.normetra.lib.goldeneye.largeimagemonitor.LeakTracker

/**
 * Checks a monitored image view after one of its setters ran: kind 14 after an image drawable
 * was set, 16 after a background drawable. Both check what the tracker holds now.
 */
class TrackerTask(private val tracker: LeakTracker, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            14, 16 -> tracker.check()
        }
    }
}
