/*
 * Shows a two-column grid of user cards under a tab strip, fetched page by page through
 * UserListViewModel, and reports views and clicks to analytics. bindViews finds the views, creates
 * the view models and starts the first load. setupViews builds the tabs and the grid,
 * registerListeners wires refresh, paging and clicks, and observeViewModels sends each LiveData
 * result to applyRefreshInfo. The shared pageNumber counter is raised by every loadPage call and
 * set to 0 before each full reload. The swipe layout's isRefreshing flag also blocks a second page
 * load while one is running. reportVisibleItems and onUserPicLoadSuc share the unloadedItems and
 * loadedItems sets so that each visible card's image is reported once.
 */
package photowall

import app.log.Logs
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.BaseAdapter
import app.chat.filter.BaseFragment
import app.events5.Subscribe as BindEventBus
import app.events5.EventBus
import app.upload2.ChildFragmentHelper
import app.callback3.CallbackAdapter
import com.google.android.material.tabs.TabLayout
import com.normetra.app.live.R
import com.normetra.app.live.internal.dialog.PermissionDialogs
import com.normetra.app.live.internal.widget.RandomMatchView
import com.normetra.app.live.internal.widget.recyclerview.WrapContentGridLayoutManager
import com.normetra.app.live.lib_commons.model.AnchorPunishTip
import com.normetra.app.live.lib_commons.model.RefreshInfo
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.opensource.svgaplayer.SVGAImageView
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.DensityUtils
import app.util3.KeyCodes
import app.util3.Logger2
import app.anchor.util.AnchorConfigHelper
import app.support.CommonHelpers
import app.chat.msg.UnreadCounter
import app.call.state.CallEndEvent
import events.PageShownEvent
import app.call.state.CallStateEvent
import events.RandomMatchEvent
import app.call.state.TimedRecord
import app.widget.GridSpacingItemDecoration
import app.decor.SpacingItemDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.HashListener
import app.live.features.ErrorWrapper
import locator.ServiceLocator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.live.gift.MeetMatchFragment as GiftPanelFragment
import app.room.RoomEvent
import app.settings2.PrefStore
import app.diagnostics.RankType
import app.events4.EventReporter
import app.data.UserSession
import analytics.CallStats
import stats.PageType
import stats.SceneType
import stats.TabType
import app.tabs.TabSelectionListener
import app.share.util.ShareUtil
import app.analytics2.EventBuilder
import app.live.upload.BlockListViewModel
import app.live.upload.UserListViewModel
import app.live.content.WallAdapter
import java.util.ArrayList
import java.util.LinkedHashSet

/**
 * The class annotation is app.events5.Subscribe under the alias BindEventBus, while each handler
 * below carries the greenrobot Subscribe annotation with ThreadMode.MAIN, so handlers run on the
 * main thread and may touch views.
 */
@BindEventBus
class RandomMatchListFragment : BaseFragment() {

    /**
     * View references stay null until bindViews runs, and also if the layout lacks an id, which is
     * why almost every use goes through a safe call.
     */
    var recyclerView: RecyclerView? = null
    var topButton: ImageView? = null
    var tabLayout: TabLayout? = null
    var bannerButton: ImageView? = null
    var viewFlipper: ViewFlipper? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var svgaImageView: SVGAImageView? = null
    var loadingContainer: FrameLayout? = null
    var randomMatchView: RandomMatchView? = null

    /**
     * Stamped in onResume so that onPause can subtract it and report the stay time in
     * milliseconds.
     */
    var resumeTime: Long = 0
    /**
     * loadPage pre-increments this counter before requesting, so a reset to 0 makes the next
     * request ask for page 1, and each later load-more asks for 2, 3 and so on.
     */
    var pageNumber = 0
    /**
     * Written by onScrolled and compared with the adapter's item count to detect that the last
     * card is on screen.
     */
    var lastVisiblePosition = 0
    var spacingDecoration: GridSpacingItemDecoration? = null
    var headerDecoration: SpacingItemDecoration? = null
    /**
     * Both view models are assigned in bindViews, so loadPage, restoreTabData and
     * observeViewModels must not run before it or the lateinit access throws.
     */
    lateinit var viewModel: UserListViewModel
    lateinit var responseViewModel: BlockListViewModel
    /**
     * Changed by tab selection and by the top-users observer, and its enum name is sent as a
     * parameter with each list analytics event.
     */
    var listType: RankType = RankType.ImageRec
    /**
     * Uses the singleton LayoutIdSupplier, so the item layout passed to WallAdapter is always
     * R.layout.m2d.
     */
    val layoutIdLazy = lazy(LayoutIdSupplier.INSTANCE)
    /**
     * -1 means no pending check. onVisible stamps it and onShown resets it to -1 after a timed
     * reload, so each stamp triggers at most one reload.
     */
    var visibleStartTime = -1L
    var eventScene = EventScene.RandomMatch
    /**
     * Created on the first getAdapter call, with the item layout and a ChildAdapterFactory bound
     * to this fragment.
     */
    val adapterLazy = lazy {
        val WALL_ITEM_VALUE = layoutIdLazy.value
        WallAdapter(WALL_ITEM_VALUE, ChildAdapterFactory(this))
    }
    // 刷新时间
    val refreshTimeout: Long =
        if (CommonHelpers.isNamedUser() || CommonHelpers.isIntervieweeType()) {
            // For named or interviewee users the timeout comes from one config key with a default
            // of 0, so with no configured value any positive stay time passes the check in
            // onShown.
            AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("fimtciaoet__nungba"))
                .getLong(AppUtils.unscramble("arrivihfnlnett__mear_hocsree"), 0L)
        } else {
            // Other users fall back to 60000 ms. The value is read once, when the fragment is
            // constructed, and later config changes do not affect this instance.
            AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("fimtciaoet__nungba"))
                .getLong(AppUtils.unscramble("rstlehrievenmert_fia_"), 60000L)
        }

    /**
     * Starting tab key, chosen by user type. The string comparisons in trackTabEvent and the
     * topUsers observer depend on this value.
     */
    var tabKey = if (CommonHelpers.isNamedUser()) AppUtils.unscramble("tpo_up") else AppUtils.unscramble("all")
    /**
     * Named users always get two tabs, sik then tmo. Other users get one tab for each config entry
     * that equals the s5p text, and all other entries are dropped, so two matching entries give
     * two s5p tabs and no match gives no tabs.
     */
    val tabLabelIds: ArrayList<Int> = run {
        // The default passed here is the s5p text itself, so with that value the split yields a
        // single match and a single tab.
        val list = AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("fimtciaoet__nungba"))
            .getString(AppUtils.unscramble("ui_leg_rttesbamas_i"), AppResources.getAppString(R.string.s5p)!!)
        val ret: ArrayList<Int>
        if (CommonHelpers.isNamedUser()) {
            ret = arrayListOf(R.string.sik, R.string.tmo)
        } else {
            ret = arrayListOf()
            if (list.isEmpty()) {
                ret.add(R.string.s5p)
            } else {
                val tabList = list.split(AppUtils.unscramble(","))
                if (tabList.isEmpty()) ret.add(R.string.s5p) else {
                    tabList.forEach {
                        when (it) {
                            AppResources.getAppString(R.string.s5p) -> ret.add(R.string.s5p)
                        }
                    }
                }
            }
        }
        ret
    }
    /**
     * Results of the last idle-scroll scan. Loaded records have already been reported, and
     * unloaded ones wait for an image-load event. Membership uses RoomEvent's own equality.
     */
    var unloadedItems: LinkedHashSet<RoomEvent> = linkedSetOf()
    var loadedItems: LinkedHashSet<RoomEvent> = linkedSetOf()
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
            // 滑到底部时加载下一页
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == getAdapter().itemCount) {
                val layout = swipeRefreshLayout
                if (layout != null && !layout.isRefreshing) {
                    loadPage(false)
                    // The spinner is set only after the request is launched, and the topUsers
                    // observer sets it back to false.
                    swipeRefreshLayout?.isRefreshing = true
                }
            }
            // Every time scrolling stops, the fully visible cards are checked for reporting,
            // whether or not a page was loaded.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                reportVisibleItems()
            }
        }

        override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
            // The cast requires the layout manager installed in setupViews to be a
            // GridLayoutManager, or scrolling throws.
            lastVisiblePosition = (view.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
        }
    }
    /**
     * Each known tab sets tabKey and listType, logs a click, resets the decorations, shows the
     * cached list for that tab, and then reloads page 1. tabKey must change before restoreTabData,
     * because that method picks the cached LiveData by tabKey.
     */
    val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {}

        override fun onTabSelected(tab: TabLayout.Tab) {
            pageNumber = 0
            val tag = tab.tag
            if (tag == R.string.s5p) {
                tabKey = AppUtils.unscramble("nyerba")
                Logs.Defaults.flush(EventBuilder(AppUtils.unscramble("c_m_icdcmbolnereakt")), false, 3)
                listType = RankType.ImageRec
                refreshDecorations()
                restoreTabData()
                loadPage(true)
            } else if (tag == R.string.sik) {
                tabKey = AppUtils.unscramble("tpo_up")
                Logs.Defaults.flush(EventBuilder(AppUtils.unscramble("c_ubt_cpka_ptiol")), false, 3)
                listType = RankType.ImageTopUp
                refreshDecorations()
                restoreTabData()
                loadPage(true)
                // Hides the badge that setupViews shows at most once per day on this tab.
                tab.customView?.findViewById<View>(R.id.jop)?.visibility = View.GONE
            } else if (tag == R.string.tmo) {
                Logs.Defaults.flush(EventBuilder(AppUtils.unscramble("c_akbecintlw")), false, 3)
                listType = RankType.ImageNew
                tabKey = AppUtils.unscramble("nwe")
                refreshDecorations()
                restoreTabData()
                loadPage(true)
            }
            // Runs for every selected tab, including tags that match no branch, and then nothing
            // else changes.
            trackTabEvent()
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}
    }

    /**
     * Fades from 1 to 0 over 200 ms. The listener added in registerListeners copies each value
     * into the activity root view's alpha.
     */
    val fadeAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(200)

    /**
     * Looked up once in the host activity. If there is no activity at first access, the cached
     * null stays for the life of the fragment.
     */
    val activityRootViewLazy = lazy {
        activity?.findViewById<View>(R.id.k6w)
    }

    fun getAdapter(): WallAdapter = adapterLazy.value

    /**
     * 初始化布局
     */
    override fun getLayoutId(): Int {
        return R.layout.owb
    }

    fun isHeaderVisible(): Boolean {
        return true
    }

    fun getLayoutType(): Int {
        return 0
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun randomMatchEvent(randomMatchEvent: RandomMatchEvent?) {
        // The event's content is ignored and may be null. Any random-match event only refetches
        // user info in the lifecycle scope, which is cancelled when the lifecycle is destroyed.
        lifecycle.coroutineScope.launch {
            UserSession.fetchUserInfo()
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveRoomEvent(event: ErrorWrapper) {
        // Only error code 4109 causes a full reload, and all other codes are ignored.
        if (event.code == 4109) {
            pageNumber = 0
            loadPage(true)
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEndEvent(event: CallEndEvent) {
        Logger2.d(AppUtils.unscramble("dere-fq"), AppUtils.unscramble("olvCdnEltnaneE"))
        // Every ended call reloads the list from page 1.
        pageNumber = 0
        loadPage(true)
    }

    /**
     * 绑定view
     */
    override fun bindViews() {
        recyclerView = rootView?.findViewById(R.id.iup)
        topButton = rootView?.findViewById(R.id.ksv)
        tabLayout = rootView?.findViewById(R.id.i12)
        bannerButton = rootView?.findViewById(R.id.k0s)
        viewFlipper = rootView?.findViewById(R.id.ju4)
        swipeRefreshLayout = rootView?.findViewById(R.id.iws)
        svgaImageView = rootView?.findViewById(R.id.iwn)
        loadingContainer = rootView?.findViewById(R.id.kp5)
        randomMatchView = rootView?.findViewById(R.id.jr5)
        // Provider scoped to this fragment, so the view models outlive view recreation but not the
        // fragment.
        viewModel = ViewModelProvider(this).get(UserListViewModel::class.java)
        responseViewModel = ViewModelProvider(this).get(BlockListViewModel::class.java)

        // pageNumber is still 0 here, so this first request asks for page 1.
        loadPage(true)
        ServiceLocator.callUser(lifecycle, MatchLifecycleObserver(this))
    }

    /**
     * 初始化view
     */
    override fun setupViews() {
        tabLayout?.apply {
            // TabSelectionListener is attached here, and tabSelectedListener, which does the
            // loading, is attached later in registerListeners. Tabs added in the loop below can
            // therefore fire only the first listener.
            addOnTabSelectedListener(TabSelectionListener())
            setSelectedTabIndicator(null)
            setSelectedTabIndicatorColor(ResourcesCompat.getColor(resources, R.color.dq0, null))
            // Each label id gets an inflated custom view with its text, a zero start margin and a
            // hidden j3d view.
            tabLabelIds.forEach {
                val tab = this.newTab()
                val layout: View? = layoutInflater.inflate(R.layout.ma2, null)
                if (layout != null) {
                    val tvLabel = layout.findViewById<TextView>(R.id.jgy)
                    tvLabel?.apply {
                        text = getString(it)
                        setTextColor(ResourcesCompat.getColor(resources, R.color.c1o, null))
                        val param = layoutParams as ConstraintLayout.LayoutParams?
                        if (param != null) {
                            param.marginStart = 0
                            layoutParams = param
                        }
                        layout.findViewById<View>(R.id.j3d)?.apply {
                            visibility = View.GONE
                        }
                        if (it == R.string.sik) {
                            // Once-per-day badge: if the stored timestamp is not today, the
                            // current time is written back and the jop badge is shown. Later
                            // starts on the same day leave it hidden.
                            val lastOrderTime = PrefStore.prefs.getLong(AppUtils.unscramble("nstpeo_dw__uhepord_e"), 0L)
                            if (!ShareUtil.isToday(lastOrderTime)) {
                                PrefStore.prefs.putLong(System.currentTimeMillis(), AppUtils.unscramble("nstpeo_dw__uhepord_e"))
                                layout.findViewById<View>(R.id.jop).visibility = View.VISIBLE
                            }
                        }
                        tab.customView = layout
                    }
                }
                // The tag is the string resource id, which onTabSelected compares to pick the
                // list.
                tab.tag = it
                this.addTab(tab)
            }
        }
        // Two columns with 12 dp spacing. SpacingItemDecoration is built here but only removed,
        // never added, in this class.
        recyclerView?.layoutManager = WrapContentGridLayoutManager(context, 2)
        spacingDecoration = GridSpacingItemDecoration(2, DensityUtils.dpToPx(context, 12f), false)
        headerDecoration = SpacingItemDecoration(DensityUtils.dpToPx(context, 12f))
        // The decoration was assigned on the line above, so the non-null assertion holds here.
        recyclerView?.addItemDecoration(spacingDecoration!!)
        recyclerView?.adapter = getAdapter()

        getAdapter().emptyView = layoutInflater.inflate(R.layout.m4m, null)
        // The spacing decoration was just added, so removing and re-adding it keeps exactly one
        // copy.
        refreshDecorations()
        ServiceLocator.getService(HashListener::class.java)?.start()
        topButton?.visibility = View.GONE

        // The banner shows only when isTargetKey(0) holds and either isPrimaryKeyPressed is true
        // or the current user is an anchor. Missing user info hides it.
        var showBanner = KeyCodes.isTargetKey(0)
        if (showBanner) {
            // 需要判断是否主播
            if (!KeyCodes.isPrimaryKeyPressed()) {
                val userInfo = UserSession.getUserProperties()
                if (userInfo == null || !userInfo.isAnchor) {
                    showBanner = false
                }
            }
        }
        if (showBanner) {
            bannerButton?.let {
                resources
                it.background = AppResources.getDrawable(R.mipmap.n21)
            }
            bannerButton?.visibility = View.VISIBLE
        } else {
            bannerButton?.visibility = View.GONE
        }
        // Adds the child panel for the RandomMatch scene, which toggleFragmentView later finds by
        // ChildFragmentHelper.FRAGMENT_TAG.
        ChildFragmentHelper.showChildFragment(this@RandomMatchListFragment, AppUtils.unscramble("dlutfae"), EventScene.RandomMatch)

        lifecycle.coroutineScope.launch(block = LiveCounterObserver(UnreadCounter.counter, this))
    }

    fun toggleFragmentView(visible: Boolean) {
        // Whether the child is found or not, the views below still switch. A missing child only
        // skips the panel calls.
        val fragment = childFragmentManager.findFragmentByTag(ChildFragmentHelper.FRAGMENT_TAG)
        val GiftPanelFragment = fragment as? GiftPanelFragment
        GiftPanelFragment?.let {
            val args = Bundle()
            args.putSerializable(AppUtils.unscramble("peSycean"), eventScene)
            // Fragment.setArguments throws IllegalStateException once the fragment's state is
            // saved, so the failure is printed and the toggle goes on.
            try {
                it.setArguments(args)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
        Logger2.d(AppUtils.unscramble("IFegmetganarm"), AppUtils.unscramble("iio=bsiUsrTeeVls") + isPageVisible)
        // Showing needs both the request and isPageVisible. Otherwise the hide branch runs,
        // restoring full alpha and visibility to the activity root, which also undoes any fade.
        if (visible && isPageVisible) {
            // 处理显示逻辑
            activityRootViewLazy.value?.let {
                it.visibility = View.GONE
            }
            loadingContainer?.visibility = View.VISIBLE
            GiftPanelFragment?.showPanel()
        } else {
            // 处理隐藏逻辑
            activityRootViewLazy.value?.let {
                it.alpha = 1f
                it.visibility = View.VISIBLE
            }
            loadingContainer?.visibility = View.GONE
            GiftPanelFragment?.cancelJobs()
        }
    }

    /**
     * 注册监听事件
     */
    override fun registerListeners() {
        tabLayout?.addOnTabSelectedListener(tabSelectedListener)
        swipeRefreshLayout?.setOnRefreshListener {
            // Pull-to-refresh resets the page counter, so the request asks for page 1 again.
            pageNumber = 0
            loadPage(true)
        }
        // Loads the next page unless a load is already in progress.
        getAdapter().onLoadMoreListener = BaseAdapter.OnLoadMoreListener {
            val layout = swipeRefreshLayout
            // This uses the same guard as the scroll listener, so when both fire at the bottom
            // only one page load starts.
            if (layout != null && !layout.isRefreshing) {
                loadPage(false)
                layout.isRefreshing = true
            }
        }
        recyclerView?.addOnScrollListener(scrollListener)
        // When the preference flag below is set, this listener is replaced by
        // BannerApplyClickListener, because a view keeps only its last click listener.
        bannerButton?.let { it.setOnClickListener(BannerClickListener(it, this)) }
        if (PrefStore.prefs.getBoolean(AppUtils.unscramble("shbracenela_e"), false)) {
            // The flag shows the banner even when setupViews hid it.
            bannerButton?.visibility = View.VISIBLE
            bannerButton?.let {
                resources
                it.background = AppResources.getDrawable(R.mipmap.n21)
            }
            bannerButton?.let { it.setOnClickListener(BannerApplyClickListener(it, this)) }
        }

        topButton?.let { it.setOnClickListener(TopClickListener(it, this)) }
        // CallbackAdapter's onItemClick is this list's item click; it takes no kind.
        getAdapter().onItemClickListener = CallbackAdapter(this, 0)

        svgaImageView?.let { it.setOnClickListener(SvgaClickListener(it, this)) }
        randomMatchView?.let { it.setOnClickListener(RandomMatchClickListener(it, this)) }
        fadeAnimator.addUpdateListener {
            // Runs on each animation frame. If the activity root was not found, the frame does
            // nothing.
            activityRootViewLazy.value?.alpha = it.animatedValue as Float
        }
    }

    /** 观察 ViewModel 中的 LiveData **/
    override fun observeViewModels() {
        // Punishment tips are observed and loaded only for named users.
        if (CommonHelpers.isNamedUser()) {
            viewModel.punishTips.observe(this, PunishObserver(this))
            viewModel.loadPunishTips()
        }
        viewModel.allUsers.observe(this, AllUsersObserver(this))
        viewModel.topUsers.observe(this) { info ->
            swipeRefreshLayout?.isRefreshing = false
            if (tabKey == "top_up") {
                applyRefreshInfo(info)
                listType = RankType.ImageTopUp
            }
        }

        // UI部分观察 LiveData
        viewModel.newUsers.observe(this, CallStateObserver(this))
        viewModel.errorMessage.observe(this, ErrorMessageObserver(this))
        // Any block response reloads the list from page 1, whatever its content.
        responseViewModel.blockResponses.observe(this) { _ ->
            pageNumber = 0
            loadPage(true)
        }
    }

    /**
     * 刷新adapter
     *
     * @param info 请求结果
     */
    fun applyRefreshInfo(info: RefreshInfo<UserInfo>) {
        val list = info.list
        // A refreshing result replaces the data and then launches AfterRefreshTask, even when the
        // list is null. A later-page result appends, and a null list is skipped.
        if (info.isRefreshing) {
            if (list != null) {
                getAdapter().setNewData(list)
            }
            lifecycle.coroutineScope.launch(block = AfterRefreshTask(this))
            return
        }
        if (list != null) {
            getAdapter().addAll(list)
        }
    }

    /**
     * 用当前tab已缓存的数据刷新列表
     */
    private fun restoreTabData() {
        // Copies the cached list of the current tab into a new list. An unknown tabKey gives an
        // empty list. The bare getAdapter calls only force the lazy adapter to exist.
        val list = ArrayList<UserInfo>()
        when (tabKey) {
            AppUtils.unscramble("nwe") -> {
                getAdapter()
                viewModel.newUsers.value?.list?.let { list.addAll(it) }
            }
            AppUtils.unscramble("all") -> {
                getAdapter()
                viewModel.allUsers.value?.list?.let { list.addAll(it) }
            }
            AppUtils.unscramble("tpo_up") -> {
                getAdapter()
                viewModel.topUsers.value?.list?.let { list.addAll(it) }
            }
        }
        // The cached copy goes through applyRefreshInfo, so the tab shows old data until
        // loadPage's result arrives.
        applyRefreshInfo(RefreshInfo(list, true, true))
    }

    /**
     * 上报当前完整可见且图片已加载的条目
     */
    private fun reportVisibleItems() {
        val view = recyclerView ?: return
        val manager = view.layoutManager as? GridLayoutManager ?: return
        // Only fully visible positions count. For example, positions 2 to 5 give four checks.
        val first = manager.findFirstCompletelyVisibleItemPosition()
        val last = manager.findLastCompletelyVisibleItemPosition()
        val unloaded = LinkedHashSet<RoomEvent>()
        val loaded = LinkedHashSet<RoomEvent>()
        for (position in first..last) {
            val item = getAdapter().getItem(position)
            val uid = item?.uid
            val imageWallPicUrl = item?.imageWallPicUrl
            // Cards without a uid or picture URL are neither reported nor tracked.
            if (item != null && !uid.isNullOrEmpty() && !imageWallPicUrl.isNullOrEmpty()) {
                val record = RoomEvent(
                    uid,
                    imageWallPicUrl,
                    sort = item.callRebateMinute,
                    roomId = item.reqId,
                    extra = item.liveId ?: AppUtils.unscramble("")
                )
                // Records already reported carry over without a new event.
                if (loadedItems.contains(record)) {
                    loaded.add(record)
                } else {
                    // If the adapter's pending request for this record is active, it counts as
                    // loaded and is reported now. Otherwise it waits for an image-load event.
                    val state = WallAdapter.pendingRequests[record]
                    if (state != null && state.active) {
                        loaded.add(record)
                        val eventBuilder = EventBuilder(AppUtils.unscramble("pai_vww_lecli"))
                        eventBuilder.putParam(AppUtils.unscramble("from"), listType.name)
                        eventBuilder.putParam(AppUtils.unscramble("prulc_i"), record.roomTag)
                        eventBuilder.putParam(AppUtils.unscramble("ttaueg_dri"), record.scene)
                        eventBuilder.putParam(AppUtils.unscramble("fnomw_k_troer"), state.paused)
                        // Load duration here comes from the adapter's recorded start and end
                        // times. The event path below uses the start and end times carried by the event.
                        eventBuilder.putParam(AppUtils.unscramble("lnrngtdaioudia_o"), state.endTime - state.startTime)
                        eventBuilder.putParam(AppUtils.unscramble("rse_eutdqi"), record.extra)
                        eventBuilder.putParam(
                            AppUtils.unscramble("istc_nusiod"),
                            AppUtils.unscramble(if (record.sort > 0) "1" else "0")
                        )
                        Logs.Defaults.flush(eventBuilder, false, 3)
                    } else {
                        unloaded.add(record)
                    }
                }
            }
        }
        // Both sets are replaced, not merged, so cards that scrolled out of view are dropped from
        // tracking.
        unloadedItems = unloaded
        loadedItems = loaded
    }

    /**
     * 重新加载数据
     *
     * @param refresh 是否刷新
     */
    fun loadPage(refresh: Boolean) {
        // Pre-increment: with pageNumber 0 the request is for page 1, and the counter holds 1
        // afterwards.
        val page = ++pageNumber
        // The page request is a suspend call, made in the view model's scope by PageLoadTask.
        viewModel.viewModelScope.launch(block = PageLoadTask(this, page, refresh))
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfileEvent(profileEvent: CallStateEvent) {
        val eventCode = profileEvent.code
        // Only codes 12290 and 12291 are handled. Every card with the matching uid is removed in
        // place, and the list reloads even if none matched.
        if (eventCode == 12290 || eventCode == 12291) {
            val uid = profileEvent.data
            val items = getAdapter().data
            val hasItem = items.filter { it.uid == uid }
            if (hasItem.isNotEmpty()) {
                items -= hasItem
                getAdapter().notifyDataSetChanged()
                Logger2.d(AppUtils.unscramble("dob-lkqc"), AppUtils.unscramble("IFee rtve mmengomagra") + uid)
            }
            // 刷新一次数据
            pageNumber = 0
            loadPage(true)
        }
    }

    /**
     * 接收并处理eventbus事件
     * @param event 事件
     */
    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserPicLoadSuc(event: TimedRecord) {
        // Handled only for the image-load action, while the page is visible and the grid is idle.
        // Events arriving mid-scroll are dropped, and the next idle scan picks up the card
        // instead.
        val ACTION_LOAD_SUC = "image"
        if (event.description == ACTION_LOAD_SUC && isPageVisible) {
            val view = recyclerView
            if (view != null && view.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                // Matches the first waiting record by scene and room tag, then moves it to the
                // loaded set so it is reported once.
                val loaded = unloadedItems.firstOrNull {
                    it.scene == event.title && it.roomTag == event.subtitle
                }
                loaded?.let { item ->
                    unloadedItems.remove(item)
                    loadedItems.add(item)
                    // 添加埋点上报部分
                    val eventBuilder = EventBuilder(AppUtils.unscramble("pai_vww_lecli"))
                    eventBuilder.putParam(AppUtils.unscramble("from"), listType.name)
                    eventBuilder.putParam(AppUtils.unscramble("prulc_i"), item.roomTag)
                    eventBuilder.putParam(AppUtils.unscramble("ttaueg_dri"), item.scene)
                    eventBuilder.putParam(AppUtils.unscramble("fnomw_k_troer"), event.active)
                    eventBuilder.putParam(AppUtils.unscramble("lnrngtdaioudia_o"), event.endTime - event.startTime)
                    eventBuilder.putParam(AppUtils.unscramble("rse_eutdqi"), item.extra)
                    eventBuilder.putParam(
                        AppUtils.unscramble("istc_nusiod"),
                        AppUtils.unscramble(if (item.sort > 0) "1" else "0")
                    )
                    Logs.Defaults.flush(eventBuilder, false, 3)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        resumeTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Stay time since the last onResume, in milliseconds, sent together with the current list
        // type.
        val stayTime = System.currentTimeMillis() - resumeTime
        val eventBuilder = EventBuilder(AppUtils.unscramble("panilmleow__ict"))
        eventBuilder.putParam(AppUtils.unscramble("omie_tn"), stayTime)
        eventBuilder.putParam(AppUtils.unscramble("from"), listType.name)
        Logs.Defaults.flush(eventBuilder, false, 3)
    }


    /**
     * 显示fragment的时候处理逻辑
     */
    override fun onVisible() {
        super.onVisible()
        // Item staggering is off until onShown. The stamp here starts the timeout measured in
        // onShown.
        getAdapter().setStaggerEnabled(false)
        visibleStartTime = System.currentTimeMillis()
    }

    /**
     * 显示fragment，并且可被用户见到的时候处理逻辑
     */
    override fun onShown() {
        super.onShown()
        getAdapter().setStaggerEnabled(true)
        trackTabEvent()
        // The two-string report: an action and its source (reportFromEvent).
        EventReporter.reportFromEvent(AppUtils.unscramble("show"), AppUtils.unscramble("dlutfae"))
        // PageShownEvent is posted only when PermissionDialogs.isAndroid12OrAbove returns true.
        if (PermissionDialogs.isAndroid12OrAbove()) {
            EventBus.post(PageShownEvent())
        }

        // 如果当前显示时长大于刷新时长
        val stayTimeLength = System.currentTimeMillis() - visibleStartTime
        val logger = Logger2
        val logMsg =
            AppUtils.unscramble("oiIvVerin: nelbtlsa") + stayTimeLength + AppUtils.unscramble(",siimiTLb:s eVtleam") + visibleStartTime +
                    AppUtils.unscramble(",fIvmRha:er niseeretTml") + refreshTimeout
        logger.d(AppUtils.unscramble("IFegmetganarm"), logMsg)
        // Example: with a 60000 ms timeout and onShown 90000 ms after onVisible, 90000 > 60000
        // reloads page 1 and resets the stamp. A second onShown before onVisible is skipped.
        if (stayTimeLength > refreshTimeout && visibleStartTime >= 0) {
            visibleStartTime = -1
            logger.d(AppUtils.unscramble("IFegmetganarm"), AppUtils.unscramble("oirdVeaiec nolblisP"))
            pageNumber = 0
            loadPage(true)
        }
        CallStats.reportList(
            PageType.PHOTO_WALL.value,
            (if (CommonHelpers.isAnonymousUser()) TabType.ANCHOR_PHOTO_TAB else TabType.PHOTO_TAB).value,
            SceneType.PHOTO_WALL.value, AppUtils.unscramble("")
        )
    }

    /**
     * Coroutine body that waits 10 seconds for each tip and then requests the tips again. Three
     * tips wait 30000 ms, and an empty list reloads at once.
     */
    class PunishTipCoroutine(
        private val tips: ArrayList<AnchorPunishTip>,
        private val owner: RandomMatchListFragment
    ) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            delay(tips.size * 1000L * 10)
            owner.viewModel.loadPunishTips()
        }
    }

    /**
     * Clears adapter headers, removes the header decoration, and removes then re-adds the spacing
     * decoration so that the grid keeps exactly one copy.
     */
    fun refreshDecorations() {
        getAdapter().removeAllHeaderView()
        headerDecoration?.let {
            recyclerView?.removeItemDecoration(it)
        }
        spacingDecoration?.let {
            recyclerView?.removeItemDecoration(it)
            recyclerView?.addItemDecoration(it)
        }
    }

    fun trackTabEvent() {
        var eventName = AppUtils.unscramble("")
        // Compared with the literals "all" and "new". Any other key leaves the name empty, and no
        // event is logged.
        if (tabKey == "all") {
            eventName = AppUtils.unscramble("pdveehcas_moi_rn_gedtcmorwoaoiecsn_")
        } else if (tabKey == "new") {
            eventName = AppUtils.unscramble("pdveotgcnwoi__aehewirnsos_c_a")
        }
        if (eventName.isNotEmpty()) {
            Logs.Defaults.flush(EventBuilder(eventName), false, 3)
        }
    }

    /**
     * 回收资源
     */
    override fun onDestroy() {
        // Cancelling and removing listeners before super.onDestroy stops the animator from writing
        // alpha to the activity root after the fragment is gone.
        fadeAnimator.cancel()
        fadeAnimator.removeAllUpdateListeners()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    /**
     * Stateless supplier of the grid item layout id. One shared instance serves layoutIdLazy.
     */
    class LayoutIdSupplier private constructor() : Function0<Int> {
        override fun invoke(): Int = R.layout.m2d
        companion object {
            val INSTANCE = LayoutIdSupplier()
        }
    }
}
