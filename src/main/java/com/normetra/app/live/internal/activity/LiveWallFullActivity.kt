/*
 * Full-screen host for a live wall. It reads a title and two category strings from the intent
 * extras, shows the title in a header with a debounced close click, and attaches a
 * LiveWallFragment2 built from the categories into a container view. The header holder resolves
 * against rootView2, so initPresenter assigns that view before reading bindingHolder.value.
 */
package com.normetra.app.live.internal.activity

import android.view.View
import android.widget.FrameLayout
import app.base.BaseActivity
import app.live.room.LiveWallCloseClick
import com.normetra.app.live.R
import app.live.audit.LiveWallFragment2
import notification.LazyViewHolders
import app.util3.AppUtils
import app.util3.ViewClicks

class LiveWallFullActivity : BaseActivity() {

    /**
     * Each lazy extra falls back to a scrambledString value when the extras bundle or the key is
     * missing, so these reads never yield null.
     */
    private val wallTitle by lazy { intent.extras?.getString(AppUtils.scrambledString("ta_gneam")) ?: AppUtils.scrambledString("") }

    private val wallCategory by lazy { intent.extras?.getString(AppUtils.scrambledString("tagmaapr_")) ?: AppUtils.scrambledString("") }

    private val wallSubCategory by lazy { intent.extras?.getString(AppUtils.scrambledString("p_oda_armihcurna")) ?: AppUtils.scrambledString("") }

    private var rootView2: View? = null
    /**
     * The lambda casts rootView2 to View, so reading value before rootView2 is set would throw.
     */
    private val bindingHolder = LazyViewHolders.lazyView { rootView2 as View }

    private var fragmentContainer: FrameLayout? = null

    override fun getLayoutId(): Int = R.layout.j1i

    override fun initPresenter() {
        val root = rootView as View
        // Must run before the bindingHolder reads below.
        rootView2 = root.findViewById(R.id.i1d)
        fragmentContainer = root.findViewById(R.id.kqr)
        bindingHolder.value.titleView?.text = wallTitle
        bindingHolder.value.icon?.let {
            ViewClicks.setDebouncedClick(it, LiveWallCloseClick(this))
        }
        val tag = AppUtils.scrambledString("LaatlmegWnrFevli")
        val fragmentManager = supportFragmentManager
        fragmentManager.beginTransaction().apply {
            // Drop a previously attached wall fragment before adding a fresh one
            val old = fragmentManager.findFragmentByTag(tag)
            if (old != null) {
                remove(old)
            }
            // The non-null assertion requires the layout to contain the kqr view. Reusing one tag
            // lets the lookup above find and remove the earlier fragment on a later call.
            add(fragmentContainer!!.id, LiveWallFragment2.Factory.newInstance(AppUtils.scrambledString("ltaep_e_ggvai"), wallCategory, wallSubCategory), tag)
            commitAllowingStateLoss()
        }
    }
}
