/*
 * Shows a tabbed screen whose pages come from tabItems, a list of five fixed entries plus an
 * optional leading one, bound to a ViewPager2 through BagPagerAdapter and kept in step with the
 * TabLayout by a TabLayoutMediator. onInitViews finds the views, completes the tab list and wires
 * the pager. onInitData attaches the close and share click handlers. initPresenter requests the
 * package configuration from LiveApi and passes the result to observers built around the
 * ToggleViewModel.
 */
package app.home.main.ui.pages.bag

import androidx.lifecycle.viewModelScope
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.api.FormBodyHolder
import app.live.api2.LiveApi
import bag.AutoWearSyncLambda
import bag.BagLabelLambda
import bag.ToggleViewModel
import app.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.bag.BagTabItem
import app.support.CommonHelpers
import app.live.dispatch.toStateHolder
import app.image.ImageLoader
import app.device.AppUtils
import app.ui.click.ViewHelper
import pager.BagPagerAdapter
import app.ui.MenuClickHandler
import app.ui.ClickHandler
import app.ui.ShowMenuPopupAction
import app.ui.TabColorListener
import util.StringCodec
import app.util3.setDebouncedClick
/**
 * 背包页面
 */
class BagTabsFragment : BaseActivity() {
    //container
    private lateinit var container: ConstraintLayout

    private lateinit var closeButton: ImageView

    private lateinit var shareButton: ImageView

    lateinit var iconView: ImageView

    //viewPager
    private lateinit var viewPager: ViewPager2

    private lateinit var tabLayout: TabLayout

    /**
     * Each entry holds an icon, a title resource and a decoded key. The list stays mutable because
     * onInitViews may insert a sixth entry at index 0.
     */
    val tabItems = arrayListOf(
        BagTabItem(R.mipmap.n85, R.string.nnr, StringCodec.decode("armaefta_avr")),
        BagTabItem(R.mipmap.n8_, R.string.nns, StringCodec.decode("cfha_tream")),
        BagTabItem(R.mipmap.n8d, R.string.no2, StringCodec.decode("plafrief_moer")),
        BagTabItem(R.mipmap.n89, R.string.nnv, StringCodec.decode("e_eyrartbnnn")),
        BagTabItem(R.mipmap.n8a, R.string.nnw, StringCodec.decode("e_tranycr"))
    )

    /**
     * Read on first access through ApiProvider. It may be null when no user info is available.
     */
    val userInfo by lazy(ApiProvider)

    /**
     * Created on first access, scoped to this screen as the ViewModelProvider owner.
     */
    val viewModelHolder by lazy {
        ViewModelProvider(this)[ToggleViewModel::class.java]
    }

    override fun applyBackground() {
        // Intentionally left empty
    }

    override fun initPresenter() {
        val viewModel = viewModelHolder
        // Observers are attached before the request is launched in viewModelScope. That scope is
        // cancelled when the view model is cleared.
        val request = toStateHolder(LiveApi.service.getPackageConfig(FormBodyHolder.emptyFormBody))
        request.data.observe(null, AutoWearSyncLambda(viewModel))
        request.error.observe(null, BagLabelLambda)
        request.launch(viewModel.viewModelScope)
    }

    /**
     * Relies on onInitViews having assigned both buttons, because reading an unassigned lateinit
     * throws.
     */
    override fun onInitData() {
        closeButton.setOnClickListener(ClickHandler(this, 0))
        shareButton setDebouncedClick ShowMenuPopupAction(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.j1g
    }

    override fun onInitViews() {
        iconView = rootView.findViewById(R.id.k3l)
        closeButton = rootView.findViewById(R.id.kx6)
        shareButton = rootView.findViewById(R.id.i4v)
        container = rootView.findViewById(R.id.i0y)
        tabLayout = rootView.findViewById(R.id.k3x)
        viewPager = rootView.findViewById(R.id.jsw)
        rootView.findViewById<TextView>(R.id.j6o)

        // Optional first tab, added only when the check is false
        if (!CommonHelpers.isInterviewee()) {
            // The other entries shift one place right, so the list grows from five to six. The
            // adapter is built after this step, so it sees the final list.
            tabItems.add(0, BagTabItem(R.mipmap.n8b, R.string.no3, StringCodec.decode("begugao_enrachc_orp")))
        }

        ImageLoader.loadResource(this, iconView, R.mipmap.mmb)
        // The screen draws under the status bar: the content starts below it.
        ViewHelper.setTopMargin(container, with(AppUtils) { getStatusBarHeight() })
        val adapter = BagPagerAdapter(this, tabItems)
        viewPager.adapter = adapter
        // A limit of six covers the largest possible tab count, five plus the optional one, so no
        // page is dropped while off screen.
        viewPager.offscreenPageLimit = 6
        // The flags are autoRefresh and smoothScroll. MenuClickHandler configures each tab as the
        // mediator creates it.
        val mediator = TabLayoutMediator(tabLayout, viewPager, true, true, MenuClickHandler(this, 0))

        // Must come after viewPager.adapter is set, because TabLayoutMediator.attach throws when
        // the pager has no adapter.
        mediator.attach()

        tabLayout.addOnTabSelectedListener(TabColorListener())

    }

    override fun isNightMode(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        private const val defaultTab = 0
        const val flags = 0
    }

}
