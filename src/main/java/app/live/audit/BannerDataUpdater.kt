/*
 * Applies freshly loaded banner data for one tab. It stores or removes the data in the fragment's
 * list cache and pushes it into that tab's cached banner row. Only when the tab is still the one
 * shown, it also swaps a rebuilt banner row into a copy of the adapter list. It then logs a load
 * event with the milliseconds since startTime.
 */
package app.live.audit

import app.live.signin.PartyWallCache
import app.analytics2.EventTracker
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.LiveThemeSubTab
import com.normetra.app.live.lib_commons.model.PartyWallItemInfo

class BannerDataUpdater(private val owner: PartyWallFragment, private val tab: LiveThemeSubTab, private val startTime: Long): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as List<PartyWallItemInfo>?
        // Update listCache banner data (always, even if tab changed)
        val cacheKey = PartyWallCache.cacheKey(tab)
        // A null result removes the cached entry instead of storing null.
        if (p1 == null) owner.listCache.bannerData.remove(cacheKey)
        else owner.listCache.bannerData.put(cacheKey, p1)
        val item = owner.listCache.getItems(tab)?.firstOrNull { it.type == 1 }
        item?.setBannerData(p1)
        val tabAdapter = owner.tabAdapter
        if (PartyWallFragment.Companion.isSameTag(owner, tab, tabAdapter?.currentTag())) {
            // Replace the banner row in a copy of the shown list
            val currentItems = owner.getAdapter().items
            val bannerIdx = currentItems.indexOfFirst { it.type == 1 }
            if (bannerIdx >= 0 && bannerIdx < currentItems.size) {
                val newList = ArrayList(currentItems)
                val old = newList[bannerIdx]
                // The new row keeps the old type, user info and tag width, and its banner payload
                // is null when p1 is null.
                val updated = PartyWallItemInfo(old.type, old.userInfo, p1?.let {
                    rFU.sh_2.ahh(it)
                })
                updated.setTagWidth(old.tagWidth)
                newList[bannerIdx] = updated
                owner.updateAdapterData(newList)
            }
        }
        // Only an empty non-null list takes the first label; null and non-empty results share the
        // second.
        if (p1 != null && p1.isEmpty()) {
            EventTracker.logEvent(
                AppUtils.unscramble("load"), AppUtils.unscramble("cwallh_at"),
                (System.currentTimeMillis() - startTime).toString(), AppUtils.unscramble("fnt:a lioaad")
            )
        } else {
            EventTracker.logEvent(
                AppUtils.unscramble("load"), AppUtils.unscramble("cwallh_at"),
                (System.currentTimeMillis() - startTime).toString(), AppUtils.unscramble("ssesccu")
            )
        }
    }

}
