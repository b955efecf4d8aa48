package app.live.tabs

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.chat.session.RecentSessionSync
import app.events5.EventBus
import app.home.MainTabSelectedEvent
import app.live.upload.ContinuationState
import app.ui5.DispatchListener
import app.storage.KvStore
import app.util3.AppUtils
import app.util3.TabType
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.normetra.app.live.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The home screen's main tabs: a ViewPager2 of the tab pages, joined to the TabLayout. The order of
 * the registered tabs and the shown index are kept in the companion, where the pages read them; each
 * page change posts MainTabSelectedEvent.
 */
class MainTabController(
    @JvmField val host: FragmentActivity,
    @JvmField val viewPager: ViewPager2,
    @JvmField val tabLayout: TabLayout,
    tabs: List<Pair<TabType, () -> Fragment>>
) {
    /**
     * The channel that DispatchListener hands each (tab, index) to once TabPopulateCoroutine has
     * opened it; null until then.
     */
    @JvmField
    var pendingTabCallback: Channel<Pair<TabLayout.Tab, Int>>? = null

    /** The badge counts the tabs show: the Message tab's is the unread count of the recent sessions. */
    @JvmField
    val dataSource = TabDataSource(host)

    private val tabViews = HashMap<Int, TabViewHolder>()

    init {
        enabled = true
        registry = TabRegistry().apply {
            tabs.forEach { (type, _) ->
                val (animation, label) = entryOf(type)
                putTabIcon(type, label, animation)
                addTab(type)
            }
        }
        viewPager.adapter = object : FragmentStateAdapter(host) {
            override fun getItemCount(): Int = tabs.size

            override fun createFragment(position: Int): Fragment = tabs[position].second()
        }
        // Each tab's icon and label come from the registry, through TabPopulateCoroutine.
        TabLayoutMediator(tabLayout, viewPager, DispatchListener(this, 0)).attach()
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentTab = position
                EventBus.post(MainTabSelectedEvent(position))
            }
        })
    }

    /**
     * Shows the tab at index once the pager is laid out; DeferredTabTask does nothing when it is
     * already shown.
     */
    fun switchTo(index: Int) {
        viewPager.post(DeferredTabTask(index, this))
    }

    /** The custom view of this tab's position, inflated on first use and kept for the next call. */
    fun getTabView(tab: TabLayout.Tab): TabViewHolder = tabViews.getOrPut(tab.position) {
        val root = LayoutInflater.from(host).inflate(R.layout.main_tab_item, tabLayout, false)
        TabViewHolder(
            root,
            root.findViewById(R.id.main_tab_icon),
            root.findViewById(R.id.main_tab_label),
            root.findViewById(R.id.main_tab_badge)
        )
    }

    /** Shows the tab at index at once; an index outside the tabs is ignored. */
    fun selectTab(index: Int) {
        if (index >= 0 && index < (viewPager.adapter?.itemCount ?: 0)) {
            viewPager.setCurrentItem(index, false)
        }
    }

    companion object {
        /** The registered tabs: their types in tab order, and each one's label and icon animation. */
        private var registry = TabRegistry()

        /** Whether the home screen's tabs are registered (a MainTabController was made); LiveRoomPanel reads it. */
        @JvmField
        var enabled = false

        /** The index of the tab that the pager shows. */
        @JvmField
        var currentTab = 0

        /** The index of the tab of this type, or -1 when it is not registered. */
        @JvmStatic
        fun indexOfTab(tabType: TabType): Int = registry.indexOfTab(tabType)

        @JvmStatic
        fun indexOf(tabType: TabType): Int = indexOfTab(tabType)

        @JvmStatic
        fun getRegistry(): TabRegistry = registry

        /** Whether the live tab shows, as the tab settings that ConfigLoader last stored say (live_tab is 1). */
        @JvmStatic
        val isLiveTabEnabled: Boolean
            get() = KvStore.getBoolean(AppUtils.unscramble("sltw__bevaoih"))

        /** The count on the tab's badge; the badge shows only while the count is positive. */
        @JvmStatic
        fun updateBadge(tabView: TabViewHolder, index: Int, count: Int) {
            tabView.badge.text = count.toString()
            tabView.badge.visibility = if (count > 0) View.VISIBLE else View.GONE
        }

        private fun entryOf(tabType: TabType): Pair<Int, Int> = when (tabType) {
            TabType.Message -> R.raw.main_tab_message to R.string.main_tab_message
            TabType.Me -> R.raw.main_tab_me to R.string.main_tab_me
            TabType.Follow -> R.raw.main_tab_photos to R.string.follow_tab_main
            TabType.LiveWall, TabType.LiveAndGameWall, TabType.GameWall ->
                R.raw.main_tab_live to R.string.main_tab_live
            else -> R.raw.main_tab_photos to R.string.main_tab_photos
        }
    }

    object TabRegistryAccess {
        @JvmStatic
        fun indexOfTab(tabType: TabType): Int = MainTabController.indexOfTab(tabType)

        @JvmStatic
        fun getRegistry(): TabRegistry = MainTabController.getRegistry()
    }

    /** The home tabs' badge source: badgeState follows the unread count of the recent sessions. */
    class TabDataSource(host: FragmentActivity) {
        @JvmField
        val badgeState: StateFlow<ContinuationState?> = RecentSessionSync.unreadCount
            .map { ContinuationState(it) }
            .stateIn(host.lifecycleScope, SharingStarted.Eagerly, null)
    }

    /**
     * A main tab's custom view: its Lottie icon, its label (TabPopulateCoroutine fills them) and its
     * count badge (updateBadge).
     */
    class TabViewHolder(
        @JvmField val rootView: View,
        @JvmField val lottieIcon: LottieAnimationView,
        @JvmField val label: TextView,
        @JvmField val badge: TextView
    )
}
