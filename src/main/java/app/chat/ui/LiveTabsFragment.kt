/*
 * Hosts a tabbed chat screen in which the shared list TAB_TITLES drives everything that is indexed
 * by position: the pager adapter, the page-change callback, tab badges, event selection and
 * logging. initView finds the views and creates the view model, so it has to run before
 * observeViewModel and setupViews, which read them. setupViews rebuilds TAB_TITLES, then builds
 * the adapter, the mediator and the page callback in that order. Tab badges come from
 * StatsViewModel and from a red-dot flow. Event-bus handlers select a tab or show a reward dialog.
 */
package app.chat.ui

import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.constants.ChatScreenType
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.lib_commons.model.reddot.RedDotData
import app.analytics2.EventBuilder
import app.base.WindowInsetsHelper
import app.chat.filter.BaseFragment
import app.chat.compose.ChatUtils
import roomscreen.RoomScreen
import events.SubTab
import events.SubTabEvent
import app.chat.tabs.TabChange
import app.config3.DefaultConfig
import app.dranotix.RechargeGuidePresenter
import org.greenrobot.eventbus.Subscribe
import dialogs.count.StyledCountDialog
import dialogs.count.CoinCountDialog
import app.events4.EventReporter
import app.events5.EventBus
import app.events5.Subscribe as RegisterEventBus
import app.home.MessageTabShownEvent
import app.intimacy.IntimacyFragment
import app.live.signin.SignInEnterHolder
import app.live.tabs.MainTabController
import app.live.ui5.ChatListFragment
import app.live.upload.StatsViewModel
import app.log.Logs
import app.message.IntHolder
import app.service.ServiceLocator
import app.stats.StatsPage
import app.stats.StatsReporter
import app.stats.StatsSection
import app.storage.ActivityUtils
import app.storage.KvStore
import app.support.CommonHelpers
import app.callback3.CallbackAdapter
import app.tabs.TabHelper
import app.ui2.ViewHelper
import app.ui3.ClickActions
import app.util3.AppUtils
import app.util3.KeyCodes
import app.util3.Logger2 as Logger
import app.util3.MapValueFlow
import app.util3.RedDotStore
import app.util3.TabType
import app.util3.setDebouncedClick
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode

@RegisterEventBus
class LiveTabsFragment : BaseFragment() {

    var tabLayout: TabLayout? = null
    var addButton: ImageView? = null
    @JvmField
    var viewPager: ViewPager2? = null
    /**
     * Set only by setupViews and cleared in onDestroyView. Both the page callback and
     * onVisibilityShown post TabChange only while it is non-null.
     */
    private var tabAdapter: TabPagerAdapter? = null
    /**
     * Created in setupViews only when both tabLayout and viewPager were found. It is detached in
     * onDestroyView, and attachTabs re-attaches it.
     */
    private var tabMediator: TabLayoutMediator? = null
    private var closeButton: ImageView? = null
    private var helpIcon: ImageView? = null
    /**
     * Built lazily on the first onVisibilityShown that has a contentView. onDestroyView does not
     * clear it.
     */
    private var signInHelper: SignInEnterHolder? = null
    /**
     * Loaded from DefaultConfig in setupViews, with true as the default. It is turned off the
     * first time the anchor popup is attempted.
     */
    private var shouldShowPopup = true
    /**
     * Read from KvStore once per instance, with false as the default, on first access.
     */
    private val isFeatureEnabled by lazy {
        KvStore.getBooleanOrDefault(AppUtils.unscramble("ipe_ceww_rildrs_mhyrta"), false)
    }
    /**
     * Guards MessageTabShownEvent so it is posted only on the first onVisibilityShown of this
     * instance.
     */
    private var initDone = false
    /**
     * The position of the last selected page, used as an index into TAB_TITLES. It must stay below
     * the list's size, or reportTabEvent will throw.
     */
    private var currentTab: Int = 0

    companion object {
        @JvmField
        val TAB_TITLES = arrayListOf<Int>(
            R.string.s5g,
            R.string.s57,
        )
    }

    override fun getLayoutId(): Int = R.layout.owl

    private lateinit var viewModel: StatsViewModel

    override fun observeViewModel() {
        viewModel.liveData.observe(this) { value ->
            // The first of StatsViewModel's five counts (unread messages in all recent sessions).
            tabLayout?.let { TabHelper.setTabBadgeCount(it, 0, value.top) }
        }

        viewModel.countLiveData.observe(this) { }

        // Collects one entry of the red-dot map through MapValueFlow, inside lifecycleScope so
        // that collection ends with the fragment. Each emission puts a badge on the t_p tab. A
        // null entry shows 0, and nothing is done when t_p is absent. For example, titles [s5g,
        // t_p] with num 3 set the badge on tab 1 to 3.
        lifecycleScope.launch {
            (MapValueFlow(RedDotStore.redDotsFlow, AppUtils.unscramble("rieeosastgm_alne")) as kotlinx.coroutines.flow.Flow<RedDotData?>).collect { data: RedDotData? ->
                val tabLayout = this@LiveTabsFragment.tabLayout
                // Read fresh on every emission, because onDestroyView nulls tabLayout while this
                // collector may still be running.
                if (tabLayout != null) {
                    val titles = TAB_TITLES
                    val index = titles.indexOf(R.string.t_p)
                    if (index >= 0) {
                        TabHelper.setTabBadgeCount(tabLayout, index, data?.num ?: 0)
                    }
                }
            }
        }
    }

    override fun initView() {
        tabLayout = contentView?.findViewById(R.id.i14)
        addButton = contentView?.findViewById(R.id.kzj)
        helpIcon  = contentView?.findViewById(R.id.kyj)
        viewPager = contentView?.findViewById(R.id.jy9)
        closeButton = contentView?.findViewById(R.id.kwk)

        // Applies window insets to the root view through TopMarginSetter.
        view?.let { WindowInsetsHelper.setInsetsListener(it, TopMarginSetter(this)) }

        // The view model is scoped to this fragment, and observeViewModel relies on this
        // assignment having happened.
        viewModel = ViewModelProvider(this).get(StatsViewModel::class.java)

        RechargeGuidePresenter.PresenterFactory.attach(this, EventScene.PopDialogMessageTab)

        lifecycleScope.launch {
        }
    }

    /**
     * TAB_TITLES has to be rebuilt before the adapter exists, because getItemCount and
     * createFragment read it. The page callback is registered before the mediator is attached.
     */
    override fun setupViews() {
        shouldShowPopup = DefaultConfig.INSTANCE.getBool(AppUtils.unscramble("khomgl_made_kao_on_wiysyengi"), true)

        val titles = TAB_TITLES
        // Cleared first because the list is static: without this, each further call would append
        // duplicate titles and the tab count would grow.
        titles.clear()
        titles.add(R.string.s5g)

        if (!KeyCodes.isMetaCombo()) {
            titles += R.string.t_p
        }

        tabAdapter = TabPagerAdapter(childFragmentManager, lifecycle)
        viewPager?.adapter = tabAdapter
        // Swiping is disabled, so pages change only through tab selection or in code.
        viewPager?.isUserInputEnabled = false

        val tabLayout = this.tabLayout
        val viewPager = this.viewPager
        if (tabLayout != null && viewPager != null) {
            // With autoRefresh on, the mediator rebuilds the tabs whenever the adapter's data
            // changes. With smoothScroll off, a tab tap jumps straight to its page.
            tabMediator = TabLayoutMediator(
                /* tabLayout  */ tabLayout,
                /* viewPager  */ viewPager,
                /* autoRefresh*/ true,
                /* smoothScroll */ false,
                /* listener   */ CallbackAdapter(this, 9)
            )
        }

        TabHelper.setupTabs(tabLayout, KeyCodes.INSTANCE.isActive())

        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // Both buttons are hidden first and only the s5g branch shows addButton again, so
            // every other tab leaves both hidden. Each branch logs the page and reports a click
            // whose page key depends on whether the user is an anchor.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val titles = TAB_TITLES
                addButton?.isVisible = false
                closeButton?.isVisible = false
                when (titles[position]) {
                    R.string.s5g -> {
                        addButton?.isVisible = true
                        closeButton?.isVisible = false
                        // The page is logged only when the main tab controller currently shows the
                        // Message tab.
                        if (MainTabController.currentTab == MainTabController.indexOfTab(TabType.Message)) {
                            Logs.logPage(AppUtils.unscramble("citalths"))
                        }
                        StatsReporter.reportClick(
                            if (CommonHelpers.isAnchor()) StatsPage.ANCHOR_IM_TAB.key else StatsPage.IM_TAB.key,
                            StatsSection.IM_LIST.key,
                            AppUtils.unscramble("mgssasee"), StatsSection.IM_LIST.key + AppUtils.unscramble("-aesemsgs"),
                        )
                    }
                    R.string.t_p -> {
                        Logs.logPage(AppUtils.unscramble("iaitmync"))
                        StatsReporter.reportClick(
                            if (CommonHelpers.isAnchor()) StatsPage.ANCHOR_IM_TAB.key else StatsPage.IM_TAB.key,
                            StatsSection.CHAT_LIST.key,
                            AppUtils.unscramble("cctnasot"), StatsSection.CHAT_LIST.key + AppUtils.unscramble("-aostctcn"),
                        )
                    }
                    R.string.s57 -> {
                        // Entering this tab resets the count to 0.
                        viewModel.countLiveData.setValue(0)
                        Logs.logPage(AppUtils.unscramble("ciyslroahtl"))
                        StatsReporter.reportClick(
                            if (CommonHelpers.isAnchor()) StatsPage.ANCHOR_IM_TAB.key else StatsPage.IM_TAB.key,
                            StatsSection.CALL_HISTORY_LIST.key,
                            AppUtils.unscramble("ciyslroaHtl"), StatsSection.CALL_HISTORY_LIST.key + AppUtils.unscramble("-Hrlyslaioct"),
                        )
                    }
                }
                // Must be assigned before reportTabEvent, which indexes TAB_TITLES with
                // currentTab.
                currentTab = position
                if (tabAdapter != null)
                    EventBus.post(TabChange(position, true))

                reportTabEvent()
            }

        })

        // This requires both tabLayout and viewPager to have been found, because the mediator is
        // only created then. Attaching populates the tabs from the adapter.
        tabMediator!!.attach()
        closeButton?.isVisible = false
    }

    /** Builds the tabs again from TAB_TITLES, through the same mediator. */
    fun attachTabs() {
        tabMediator?.let {
            if (it.isAttached) {
                it.detach()
            }
            it.attach()
        }
    }

    /**
     * Chooses an event name from the title at currentTab. s5g and s57 have their own names, and
     * every other title, such as t_p, falls to the else branch. The builder is then handed to
     * Logs.Defaults.flush.
     */
    fun reportTabEvent() {
        val titles = TAB_TITLES
        val eventBuilder = when (titles[currentTab]) {
            R.string.s5g -> EventBuilder(AppUtils.unscramble("pccsanhawoa_t_hahitec_g_ot"))
            R.string.s57 -> EventBuilder(AppUtils.unscramble("pcchrotgt_y_naisihswela___hlaoaoct"))
            else -> EventBuilder(AppUtils.unscramble(""))
        }
        Logs.Defaults.flush(eventBuilder, false, 3)
    }

    override fun initListeners() {
        closeButton?.setOnClickListener(ClickActions(this, 3))

        // The click handler receives both the button and this fragment.
        addButton?.let { it.setOnClickListener(ClickHandler(it, this)) }

        addButton?.let { ChatUtils.postToParent(it) }

        helpIcon?.setDebouncedClick(CallHistoryClickHandler(this))
    }

    /**
     * Detaching stops the mediator from listening to a pager and adapter whose views are gone.
     * Nulling the fields means later callbacks, such as the red-dot collector, see null instead of
     * destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        tabMediator?.let {
            if (it.isAttached) {
                it.detach()
            }
        }

        tabAdapter = null
        tabLayout = null
        addButton = null
        helpIcon  = null
        viewPager = null
        closeButton = null
    }

    override fun onResumeRefresh() {
        super.onResumeRefresh()

        // Posted on every refresh with false as the second argument, unlike the page-selection
        // path, which passes true.
        EventBus.post(TabChange(currentTab, false))

        // Stops the sign-in animation only when its panel has already been initialized.
        signInHelper?.let {
            if (it.followPanel.isInitialized()) {
                Logger.d(AppUtils.unscramble("ImtaolPerneattMECenlnrenncorr"), AppUtils.unscramble("pAumiaens"))
                it.signInView.value.stopAnimationIfRunning()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgRewardEvent(eventMsg: IntHolder) {
        // The dialog is shown only while the fragment is resumed, which also means activity is
        // attached for the !! access.
        if (isResumed) {
            CoinCountDialog.Launcher.show(activity!!, eventMsg.value)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubTabEvent(eventMsg: SubTabEvent) {
        // Only SubTab.Intimacy is handled. Selecting its tab makes the mediator move the pager,
        // which then runs onPageSelected.
        when (eventMsg.tab) {
            SubTab.Intimacy -> {
                val titles = TAB_TITLES
                // 选中亲密tab
                val target = R.string.t_p
                val index = titles.indexOf(target)
                if (index >= 0) {
                    tabLayout?.getTabAt(index)?.select()
                }
            }
            else -> {

            }
        }
    }

    override fun onVisibilityShown() {
        super.onVisibilityShown()

        reportTabEvent()

        // Posts MessageTabShownEvent the first time the fragment is shown.
        if (!initDone) {
            EventBus.post(MessageTabShownEvent())
            initDone = true
        }

        if (tabAdapter != null)
            EventBus.post(TabChange(currentTab, true))

        viewPager?.let { pager ->
            when (TAB_TITLES[pager.currentItem]) {
                R.string.s5g -> {
                    Logs.logPage(AppUtils.unscramble("citalths"))
                }
                R.string.s57 -> {
                    Logs.logPage(AppUtils.unscramble("ciyslroahtl"))
                }
                R.string.t_p -> {
                    Logs.logPage(AppUtils.unscramble("iaitmync"))
                }
                else -> {
                    Logs.logPage(AppUtils.unscramble("ciyslroahtl"))
                }
            }
        }

        if (signInHelper == null) {
            signInHelper = contentView?.let { SignInEnterHolder(it, this) }
        }
        signInHelper?.let {
            // The animation plays only when the sign-in panel is already initialized, and
            // animationView must be non-null.
            if (it.followPanel.isInitialized()) {
                EventReporter.reportPageEvent(AppUtils.unscramble("show"))
                Logger.d(
                    AppUtils.unscramble("ImtaolPerneattMECenlnrenncorr"), AppUtils.unscramble("reenmuAmsi"))
                val lottieView = it.signInView.value.animationView!!
                lottieView.playAnimation()
            }
        }

        // The anchor popup is offered at most once per fragment instance
        if (CommonHelpers.isAnchor() && shouldShowPopup && isFeatureEnabled) {
            shouldShowPopup = false
            val activity = activity
            // The dialog is added with a tag. If a fragment with that tag already exists, it is
            // shown again rather than added twice. commitAllowingStateLoss avoids an exception
            // when the activity's state has already been saved.
            if (!ActivityUtils.isInvalid(activity)) {
                val fragmentManager = activity!!.supportFragmentManager
                val commit = fragmentManager.beginTransaction()
                var fragment = fragmentManager.findFragmentByTag(AppUtils.unscramble("MMgniokmDnnegRaariodilyee"))
                if (fragment != null) {
                    commit.show(fragment)
                } else {
                    fragment = StyledCountDialog()
                    commit.add(fragment, AppUtils.unscramble("MMgniokmDnnegRaariodilyee"))
                }
                commit.commitAllowingStateLoss()
            }
        }

        // The help icon is hidden every time the fragment becomes visible.
        ViewHelper.hideView(helpIcon)
    }

    /**
     * Builds each page from the title at its position in TAB_TITLES. For s5g, the page comes from
     * the RoomScreen service, through a different getter for anchors than for other users. Because
     * getItemId keeps the default of the position, pages are identified by index, so reordering
     * TAB_TITLES while pages exist can reuse a fragment under a different title.
     */
    class TabPagerAdapter(
        manager: FragmentManager,
        lifecycle: Lifecycle,
    ) : FragmentStateAdapter(manager, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            val titles = TAB_TITLES
            return when (titles[position]) {
                R.string.s5g -> ChatUtils.getJointService(
                    RoomScreen::class.java
                ).run {
                    if (CommonHelpers.isAnchor())
                        getScreenModel(ChatScreenType.Default.INSTANCE)
                    else
                        getScreenViewModel(ChatScreenType.Default.INSTANCE)
                }
                R.string.t_p -> IntimacyFragment()
                R.string.s57 -> ChatListFragment()
                else -> ChatListFragment()
            }
        }

        override fun getItemCount(): Int = TAB_TITLES.size

        override fun getItemId(position: Int): Long = super.getItemId(position)
    }
}
