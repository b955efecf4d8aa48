package app.pending

import com.normetra.app.live.lib_commons.model.GuideData

/**
 * The live-room guide that arrived while it could not be shown (no suitable screen on top); the
 * splash's PendingNavigationRunnable shows it once a screen can.
 */
object PendingHolder {
    @JvmField
    var pendingGuide: GuideData? = null
}
