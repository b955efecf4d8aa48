/*
 * Fragment hosting a ViewPager2 of game walls, a TabLayout above it, and an image toggled by
 * shared state. onInit wires the state observer and the recharge guide presenter. onViewReady
 * looks up the views, installs the page adapter and attaches the tab mediator, and bindListeners
 * adds a debounced click on the image. Logging ids are set again on every resume.
 */
package com.normetra.app.live.internal.fragment.game

import app.game.actions.OpenDialogAction
import app.game.actions.ToggleImageVisibilityAction
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.click.ViewHelper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.pay.EventScene
import app.config2.LiveState
import app.dranotix.RechargeGuidePresenter
import app.diagnostics.LogConfig2
import app.chat.filter.BaseFragment
import app.storage.UiUtils
import tabconfig.TabConfigurer
import app.tabs.TabHelper
import app.util3.AppUtils
import app.util3.ViewClicks

class GameTabFragment : BaseFragment() {

    companion object {
        /**
         * Drives the page count: each entry becomes one page and one tab.
         */
        val tabTitles = arrayListOf(
            R.string.t43,
        )
    }

    var viewPager: ViewPager2? = null
    var tabLayout: TabLayout? = null
    var imageView: ImageView? = null
    var mediator: TabLayoutMediator? = null

    override fun onInit() {
        LiveState.defaultState.observe(this, ToggleImageVisibilityAction(this))
        RechargeGuidePresenter.suppressed
        RechargeGuidePresenter.PresenterFactory.attach(
            this,
            EventScene.PopDialogGameTab
        )
    }

    override fun onViewReady() {
        val root = rootView
        if (root != null) {
            tabLayout = root.findViewById(R.id.iww)
            viewPager = root.findViewById(R.id.jy6)
            imageView = root.findViewById(R.id.k0y)
            // The !! lookups assume the layout has all three ids; a missing view throws here.
            ViewHelper.setTopMargin(tabLayout!!, topOffset())
            // The adapter is only built while an activity is attached. TabLayoutMediator.attach
            // needs the pager to have an adapter, so setting it must come before attach.
            val domin = if (activity != null) {
                GameTabAdapter(childFragmentManager, lifecycle)
            } else {
                null
            }
            viewPager!!.adapter = domin
            // autoRefresh true rebuilds tabs when adapter data changes, and smoothScroll false
            // jumps straight to a tapped tab; TabConfigurer sets up each tab.
            mediator = TabLayoutMediator(
                tabLayout!!,
                viewPager!!,
                true,
                false,
                TabConfigurer(this@GameTabFragment, 3)
            )
            TabHelper.setupTabs(tabLayout!!, false)
            mediator!!.attach()
            imageView?.let {
                // Sets the starting visibility from the current state value; null and false both
                // count as not true.
                UiUtils.setVisibleIfTrue(
                    it,
                    LiveState.defaultState.current() == true
                )
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.oxn
    }

    /**
     * imageView is only assigned in onViewReady and stays null before that.
     */
    override fun bindListeners() {
        ViewClicks.setDebouncedClick(imageView, OpenDialogAction(this))
    }

    class GameTabAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {
        override fun getItemCount(): Int {
            return tabTitles.size
        }

        /**
         * Each position yields a GameWallFragment with the GameGroup source.
         */
        override fun createFragment(position: Int): Fragment {
            return if (tabTitles[position] == R.string.t43) {
                GameWallFragment.newInstance(GameWallFragment.From.GameGroup)
            } else {
                GameWallFragment.newInstance(GameWallFragment.From.GameGroup)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        LogConfig2.primaryId
        LogConfig2.setIds(
            AppUtils.unscramble("lgvemi_ae"), null, 2
        )
    }
}
