/*
 * Reports each banner once when it becomes fully visible in the owning dialog's horizontal list,
 * and forgets it when it leaves view so that a later return is reported again. On every scroll it
 * reads the first and last completely visible positions from the dialog's layout manager. It marks
 * newly seen positions in the dialog's loadedBanners map, and logs and tracks a show event for
 * each. It then resets every position outside the current range to false.
 */
package app.live.ui3

import androidx.recyclerview.widget.RecyclerView
import app.analytics2.EventTracker
import app.util3.Logger2

internal class BannerScrollListener(private val owner: CmsBannerDialog) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val selfDialog = owner
        val firstVisibleItem: Int = selfDialog.layoutManager.findFirstCompletelyVisibleItemPosition()
        var lastVisibleItem = selfDialog.layoutManager.findLastCompletelyVisibleItemPosition()
        val currentVisibleSet = mutableSetOf<Int>()
        // NO_POSITION at either end means no item is fully visible, so nothing is reported and the
        // map is left as it was.
        if (firstVisibleItem == RecyclerView.NO_POSITION || lastVisibleItem == RecyclerView.NO_POSITION) {
            return
        }
        // Example: with positions 1 to 3 visible and then 2 to 4 after a scroll, only 4 is
        // reported and 1 is reset to false, so 1 is reported again when it comes back.
        var position = firstVisibleItem
        if (position <= lastVisibleItem) {
            while (true) {
                currentVisibleSet.add(position)
                // A position is marked even when banners has no item there; in that case nothing
                // is logged or tracked.
                if (selfDialog.loadedBanners[position] != true) {
                    selfDialog.loadedBanners[position] = true
                    selfDialog.banners.getOrNull(position)?.let {
                        Logger2.d(
                            CMS_BANNER_TAG,
                            "omybootllinleiFinVsutseIip: $position  d:i${it.bannerId}"
                        )
                        EventTracker.logEventDetailed(
                            eventType = "show",
                            page = "lrvmoi_oe",
                            roomId = "",
                            contentUrl = "",
                            trackingId = "${it.bannerId}"
                        )
                    }
                }
                if (position == lastVisibleItem) break
                ++position
            }
        }
        // Banners that scrolled out of view may be reported again later
        selfDialog.loadedBanners.keys
            .filter { it !in currentVisibleSet }
            .forEach { selfDialog.loadedBanners[it] = false }
    }
}
