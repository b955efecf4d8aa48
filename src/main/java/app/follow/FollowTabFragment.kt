/*
 * Hosts the follow section: a TabLayout bound to a ViewPager2 whose pages come from tabTypes, plus
 * a search entry and a search-ad icon. initBefore binds the views and ties the ad icon to
 * SearchAdState. initView styles the tabs, builds the pager adapter and the mediator, and adds one
 * page per title. Search-entry exposure is reported once, by the first of the refresh event, the
 * anchor-config observer or onVisible to find the entry shown while this page is visible.
 */
package app.follow

import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.chat.filter.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.pay.EventScene
import app.live.upload.LiveHomeViewModel
import app.events5.Subscribe as BindEventBus
import app.live.signin.PromoteViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.live.content.LiveWallPagerAdapter
import app.data.UserSession
import analytics.CallStats
import app.dranotix.RechargeGuidePresenter
import searchad.SearchAdState
import app.live.event.SearchRefreshEvent
import app.events4.EventReporter
import app.storage.UiUtils
import tabkey.TabKeyMapper
import app.tabs.TabHelper
import app.ui3.ConfigHolder
import tabstyle.TabStyles
import app.currency2.ClientTabType
import app.util3.KeyCodes
import app.util3.Logger2 as Logger
import util.unscramble
import app.util3.ViewClicks

@BindEventBus
class FollowTabFragment : BaseFragment() {

    private var tabPagerAdapter: LiveWallPagerAdapter? = null
    /**
     * Kept so onDestroy can detach it.
     */
    private var tabMediator: TabLayoutMediator? = null

    lateinit var searchIcon: ImageView
    /**
     * Once true, no further exposure reports are sent for this fragment.
     */
    private var hasReported = false

    private lateinit var tabLayout: TabLayout
    private lateinit var searchEntry: ImageView
    private lateinit var viewPager: ViewPager2
    companion object {
        const val FIRST_INDEX = 0
    }

    override fun initBefore() {
        contentView?.apply {
            tabLayout = findViewById(R.id.tabFollow)
            viewPager = findViewById(R.id.vpFollow)
            searchIcon = findViewById(R.id.ivSearchAd)
            searchEntry = findViewById(R.id.ivSearch)
        }
        val adVisible = SearchAdState.visible
        // The icon starts from the current value and then follows later changes through the
        // observer.
        UiUtils.setVisibleIfTrue(searchIcon, adVisible.current() == true)
        adVisible.observeNonNull(this, ImageVisibilityListener(this))

        RechargeGuidePresenter.PresenterFactory.attach(this, EventScene.PopDialogFollowTab)

    }

    /**
     * The order of titles is the page order. With the trigger key there is one page; otherwise the
     * extra page comes first.
     */
    @JvmField val tabTypes = if (KeyCodes.isTriggerKey()) arrayListOf(R.string.follow_tab_main) else arrayListOf(R.string.follow_tab_extra, R.string.follow_tab_main)



    /**
     * Scoped to the activity and resolved once. It is null if no activity is attached when first
     * read.
     */
    private val anchorViewModel by lazy {
        activity?.let {
            ViewModelProvider(it)[LiveHomeViewModel::class.java]
        }
    }

    private val tabViewModel by lazy {
        activity?.let {
            ViewModelProvider(it)[PromoteViewModel::class.java]
        }
    }

    override fun initView() {

        TabStyles.applyStyle(tabLayout, getTabStyle())

        // Without an activity the pager gets no adapter, and no tabs are added below.
        tabPagerAdapter = activity?.let {
            LiveWallPagerAdapter(childFragmentManager, lifecycle, tabTypes)
        }
        viewPager.adapter = tabPagerAdapter

        tabMediator = TabLayoutMediator(tabLayout, viewPager, true, true, ConfigHolder(this, 4))

        TabHelper.setupTabs(tabLayout, false)
        // The page callback is registered before attach, so it sees the pages the mediator binds.
        viewPager.registerOnPageChangeCallback(TabPageChangeListener(this))
        tabMediator?.attach()

        //添加tab
        tabPagerAdapter?.let { adapter ->
            tabTypes.forEachIndexed { position, titleRes ->
                val key = TabKeyMapper.keyOf(titleRes)
                // the title resource doubles as the stable page id
                val itemId = titleRes.toLong()
                // Using the title resource as the id means a repeated initView does not add
                // duplicate pages. A single notifyDataSetChanged then covers every page added.
                if (!adapter.containsItem(itemId)) {
                    adapter.addFragment(position, itemId, ValueLookup(key))
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun getLayoutId() = R.layout.fragment_follow_tab

    override fun initListener() {
        ViewClicks.onClick(searchEntry, OpenActivityClick(this))
        ViewClicks.onClick(searchIcon, ClickOpenDialogHandler(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches only when the mediator is attached.
        if (tabMediator?.isAttached == true) {
            Logger.d(unscramble("FwpmloglFtuoarGrnoe"), unscramble("otmte rd hoaasonecietdD ry") + this@FollowTabFragment)
            tabMediator?.detach()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchRefreshEvent(event: SearchRefreshEvent) {
        Logger.i(unscramble("FwpmloglFtuoarGrnoe"), unscramble("shr ertrheeearnsc cnfae"))
        // The event always shows the entry and then tries to report its exposure.
        UiUtils.setVisibleIfTrue(searchEntry, true)
        trackSearchExposure()
    }

    // reports the search entry exposure at most once
    fun trackSearchExposure() {
        // If the page is hidden, the flag stays false, so a later call can still send the report.
        if (searchEntry.isShown && !hasReported) {
            if (isPageVisible) { //当前是关注Tab才上报
                hasReported = true
                EventReporter.reportSearchEmpty(unscramble("show"), UserSession.getUserType())
            }
        }
    }

    override fun initData() {
        anchorViewModel?.let {
            // The anchor config decides whether the search entry shows, and a visible entry may
            // trigger the single report.
            it.anchorConfig?.observe(this) { data ->
                val haveShowSearch = data.haveShowSearch()
                UiUtils.setVisibleIfTrue(searchEntry, haveShowSearch)
                if (haveShowSearch) {
                    trackSearchExposure()
                }
            }
        }
    }



    override fun onVisible() {
        super.onVisible()
        trackSearchExposure()

        // Reports the list view each time this page becomes visible.
        CallStats.reportList(unscramble("p_aiytlerk"), unscramble(""), unscramble(""), unscramble(""))

        // Sends the pair (2, follow tab value) to the collector when one is set.
        tabViewModel?.collector?.invoke(
            Pair(2, ClientTabType.CLIENT_TAB_TYPE_FOLLOW.value)
        )

    }
}
