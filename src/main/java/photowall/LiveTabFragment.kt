/*
 * Runs a ViewPager2 of tabs whose pages follow tabList, a list of string resource ids that serves
 * as tab titles and as the key for logging and visibility rules. initViews finds the views,
 * initData sets the adapter before attaching the TabLayoutMediator and starts loading tab config,
 * and bindListeners wires clicks. observeConfigs reloads the tabs whenever the home view model's
 * user config changes. Main-thread event handlers move the pager, toggle swiping or change the
 * sign-in view's visibility, and that view reports its exposure at most once per instance.
 * updateRandomMatchFragment swaps an activity view for this fragment's match container.
 */
package photowall

import app.data.UserSession
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.chat.filter.BaseFragment
import app.events5.Subscribe as BindEventBus
import app.events5.EventBus
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.normetra.app.live.R
import com.normetra.app.live.internal.dialog.PopupClickListener
import com.normetra.app.live.internal.widget.SignInEnterView
import com.normetra.app.live.lib_commons.model.pay.EventScene
import app.dranotix.PhotoWallFilter
import app.dranotix.RechargeGuidePresenter
import app.diagnostics.LogConfig2
import events.SubTab
import events.SubTabEvent
import events.TabEvent
import events.TabStateEvent
import app.upload2.ChildFragmentHelper
import app.live.gift.MeetMatchFragment
import app.live.gift.GreetFlag
import insets.applyTopInset
import insets.topInset
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import app.events4.EventReporter
import app.live.signin.PromoteViewModel
import app.live.signin.SignInEnterPresenter
import state.AddMomentEvent
import state.CountdownCallback
import app.call.state.FriendResponse
import app.call.state.LiveRoomFlagEvent
import app.call.state.ReviewVersionHolder
import org.greenrobot.eventbus.Subscribe as EventHandler
import app.support.CommonHelpers
import app.tabs.TabHelper
import app.storage.UiUtils
import upload.FieldAppender
import app.live.upload.LiveHomeViewModel
import util.AppUtils
import app.util3.KeyCodes
import app.util3.Logger2 as Logger
import app.util3.ViewClicks
import app.ui2.ViewHelper.hideView
import app.ui2.ViewHelper.showView
/**
 * Handlers marked EventHandler are greenrobot subscriptions in MAIN thread mode, so the pager and
 * view changes they make run on the main thread.
 */
@BindEventBus
class LiveTabFragment : BaseFragment() {
    companion object {
        /**
         * Fallback default tab, and the page onSwitchImageMainPageEvent returns to.
         */
        private const val DEFAULT_INDEX = 0
    }

    var topLayout: LinearLayout? = null
    var floatingActionButton: ImageView? = null
    var tabViewModel: FieldAppender? = null

    var tabLayout: TabLayout? = null
    var signInView: View? = null
    /**
     * Pager position that onResume and matchEvent re-report; curTab is the matching tab resource
     * id that onResume passes to handleTabChange.
     */
    var curPosition = 0
    var popupController: PhotoWallFilter? = null
    var signInPresenter: SignInEnterPresenter? = null
    /**
     * Set when reportExposure fires, so the exposure is reported at most once per fragment
     * instance.
     */
    var isExposure = false
    var mediator: TabLayoutMediator? = null
    /**
     * Built on the first pagerAdapter() call from the child fragment manager and this fragment's
     * lifecycle.
     */
    val adapterLazy = lazy { DelayUtil(childFragmentManager, lifecycle) }
    var content: FrameLayout? = null  //匹配页容器
    var vp2: ViewPager2? = null
    var bottom: LinearLayout? = null

    /**
     * Activity-scoped view model; if it is first read while no activity is attached, the lazy
     * caches null for good and observeConfigs observes nothing.
     */
    val homeVMLazy = lazy { activity?.let { ViewModelProvider(it)[LiveHomeViewModel::class.java] } }

    /**
     * Activity view that updateRandomMatchFragment hides while the match container is shown; it
     * has the same null caching as homeVMLazy.
     */
    val contentLazy = lazy { activity?.findViewById<View>(R.id.k6w) }

    /**
     * String resource ids, one per page in pager order. While null, title, index and logging
     * lookups return null or skip.
     */
    var tabList: MutableList<Int>? = null
    var curTab = 0   //当前tab名称
    var viewModel: PromoteViewModel? = null
    var preTab = -1
    /**
     * Maps the tab at position to a log id through LogConfig2.setIds. A position past the end, or
     * a null list (size 0), reports nothing, and tab ids missing from the when are ignored.
     */
    fun reportTabEvent(position: Int) {
        if (position >= (tabList?.size ?: 0)) return
        tabList?.get(position)?.let {
            when (it) {
                R.string.tcp -> LogConfig2.setIds(AppUtils.unscramble("v_dbaiote"), null, 2)

                R.string.tcn -> LogConfig2.setIds(AppUtils.unscramble("tq_nsmarte_embaou"), null, 2)

                R.string.tct -> {
                    // The first KeyCodes group is checked first: key 22 appears in both groups, so
                    // if only key 22 matches, the first id is set.
                    if (KeyCodes.isTargetKey(3) || KeyCodes.isTargetKey(9) || KeyCodes.isTargetKey(22) || KeyCodes.isTargetKey(
                            20
                        ) || KeyCodes.isTargetKey(39)
                    ) {
                        LogConfig2.setIds(AppUtils.unscramble("mmet_tahec"), null, 2)
                    } else {
                        if (KeyCodes.isTargetKey(5) || KeyCodes.isTargetKey(11) || KeyCodes.isTargetKey(12) || KeyCodes.isTargetKey(
                                22
                            ) || KeyCodes.isTargetKey(16) || KeyCodes.isTargetKey(47) || KeyCodes.isTargetKey(31) || KeyCodes.isTargetKey(
                                48
                            ) || KeyCodes.isTargetKey(34) || KeyCodes.isTargetKey(21) || KeyCodes.isTargetKey(56)
                        ) {
                            LogConfig2.setIds(AppUtils.unscramble("fmat_eahkc"), null, 2)
                        } else {
                            LogConfig2.setIds(AppUtils.unscramble("shwtci"), null, 2)
                        }
                    }
                }

                // Two tab ids share one log id.
                R.string.s56, R.string.s5p ->
                  LogConfig2.setIds(AppUtils.unscramble("pwollhoat"), null, 2)

                R.string.s65 ->
                  LogConfig2.setIds(AppUtils.unscramble("v_iioevedb"), null, 2)

                R.string.t1y ->
                  LogConfig2.setIds(AppUtils.unscramble("patyr"), null, 2)

                R.string.tmh ->
                  LogConfig2.setIds(AppUtils.unscramble("nyerba"), null, 2)

                R.string.s5i ->
                  LogConfig2.setIds(AppUtils.unscramble("laevwlil"), null, 2)

                R.string.s5k ->
                  LogConfig2.setIds(AppUtils.unscramble("ptlal_viearw"), null, 2)
            }
        }
    }

    /**
     * Hides the sign-in view on the tcp tab and otherwise shows it unless social elements are
     * hidden. A missing type (null list or index beyond it) counts as not tcp. The elvis branch
     * runs only when vp2 is null, because setBottomVisible returns Unit and never null.
     */
    fun updateTabVisibility() {
        vp2?.currentItem?.let { index ->
            val type = tabList?.elementAtOrNull(index)

            if (type == R.string.tcp) {
                setBottomVisible(false)
            } else {
                setBottomVisible(!AppUtils.shouldHideSocialElements())
            }

        } ?: setBottomVisible(!AppUtils.shouldHideSocialElements())
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onReviewVersionEvent(event: ReviewVersionHolder?) {
        // Re-applies the visibility rule when a review-version event arrives.
        updateTabVisibility()
    }

    override fun getLayoutId(): Int {
        return R.layout.owc
    }

    override fun initViews() {
        // Each lookup returns null when rootView is null, so the field stays null and later ?.
        // calls on it do nothing.
        topLayout = rootView?.findViewById<LinearLayout>(R.id.kuc)
        content = rootView?.findViewById<FrameLayout>(R.id.kp5)
        vp2 = rootView?.findViewById(R.id.jy5)
        tabLayout = rootView?.findViewById(R.id.kub)
        bottom = rootView?.findViewById(R.id.k8s)
        floatingActionButton = rootView?.findViewById(R.id.k0y)
        signInView = rootView?.findViewById(R.id.kwo)
        // tabViewModel is scoped to this fragment, while PromoteViewModel is shared with the host
        // activity.
        tabViewModel = ViewModelProvider(this)[FieldAppender::class.java]
        viewModel = activityViewModels<PromoteViewModel>().value
        RechargeGuidePresenter.PresenterFactory.attach(this, EventScene.PopDialogForYouTab)
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun matchEvent(event: GreetFlag) {
        // Re-reports the current tab only when the greet flag is turned off.
        if (!event.enabled) {
            reportTabEvent(curPosition)
        }
    }

    override fun initData() {
        topLayout?.let { applyTopInset(it, topInset()) }
        rootView?.let { popupController = PhotoWallFilter(it, this) }
        // Adds a child for the RandomMatch scene; updateRandomMatchFragment later looks up a child
        // by ChildFragmentHelper.FRAGMENT_TAG and acts only if it is a MeetMatchFragment.
        ChildFragmentHelper.showChildFragment(
            this,
            AppUtils.unscramble("dlutfae"),
            EventScene.RandomMatch
        )
        // The adapter must be set before mediator.attach(), which throws if the ViewPager2 has no
        // adapter.
        vp2?.adapter = pagerAdapter()
        // Keeps up to six pages on each side of the current one alive, so switching tabs does not
        // recreate them.
        vp2?.offscreenPageLimit = 6
        Logger.d(
            AppUtils.unscramble("IMrgFegniaaam"),
            this.toString() + AppUtils.unscramble(" FeeetnPnmariiwgiraVgt")
        )
        // Swiping starts disabled when KeyCodes.INSTANCE.isActive() is true; later events toggle
        // it through setSwipeEnabled.
        setSwipeEnabled(!KeyCodes.INSTANCE.isActive())
        if (tabLayout != null && vp2 != null) {
            // With autoRefresh on, the mediator rebuilds titles when the adapter changes, so a tab
            // that has no tabList entry yet gets its title once the list and adapter are updated.
            mediator = TabLayoutMediator(tabLayout!!, vp2!!, true, true) { tab, pos ->
                tabList?.elementAtOrNull(pos)?.let { id ->
                    tab.text = getString(id)
                }
            }
        }
        tabLayout?.let { TabHelper.setupTabs(it, false) }
        vp2?.registerOnPageChangeCallback(BannerHolder(this))
        mediator?.attach()
        // Loads the tab config with no user config yet; observeConfigs runs the same loader again
        // once the config arrives.
        lifecycleScope.launch {
            TabConfigLoader(this@LiveTabFragment, null)
        }

        // Interviewee sessions get no sign-in presenter, so the animation pause and resume hooks
        // do nothing.
        if (!CommonHelpers.isInterviewee()) {
            signInPresenter = rootView?.let { SignInEnterPresenter(it, this) }
        }
        Logger.d(
            AppUtils.unscramble("IMrgFegniaaam"),
            AppUtils.unscramble("iii wnVet") + this
        )
    }

    var defaultTab: Int = 0
    override fun bindListeners() {
        // Arguments after ?. are evaluated only when the receiver is non-null, so content!! here
        // and signInView!! below do not throw.
        content?.setOnClickListener(PopupClickListener(2, ProfitMsgInfo, content!!))
        ViewClicks.setDebouncedClick(floatingActionButton, PublishRequest(this))
        updateTabVisibility()
        signInView?.setOnClickListener(LevelConfigStore(signInView!!, this))

    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onAddMomentEvent(event: AddMomentEvent?) {
        // Selects the last tcn tab, and index stays 0 when there is none. Example: tabList [tcp,
        // tcn, tct] selects page 1.
        var index = 0
        tabList?.forEachIndexed { i, type ->
            if (type == R.string.tcn) {
                index = i
            }
        }
        vp2?.currentItem = index
    }

    fun pagerAdapter(): DelayUtil {
        return adapterLazy.value
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the adapter's pages, then detaches the mediator only if it is attached, which
        // skips a fragment destroyed before initData attached it.
        pagerAdapter().items.clear()
        Logger.d(AppUtils.unscramble("IMrgFegniaaam"), AppUtils.unscramble("otnoser Dy") + this)
        if (mediator != null && mediator!!.isAttached) {
            Logger.d(
                AppUtils.unscramble("IMrgFegniaaam"),
                AppUtils.unscramble("otmte rd hoaasonecietdD ry") + this
            )
            mediator!!.detach()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onResume() {
        super.onResume()
        // On every resume, re-applies visibility and tab state and re-reports the log id for the
        // stored position.
        handleTabChange(curPosition, curTab)
        reportTabEvent(curPosition)
        val position = curPosition
        // Uses the same bounds check as reportTabEvent; only the tct tab also posts a TabEvent.
        if (position < (tabList?.size ?: 0)) {
            tabList?.get(position)?.let { type ->
                if (type == R.string.tct) {
                    EventBus.post(TabEvent(type))
                }
            }
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        // Pauses the sign-in entry animation only when the presenter's popup was shown and is
        // still showing; onVisible resumes it under the same test.
        signInPresenter?.let {
            val popupShown = it.popupShown
            if (popupShown && it.getPopup().isShowing) {
                Logger.d(
                    AppUtils.unscramble("IMErraolenmPeCgloanti"),
                    AppUtils.unscramble("pAumiaens")
                )
                (it.getEnterView() as SignInEnterView).stopAnimationIfRunning()
            }
        }
    }


    @EventHandler(threadMode = ThreadMode.MAIN)
    public fun onSearchRefreshEvent(event: FriendResponse?) {
        Logger.log(AppUtils.unscramble("IMrgFegniaaam"), AppUtils.unscramble("shr ertrheeearnsc cnfae"))
        // Forces the sign-in view visible, bypassing shouldHideSocialElements, and so may trigger
        // the exposure report.
        setBottomVisible(true)
    }


    /**
     * Toggles only signInView; showing it also tries the one-time exposure report.
     */
    fun setBottomVisible(shown: Boolean) {
        signInView?.let {
            UiUtils.setVisibleIfTrue(it, shown)
        }
        if (shown) {
            reportExposure()
        }

    }

    override fun onVisible() {
        super.onVisible()
        signInPresenter?.let {
            val popupShown = it.popupShown
            if (popupShown && it.getPopup().isShowing) {
                Logger.d(AppUtils.unscramble("IMErraolenmPeCgloanti"), AppUtils.unscramble("reenmuAmsi"))
                (it.getEnterView() as SignInEnterView).animationView.resumeAnimation()
            }
        }
        // Runs on every visibility change, but reportExposure reports only once.
        reportExposure()
    }

    override fun observeConfigs() {
        // Each emission sets defaultTab (0 when tabConfig or its defaultTab is null) and reloads
        // the tabs from tabConfig.
        homeVMLazy.value?.userConfig?.observe(this) { userConfigData ->
            defaultTab = userConfigData.tabConfig?.defaultTab ?: DEFAULT_INDEX
            lifecycleScope.launch {
                TabConfigLoader(this@LiveTabFragment, userConfigData.tabConfig)
            }
        }
        // Null anchor config emissions are ignored; otherwise haveShowSearch decides the sign-in
        // view's visibility.
        homeVMLazy.value?.anchorConfig?.observe(this) { anchorConfigData ->
            anchorConfigData?.let {
                setBottomVisible(it.haveShowSearch())
            }
        }
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onAppMainEvent(event: LiveRoomFlagEvent) {
        // Code 16388 must carry a Boolean in data (any other type throws from the cast) and sets
        // swiping. Code 16387 launches ExperienceCallCoroutine. Other codes are ignored.
        when (event.code) {
            16388 -> {
                val isEnable = event.data as Boolean
                Logger.d(
                    AppUtils.unscramble("IMrgFegniaaam"),
                    AppUtils.unscramble("ddVMLTN seubqoT_ABbsteiNI_tUE ENE ndEEEI-AArvVel_p_tIaaLn Be") + isEnable
                )
                setSwipeEnabled(isEnable)
            }

            16387 -> {
                lifecycleScope.launch {
                    ExperienceCallCoroutine(this@LiveTabFragment,EventScene.ExperienceCall )
                }
            }
            else ->{}
        }
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onSwitchImageMainPageEvent(event: CountdownCallback) {
        // Returns to the first page without animation, and only when the adapter has pages.
        if (pagerAdapter().items.size > 0) {
            vp2?.setCurrentItem(DEFAULT_INDEX, false)
        }
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onSubTabEvent(event: SubTabEvent) {
        when (event.tab) {
            SubTab.Party -> {
                // indexOf gives -1 when no t1y tab exists, and null tabList falls back to -1;
                // either way the page stays put.
                val index = tabList?.indexOf(R.string.t1y) ?: -1
                if (index >= 0) vp2?.setCurrentItem(index, false)
            }

            else -> Unit
        }
    }


    /**
     * Applies updateTabVisibility's rule to the given type. It then posts TabStateEvent only when
     * any listed KeyCodes key matches and the user is not an interviewee.
     */
    fun handleTabChange(position: Int, type: Int) {
        if (type == R.string.tcp) {
            setBottomVisible(false)
        } else {
            setBottomVisible(!AppUtils.shouldHideSocialElements())
        }
        if (KeyCodes.anyTargetKey(
                7, 26, 56, 8, 40, 44, 10, 4, 2, 28, 57, 59, 58, 43, 49, 50, 51, 52, 53, 54, 44, 37, 45, 42, 30,
                36, 41
            )
            && !CommonHelpers.isInterviewee()
        ) {
            EventBus.post(TabStateEvent(position, type))
        }
    }


    /**
     * isUserInputEnabled blocks only user swipes; setCurrentItem calls in this class still change
     * pages.
     */
    fun setSwipeEnabled(enable: Boolean) {
        Logger.d(
            AppUtils.unscramble("IMrgFegniaaam"),
            AppUtils.unscramble("ddertl- eEdesnqtuvIeU=psonbia") + enable
        )
        vp2?.isUserInputEnabled = enable
    }

    /**
     * MatchWallFragment's call as it is hidden (true) or shown (false): like flag event 16388 from
     * the video tab, the pager swipes only while the child page is hidden.
     */
    fun onChildHiddenChanged(isEnable: Boolean) {
        setSwipeEnabled(isEnable)
    }

    /**
     * Passes scene to the match child as arguments. It shows the match container in place of the
     * activity view only when show is true and the page is visible; otherwise it restores the
     * activity view and cancels the child's jobs.
     */
    fun updateRandomMatchFragment(show: Boolean, scene: EventScene) {
        val fragment = childFragmentManager.findFragmentByTag(ChildFragmentHelper.FRAGMENT_TAG)
        val giftPanel = (fragment as? MeetMatchFragment)
        if (giftPanel != null) {
            val bundle = Bundle()
            bundle.putSerializable(AppUtils.unscramble("peSycean"), scene)
            try {
                // setArguments throws IllegalStateException once the fragment is added and its
                // state is saved; the exception is caught and printed, so the view switch below
                // still runs.
                giftPanel.setArguments(bundle)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        Logger.log(
            AppUtils.unscramble("IMrgFegniaaam"),
            this.toString() + AppUtils.unscramble(" PsacePah= swgaoeng") + show + AppUtils.unscramble(
                " sTrioil=eVessbUi"
            ) + isPageVisible
        )
        if (show && isPageVisible) {
            hideView(contentLazy.value)
            showView(content)
            giftPanel?.showPanel()
            // ChildFragmentHelper.childShown records which of the two views is showing.
            ChildFragmentHelper.childShown = true
            Logger.log(AppUtils.unscramble("IMrgFegniaaam"), AppUtils.unscramble("bmiotVnT ogbtoawee"))
        } else {
            showView(contentLazy.value)
            hideView(content)
            giftPanel?.cancelJobs()
            ChildFragmentHelper.childShown = false
            Logger.log(AppUtils.unscramble("IMrgFegniaaam"), AppUtils.unscramble("bmihtVoT osbtoawwe"))
        }
    }


     fun reportExposure() {
        // Reports only when the sign-in view is on screen, the page is visible and no report was
        // made before. isExposure is set first, so later calls return early.
        if (signInView != null && signInView!!.isShown && !isExposure && isPageVisible) {
            isExposure = true
            EventReporter.reportSearchEmpty(AppUtils.unscramble("show"), UserSession.getUserType())
        }
    }

}
