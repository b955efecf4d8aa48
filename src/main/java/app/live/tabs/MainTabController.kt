package app.live.tabs

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.events5.EventBus
import app.home.MainTabSelectedEvent
import app.util3.TabType
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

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
    init {
        tabTypes.clear()
        tabs.forEach { tabTypes.add(it.first) }
        viewPager.adapter = object : FragmentStateAdapter(host) {
            override fun getItemCount(): Int = tabs.size

            override fun createFragment(position: Int): Fragment = tabs[position].second()
        }
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabs[position].first.displayName()
        }.attach()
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

    /** Shows the tab at index at once; an index outside the tabs is ignored. */
    fun selectTab(index: Int) {
        if (index >= 0 && index < (viewPager.adapter?.itemCount ?: 0)) {
            viewPager.setCurrentItem(index, false)
        }
    }

    companion object {
        private val tabTypes = ArrayList<TabType>()

        /** The index of the tab that the pager shows. */
        @JvmField
        var currentTab = 0

        /** The index of the tab of this type, or -1 when it is not registered. */
        @JvmStatic
        fun indexOfTab(tabType: TabType): Int = tabTypes.indexOf(tabType)

        @JvmStatic
        fun indexOf(tabType: TabType): Int = indexOfTab(tabType)
    }

    object TabRegistryAccess {
        @JvmStatic
        fun indexOfTab(tabType: TabType): Int = MainTabController.indexOfTab(tabType)
    }

    /** A main tab's custom view: its Lottie icon and its label (TabPopulateCoroutine fills them). */
    class TabViewHolder(
        @JvmField val rootView: View,
        @JvmField val lottieIcon: LottieAnimationView,
        @JvmField val label: TextView
    )
}
