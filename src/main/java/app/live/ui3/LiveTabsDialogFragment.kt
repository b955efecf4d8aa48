/*
 * Shows a bottom-anchored dialog whose tabs and pager list chat sources for one room. The factory
 * packs the room id, role, mode and mode type into arguments and shows the fragment under a fixed
 * tag. initViews reads them back, picks the tab list and builds one ChatListFragment per tab. A
 * listener swaps tab fonts on selection, and a mediator links tabs to pages.
 */
package app.live.ui3

import android.text.SpannableString
import android.text.Spanned
import android.view.Gravity
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseDialogFragment
import androidx.core.os.bundleOf
import app.core.App
import app.live.model4.SourceInfo
import app.live.ui5.ChatListFragment
import app.storage.UiUtils
import app.typeface.TypefaceLoader
import app.typeface.TypefaceSpan
import app.util3.AppUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.live.RoomModeType

class LiveTabsDialogFragment : BaseDialogFragment() {

    companion object {
        object Factory {
            fun newInstance(
                fragmentManager: FragmentManager,
                roomId: String,
                role: String,
                mode: Int,
                modeType: Int
            ): LiveTabsDialogFragment {
                val dialogFragment = LiveTabsDialogFragment()
                // initViews reads these values back with the same unscrambled keys, so both sides
                // must change together.
                val args = bundleOf(
                    AppUtils.unscramble("li_dvei") to roomId,
                    AppUtils.unscramble("role") to role,
                    AppUtils.unscramble("rtoepo_ym") to mode,
                    AppUtils.unscramble("mtdepo_ye") to modeType
                )
                dialogFragment.arguments = args

                // showNow commits at once when the tag is free; otherwise another instance is
                // added under the same tag without throwing after state is saved.
                if (fragmentManager.findFragmentByTag(AppUtils.unscramble("SLoaaeirogRhDvimoel")) == null) {
                    dialogFragment.showNow(fragmentManager, AppUtils.unscramble("SLoaaeirogRhDvimoel"))
                } else {
                    // Already present under this tag: add it through the given manager instead
                    run {
                        val fm = fragmentManager
                        val ft = fm.beginTransaction()
                            .add(dialogFragment, AppUtils.unscramble("SLoaaeirogRhDvimoel"))
                        ft.commitAllowingStateLoss()
                    }
                }

                return dialogFragment
            }
        }

        /**
         * The page count equals the tab list size. Position n builds a new ChatListFragment for
         * tabTypes[n], carrying the room settings plus that tab's source value and the room mode
         * value.
         */
        class TabsPagerAdapter(
            fragmentManager: FragmentManager,
            lifecycle: Lifecycle,
            private val roomId: String,
            private val tabTypes: List<SourceInfo>,
            private val role: String,
            private val mode: Int,
            private val roomMode: RoomModeType,
        ) : FragmentStateAdapter(fragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return tabTypes.size
            }

            override fun createFragment(position: Int): Fragment {
                val type = tabTypes[position]
                return ChatListFragment().apply {
                    arguments = bundleOf(
                        AppUtils.unscramble("type") to type.value,
                        AppUtils.unscramble("kidvyi_ele_") to roomId,
                        AppUtils.unscramble("role") to role,
                        AppUtils.unscramble("rtoepo_ym") to mode,
                        AppUtils.unscramble("rmtoeo__epmdyo") to roomMode.value
                    )
                }
            }
        }

        // Restyles the tab label with the font asset matching its selection state
        private fun styleTab(tab: TabLayout.Tab?, selected: Boolean) {
            tab ?: return
            // toString drops any earlier span, so restyling replaces the old font instead of
            // stacking spans.
            val newText = tab.text.toString().trim()
            val ss = SpannableString(newText.toString())
            val fontFace = if (selected) AppUtils.unscramble("f/_.nndtbftolofotst")
            else AppUtils.unscramble("f/_affotsrottnt.lnnmo")
            val ft = TypefaceLoader.loadTypeface(App.instance.assets, fontFace)
            // The span runs from 0 to the full length, so the whole label uses the chosen
            // typeface.
            ss.setSpan(
                TypefaceSpan(ft),
                0, ss.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tab.text = ss
        }
    }

    /**
     * 600 dp is converted to pixels for the current screen density.
     */
    override fun getWindowWidth(): Int = UiUtils.dpToPxInt(600)
    override fun getGravity(): Int = Gravity.BOTTOM

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.p5i

    override fun initViews() {
        val layoutView = view
        // With no view, no arguments or no room id, the dialog dismisses at once.
        if (layoutView == null) {
            dismissNow()
            return
        }

        val args =
            arguments ?: return dismissNow()
        val roomId =
            args.getString(AppUtils.unscramble("li_dvei")) ?: return dismissNow()
        val tabLayout =
            layoutView.findViewById<TabLayout>(R.id.iwz)
        val viewPager =
            layoutView.findViewById<ViewPager2>(R.id.jy2)
        // A missing role falls back to a default string, and getInt gives 0 for missing mode keys.
        val role =
            args.getString(AppUtils.unscramble("role")) ?: AppUtils.unscramble("anideeuc")
        val mode = args.getInt(AppUtils.unscramble("rtoepo_ym"))
        val modeType = args.getInt(AppUtils.unscramble("mtdepo_ye"))
        // Unknown mode-type values become MODE_NONE.
        val roomModeType = RoomModeType.fromValue(modeType) ?: RoomModeType.MODE_NONE

        val baseTabs = setOf(SourceInfo.RECENT_CHAT, SourceInfo.FOLLOWER)
        // The extra tab appears only for mode 2 with role owner or manager.
        val optionalTabs: List<SourceInfo> = if (mode == 2 && (role == "owner" || role == "manager")) {
            listOf(SourceInfo.FANS)
        } else {
            emptyList()
        }

        // For example, mode 2 with role owner gives FANS, RECENT_CHAT, FOLLOWER, and any other
        // case gives RECENT_CHAT, FOLLOWER. setOf keeps insertion order.
        val tabTypes = optionalTabs + baseTabs
        // Keeps one page on each side of the current page alive.
        viewPager.offscreenPageLimit = 1
        // Pages live in the child fragment manager, tied to this dialog's view lifecycle.
        viewPager.adapter =
            TabsPagerAdapter(
                childFragmentManager,
                viewLifecycleOwner.lifecycle,
                roomId,
                tabTypes,
                role,
                mode,
                roomModeType
            )
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                styleTab(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                styleTab(tab, false)
            }
        })
        // Titles come from the same tabTypes list as the adapter, so the nth title names the nth
        // page.
        TabLayoutMediator(
            tabLayout,
            viewPager
        ) { tab, position ->
            tab.text = tabTypes[position].value
        }.attach()
    }
}
