package logging

import app.tracker.DeviceTracker
import app.tracker.EventTracker
import app.tracker.LinkTracker
import app.tracker.Tracker2
import app.tracker.TrackerService

/**
 * The install-attribution sources in the order DeviceIdentity.selectActiveCredential tries them:
 * each key is the tracker protocol that the source is registered under (AttributionCache looks the
 * source up by it). The order: the Play install referrer first, then
 * the Huawei referrer, the package's channel, and the attribution SDK's tracker as the sixth, the
 * one that always answers. A null key stands for a place that no source of this app fills.
 */
class Logger {
    val primaryKey: Class<out Tracker2>? = DeviceTracker::class.java
    val secondaryKey: Class<out Tracker2>? = LinkTracker::class.java
    val tertiaryKey: Class<out Tracker2>? = TrackerService::class.java
    val quaternaryKey: Class<out Tracker2>? = null
    val fifthKey: Class<out Tracker2>? = null
    val sixthKey: Class<out Tracker2>? = EventTracker::class.java
    val seventhKey: Class<out Tracker2>? = null
    val eighthKey: Class<out Tracker2>? = null

    companion object {
        /** The metrics' log line under tag, through the app's logger (MetricsAggregator, EventLogger). */
        @JvmStatic
        fun log(tag: String?, msg: String?) = app.util3.Logger2.log(tag, msg)
    }
}
