package photowall

import androidx.viewpager2.widget.ViewPager2

/**
 * Keeps LiveTabFragment's tab state in step with the pager: the selected position and its tab id
 * are remembered (onResume applies them again), the bottom area follows the tab, and the tab's page
 * is reported.
 */
class BannerHolder(private val fragment: LiveTabFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val type = fragment.tabList?.elementAtOrNull(position) ?: return
        fragment.preTab = fragment.curTab
        fragment.curPosition = position
        fragment.curTab = type
        fragment.handleTabChange(position, type)
        if (fragment.isResumed) fragment.reportTabEvent(position)
    }
}
