package tabstyle

import android.graphics.drawable.Drawable
import com.google.android.material.tabs.TabLayout

/** Styles a page's TabLayout as the page asks (BaseFragment.getTabStyle). */
object TabStyles {
    /** Sets the selected-tab indicator; null removes it, leaving the tabs' own views to show the selection. */
    fun applyStyle(tabLayout: TabLayout, style: Drawable?) {
        tabLayout.setSelectedTabIndicator(style)
    }
}
