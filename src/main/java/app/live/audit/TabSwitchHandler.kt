/*
 * Handles a switch between party-wall tabs. It saves the old tab's first visible position in the
 * cache. It then either shows the new tab's cached items after restoring its saved scroll
 * position, or passes the empty result on and loads the tab when its cache is stale. It ends by
 * reporting the transfer with a tab id chosen from the follow, interviewee and follow-tab flags.
 */
package app.live.audit

import androidx.recyclerview.widget.LinearLayoutManager
import app.support.CommonHelpers
import app.live.signin.PartyWallCache
import app.logging.BuilderLogs
import app.text.BuilderAppends
import app.util3.AppUtils
import app.util3.Logger2
import analytics.CallStats
import analytics.ReportPage
import analytics.ReportTab
import com.normetra.app.live.lib_commons.model.LiveThemeSubTab

class TabSwitchHandler(private val owner: PartyWallFragment): (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        // p1 may be null when there is no previous tab; a null p2 throws on the cast.
        p1 as LiveThemeSubTab?
        p2 as LiveThemeSubTab
        val oldTab = p1
        val newTab = p2
        owner.refreshLayout.isRefreshing = false
        // Show cached data or empty state
        val cache = owner.listCache
        // With no saved state for the new tab, the count defaults to 1 and stale to true, so a
        // never-loaded tab is fetched below.
        val cachedCount = cache.tabStates[PartyWallCache.cacheKey(newTab)]?.count ?: 1
        val items = cache.getItems(newTab)
        val stale = cache.tabStates[PartyWallCache.cacheKey(newTab)]?.stale ?: true
        val logTag = AppUtils.unscramble("PWiatateyFaLnstmgrlrl")
        val logBuilder = StringBuilder().apply {
            append(AppUtils.unscramble("lsiz ti se"))
            append(items?.size)
            append(AppUtils.unscramble(",oa:ehMrs"))
            append(stale)
            append(AppUtils.unscramble(",Na:mpeug"))
            BuilderAppends.appendIntAndText(this, cachedCount, ",aerT:pg")
            append(oldTab?.transParams?.tag)
            append(AppUtils.unscramble(",tb:a"))
            BuilderLogs.appendTag(this, newTab.transParams?.tag, logTag)
        }
        val recycler = owner.partyRecycler
        val layoutManager = recycler.layoutManager
        val isLinear = layoutManager is LinearLayoutManager
        val positions = cache.tabIndexByKey
        if (isLinear) {
            val linearManager = layoutManager as LinearLayoutManager
            val firstVisible = linearManager.findFirstVisibleItemPosition()
            // Position 0 is not saved and any earlier entry is removed, because a missing entry
            // already restores to 0.
            if (firstVisible == 0 && oldTab != null) {
                positions.remove(PartyWallCache.cacheKey(oldTab))
            }
            if (firstVisible > 0 && oldTab != null) {
                val oldKey = PartyWallCache.cacheKey(oldTab)
                // An empty cache key is never stored; for example, firstVisible 7 is saved only
                // for a tab with a non-empty key.
                if (oldKey.length > 0) {
                    positions.put(PartyWallCache.cacheKey(oldTab), firstVisible)
                    Logger2.debug(
                        AppUtils.unscramble("PTthteyaCltCnaaraeroDrlbcoa"),
                        AppUtils.unscramble("rdyr: oceeek") + oldKey + AppUtils.unscramble(",ps:o") + firstVisible
                    )
                }
            }
        }
        if (items != null && items.isNotEmpty()) {
            // A tab with no saved entry restores to position 0.
            val savedPosition = positions.get(PartyWallCache.cacheKey(newTab)) ?: 0
            // Scroll is restored before the data swap, including position 0 for the shared recycler.
            if (layoutManager is LinearLayoutManager) {
                layoutManager.scrollToPositionWithOffset(savedPosition, 0)
            }
            owner.updateAdapterData(items)
        } else {
            // Null or empty items are still passed to updateAdapterData, and a load starts only
            // when the tab's cache is stale.
            owner.updateAdapterData(items)
            if (stale) {
                owner.loadCurrentTab()
            }
        }
        val tagName = newTab.transParams?.tagName ?: AppUtils.unscramble("")
        // A follow room with the follow tab enabled wins over the interviewee check. That in turn
        // wins over the photo-or-party choice, which followTabEnabled alone decides.
        val ptabId: String = if (owner.isFollowRoom && owner.followTabEnabled) {
            ReportTab.FOLLOW_TAB.value()
        } else if (CommonHelpers.isInterviewee()) {
            ReportTab.ANCHOR_LIVE_TAB.value()
        }  else {
            if (owner.followTabEnabled) ReportTab.PHOTO_TAB.value() else ReportTab.PARTY_TAB.value()
        }
        val plabelId = ReportPage.PARTY_WALL
        // The last argument joins the page value and the tag name with a dash, so page value P and
        // tag T give P-T.
        CallStats.reportTransfer(
            ptabId, plabelId.value(), tagName, plabelId.value()
                    + "-" + tagName
        )


    }

}
