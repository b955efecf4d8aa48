/*
 * Handles a tapped adapter item by showing the follow dialog with its title, gated on the
 * ActivityUtils liveness check returning false.
 */
package app.vibe

import app.storage.ActivityUtils
import app.timed.TimestampedTitle
import app.util3.ImageLoader

/**
 * Item click handler of the [VibeListFragment] adapter.
 */
class FollowDialogAction(val fragment: VibeListFragment) : (TimestampedTitle) -> Unit {
    override fun invoke(item: TimestampedTitle) {
        if (!ActivityUtils.isActivityAlive(fragment.activity)) {
            ImageLoader.showFollowDialog(fragment.requireActivity(), item.title)
        }
    }
}
