package app.camera.dispatch

import android.widget.TextView
import app.live.bag.CouponTabFragment
import app.util3.AppResources
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.normetra.app.live.R

/**
 * Shared callback implementation; [target] is the object the callback acts on and
 * [kind] selects the behaviour.
 */
class CallbackRouter(@JvmField val target: Any?, @JvmField val kind: Int) :
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val frag = target as CouponTabFragment
        // Positions past tabTitleResIds keep the default tab view.
        CouponTabFragment.tabTitleResIds.getOrNull(position)?.let { titleRes ->
            val titleText = AppResources.getString(titleRes)
            val tabView = frag.activity?.layoutInflater?.inflate(R.layout.m50, null)
            // With no activity the tab keeps its default view instead of a custom one.
            if (tabView != null) {
                tabView.findViewById<TextView>(R.id.jgy)?.text = titleText
                tab.customView = tabView
            }
        }
    }
}
