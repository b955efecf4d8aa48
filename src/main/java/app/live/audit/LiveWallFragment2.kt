/*
 * Shows a two-column grid of live users, fills it from a LiveRoomViewModel and reports which cards
 * are seen on screen. initView gets the fragment-scoped ViewModel and, the first time only, picks
 * list and status sources from the page-source argument and starts the load and observe tasks.
 * initData builds the grid, adapter, empty view, banner and theme tabs. initObserver then turns
 * the ViewModel's wall, banner and lock streams into adapter updates. Exposure tracking shares one
 * holder of pending and reported RoomEvent sets: collectVisibleItems refills it when the page is
 * visible or the grid stops scrolling, and onUserPicLoadSuc moves entries from pending to
 * reported. EventBus subscribers on the main thread trigger reloads or header changes.
 */
package app.live.audit

import app.support.CommonHelpers
import app.live.content.LiveUserAdapter
import app.live.content.LiveWallAdapter
import app.live.content.TabAdapter
import app.analytics2.EventBuilder
import android.animation.ObjectAnimator
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.events5.Subscribe as BindEventBus
import app.chat.filter.BaseFragment
import bundles.BundleHelper
import bus.EventFlows
import bus.WallRefreshEvent
import app.dialog2.NoOpClickListener2
import com.normetra.app.live.R
import com.normetra.app.live.internal.widget.RechargeToUnlockMaskLiveView
import com.normetra.app.live.lib_commons.model.LiveThemeSubTab
import com.normetra.app.live.lib_commons.model.LiveWallItemInfo
import com.normetra.app.live.lib_commons.model.RefreshInfo
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.lib_commons.widget.ViewPager2Recyclerview
import com.normetra.app.live.lib_commons.widget.list.WrapGridLayoutManager
import com.normetra.app.live.msg.nimsdk.customcmd.PaySuccessCmd
import app.common.Dimens
import app.storage.KvStore
import app.live.dispatch.ClickDispatcher
import org.greenrobot.eventbus.Subscribe as OnEvent
import events.ChatMessage
import app.call.state.LiveRoomFlagEvent
import events.ProfileEvent
import app.call.state.TimedRecord
import app.call.state.UserEntry
import events.UserOnlineStatusInfo
import app.room.RoomEvent
import helpers.LogFormat
import helpers.ScopeUtils
import app.prefs2.JsonUtil
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.LogBuilder
import match.RandomMatchManager
import org.greenrobot.eventbus.ThreadMode
import outline.EventParams
import app.diagnostics.RankType
import analytics.CallStats
import stats.ListName
import analytics.PageKind
import analytics.TabType
import app.events4.EventReporter
import app.log.Logs
import app.util3.AppConfig
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ViewClicks
import app.ui2.ViewHelper
import app.live.upload.BlockListViewModel
import app.live.upload.LiveEvent
import app.live.upload.LiveRoomViewModel
import wallvm.LoadWallTask
import wallvm.ObserveStateTask
import app.live.upload.RefreshState
import app.live.upload.RoomParams

@BindEventBus
class LiveWallFragment2 : BaseFragment() {

    /**
     * These view references stay null until initView finds them in contentView, so later code
     * reaches them through safe calls or local null checks.
     */
    var headerLayout: ConstraintLayout? = null
    var lockIcon: ImageView? = null
    var wallRecycler: ViewPager2Recyclerview? = null
    var contentFrame: FrameLayout? = null
    var tabRecycler: RecyclerView? = null

    /**
     * Set only when loadThemeTabs builds the tab row. onVisible reads its selected tag and falls
     * back to the tab argument while it is null.
     */
    var tabAdapter: TabAdapter? = null

    /**
     * The wallState collector compares lastRefreshInfo by identity (!==), so re-emitting the same
     * RefreshInfo instance does not rebuild the list. lastNoticeText holds the last logged error
     * and is reset whenever a new RefreshInfo arrives.
     */
    var lastRefreshInfo: RefreshInfo<UserInfo>? = null
    var lastNoticeText: String? = null

    var pageLoader: LiveToolboxSwitchType? = null
    /**
     * onScrolled updates this from the grid's last visible position. When scrolling stops it is
     * compared with the adapter's item count to detect the end of the list.
     */
    var lastVisiblePosition = 0
    /**
     * True between onVisible and onInvisible. collectVisibleItems does nothing while it is false.
     */
    var isPageActive = false
    /**
     * Set in onResume. onPause subtracts it from the current time to get the stay duration.
     */
    var resumeTimeMillis = 0L

    /**
     * Assigned in initView. The scroll listener, loadWall, the event handlers and initObserver all
     * use it, so initView must run before any of them, or a lateinit access exception is thrown.
     */
    lateinit var viewModel: LiveRoomViewModel
    lateinit var profileViewModel: BlockListViewModel

    var refreshLayout: SwipeRefreshLayout? = null
    var bannerContainer: LinearLayout? = null

    /**
     * Only its name is used, as a value in the event sent from onPause.
     */
    val sourceType: RankType = RankType.Live
    /**
     * Read once when the fragment is built. It decides banner visibility, whether the lock flow is
     * observed and which tab type goes into page-view reports.
     */
    val useAnchorTab: Boolean = CommonHelpers.isAnchor()

    /**
     * Depends on the arguments Bundle, so it must not be read before newInstance has set the
     * arguments.
     */
    val followPageLazy = lazy { pageSource() == "follow_page" }
    /**
     * One adapter instance, built with the follow-page flag. The exposure holder, preloader, data
     * binder and profile handler all wrap this same instance.
     */
    val wallAdapterLazy = lazy { LiveWallAdapter(this, isFollowPage()) }
    /**
     * Each argument is read with the same literal that newInstance uses when it fills the Bundle.
     * Title and page tag fall back to unscramble("") when the key is missing.
     */
    val pageSourceLazy = lazy { arguments?.getString(AppUtils.unscramble("lwtvli__epelya")) }
    val pageTitleLazy = lazy { arguments?.getString(AppUtils.unscramble("p_rgaamta")) ?: AppUtils.unscramble("") }
    val pageTagLazy = lazy { arguments?.getString(AppUtils.unscramble("p_rdiamua")) ?: AppUtils.unscramble("") }
    /**
     * Any?.toString() on a missing argument returns the four-character text "null", not null. NONE
     * thread safety assumes these are only touched on the main thread.
     */
    val tabTagLazy = lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(AppUtils.unscramble("fritet_gla")).toString() }
    val extraTagLazy = lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(AppUtils.unscramble("myedTeop")).toString() }
    val wallStateLazy = lazy { LiveWallFragment2Holder(wallAdapter()) }
    /**
     * Holds a pending flag. onAppMainEvent clears the flag and refreshes only if it was set.
     */
    val hostLazy = lazy { DeferredRefresh(this) }
    /**
     * Caches the banner's show and hide animators. The scroll listener creates them on first use,
     * and onDestroy cancels them.
     */
    val animatorLazy = lazy { AnimatorHolder() }
    val profileTabLazy = lazy { PublishRequest(wallAdapter()) }
    /**
     * Captures the activity at first access, which is the updateLock call in initView. The
     * supplier objects wrap this fragment, and later code reaches the views through the
     * controller's context, root, refresh, banner and lock-icon providers.
     */
    val headerControllerLazy = lazy {
        LiveWallHeaderController(
            activity,
            ContextSupplier(this),
            HeaderSupplier(this),
            RefreshSupplier(this),
            BannerSupplier(this),
            LockIconSupplier(this),
            WallListSupplier(this),
            LifecycleSupplier(this),
        )
    }
    val preloaderLazy = lazy { WallPreloader(wallAdapter(), isFollowPage()) }
    /**
     * Binds item lists into the adapter and keeps a pendingData slot, which onVisible pushes into
     * the adapter and then clears.
     */
    val wallViewModelLazy = lazy { WallDataBinder(wallAdapter(), OnWallBoundAction(this), OnWallEmptyAction(this)) }

    /**
     * Drives three things: end-of-list loading, exposure re-collection when scrolling stops, and
     * sliding the bottom banner out while dragging and back in at rest.
     */
    val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            LogFormat.logScrollState(
                "ooaa tnlCdactetlnSSnSgrwhee=te",
                StringBuilder(),
                newState,
                Logger2,
                AppUtils.unscramble("xiatvm-gLnrFeseh"),
            )
            // Reached the last item: load the next page
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == wallAdapter().itemCount) {
                // Fires only when no swipe refresh is in progress and this is not the follow page.
                // For example, with 20 items and lastVisiblePosition 19, 19 + 1 == 20 and
                // LiveEvent.Failed is sent with the host state. On the follow page this branch
                // never sends anything.
                val refresh = refreshLayout
                if (refresh != null && !refresh.isRefreshing && !isFollowPage()) {
                    viewModel.onEvent(LiveEvent.Failed(getHostState()))
                }
            }
            // Every stop reports a "slide" event tagged with pageTag() and rebuilds the
            // visible-exposure sets.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                EventReporter.report(
                    AppUtils.unscramble("sldei"), null, null, null, null, null, null, null, null, null,
                    pageTag(), null, null, 28670,
                )
                collectVisibleItems()
            }
            val v = animatorLazy.value
            // The animation part stops here when the banner is missing or not shown, so the banner
            // only moves on pages where initData showed it.
            val banner = bannerContainer ?: return
            if (!banner.isShown) return
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    // Each animator is created once and reused. Show runs from a 200dp offset to 0
                    // over 400ms, and hide runs the reverse.
                    if (v.showAnimator == null) {
                        v.showAnimator = ObjectAnimator.ofFloat(
                            banner,
                            AppUtils.unscramble("tlnsYtnaaori"),
                            Dimens.dpF(200f),
                            0f,
                        ).setDuration(400L)
                    }
                    // A running animator is cancelled first, so start() always replays from its
                    // start value instead of being ignored mid-run.
                    if (v.showAnimator?.isRunning == true) v.showAnimator?.cancel()
                    v.showAnimator?.start()
                }

                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    if (v.hideAnimator == null) {
                        v.hideAnimator = ObjectAnimator.ofFloat(
                            banner,
                            AppUtils.unscramble("tlnsYtnaaori"),
                            0f,
                            Dimens.dpF(200f),
                        ).setDuration(400L)
                    }
                    if (v.hideAnimator?.isRunning == true) v.hideAnimator?.cancel()
                    v.hideAnimator?.start()
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // A hard cast. It relies on the WrapGridLayoutManager set in initData being a
            // GridLayoutManager, and any other layout manager would throw ClassCastException.
            val lm = recyclerView.layoutManager as GridLayoutManager
            lastVisiblePosition = lm.findLastVisibleItemPosition()
        }
    }

    fun headerController(): LiveWallHeaderController =
        headerControllerLazy.value

    fun isFollowPage(): Boolean {
        return followPageLazy.value
    }

    /**
     * Pulls the refresh layout up 12dp under a visible tab row and resets the margin to 0
     * otherwise. Nothing happens if refreshLayout is missing or its params are not
     * ConstraintLayout params. Reassigning layoutParams requests a relayout.
     */
    fun setHeaderTopMargin(hasTab: Boolean) {
        val params = refreshLayout?.layoutParams as? ConstraintLayout.LayoutParams ?: return
        params.topMargin = if (hasTab) Dimens.dp(-12).toInt() else 0
        refreshLayout?.layoutParams = params
    }

    /**
     * Splits the completely visible cards into already reported, reported now and pending. Cards
     * already in reportedItems stay there with no new report. Cards marked true in
     * LiveUserAdapter.cache are reported at once and kept. All others wait in pendingItems for
     * onUserPicLoadSuc. Both sets are replaced wholesale, so a card scrolled out of view is
     * forgotten and is classified again when it comes back.
     */
    fun collectVisibleItems() {
        val holder: LiveWallFragment2Holder = wallStateLazy.value
        val isActive: Boolean = isPageActive
        val recycler: RecyclerView? = wallRecycler
        val pageTag: String = pageTag()
        val z: Boolean = isFollowPage()
        if (isActive) {
            val layoutManager = recycler?.layoutManager as? GridLayoutManager
            if (layoutManager != null) {
                val firstVisible: Int = layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastVisible: Int = layoutManager.findLastCompletelyVisibleItemPosition()
                val newVisible: MutableSet<RoomEvent> = LinkedHashSet()
                val existingVisible: MutableSet<RoomEvent> = LinkedHashSet()
                if (firstVisible <= lastVisible) {
                    for (i: Int in firstVisible..lastVisible) {
                        val item: LiveWallItemInfo? = holder.adapter.getItem(i) as LiveWallItemInfo?
                        val userId: String? = item?.userInfo?.uid
                        val avatarUrl: String? = item?.userInfo?.imageWallPicUrl
                        // Cards without a uid or wall picture URL go into neither set.
                        if (!userId.isNullOrEmpty() && !avatarUrl.isNullOrEmpty()) {
                            val userInfo = item!!.userInfo
                            val roomEvent: RoomEvent = RoomEvent(
                                userId,
                                avatarUrl,
                                userInfo.liveGameInfo?.id,
                                userInfo.roomType,
                                userInfo.operationTag?.operTag ?: AppUtils.unscramble(""),
                                roomId = userInfo.reqId,
                                extra = userInfo.liveId ?: AppUtils.unscramble(""),
                            )
                            when {
                                // Membership is tested with RoomEvent equality on the fields built
                                // just above.
                                holder.reportedItems.contains(roomEvent) -> {
                                    existingVisible.add(roomEvent)
                                }

                                LiveUserAdapter.cache[roomEvent] == true -> {
                                    existingVisible.add(roomEvent)
                                    EventReporter.report(
                                        AppUtils.unscramble("isewot_hm"),
                                        roomEvent.scene,
                                        roomEvent.roomTag,
                                        null,
                                        roomEvent.level.toString(),
                                        AppUtils.unscramble("Live"),
                                        AppUtils.unscramble(if (z) "fwolol" else "llvtsi_ie"),
                                        roomEvent.label ?: AppUtils.unscramble(""),
                                        roomEvent.banner ?: AppUtils.unscramble(""),
                                        roomEvent.sort.toString(),
                                        pageTag,
                                        roomEvent.roomId,
                                        null,
                                        16968,
                                    )
                                }

                                else -> {
                                    newVisible.add(roomEvent)
                                }
                            }
                        }
                    }
                }
                // A page with no GridLayoutManager leaves the previous sets untouched, because
                // this assignment is skipped.
                holder.pendingItems = newVisible
                holder.reportedItems = existingVisible
            }
        }
    }

    /**
     * The flag is passed through to LiveEvent.Updated with the host state. A tab switch passes
     * true, and every other reload in this class passes false.
     */
    fun loadWall(z: Boolean) {
        viewModel.onEvent(LiveEvent.Updated(getHostState(), z))
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun followUpdate(c0: ChatMessage) {
        // The ChatMessage and UserEntry subscribers both send LiveEvent.Idle, and only on the
        // follow page. Other pages ignore these events.
        if (isFollowPage()) {
            viewModel.onEvent(LiveEvent.Idle)
        }
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun imgWallRefreshEvent(o: WallRefreshEvent) {
        // Only a WallRefreshEvent whose resId is R.string.s5i reloads the wall.
        if (o.resId == R.string.s5i) {
            loadWall(false)
        }
    }

    override fun statusBarMode(): Int {
        return 0
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun liveFollowUpdate(js: UserEntry) {
        if (isFollowPage()) {
            viewModel.onEvent(LiveEvent.Idle)
        }
    }

    override fun initView() {
        val root = contentView
        if (root != null) {
            refreshLayout = root.findViewById(R.id.iws)
            wallRecycler = root.findViewById(R.id.iup)
            bannerContainer = root.findViewById(R.id.knv)

            headerLayout = root.findViewById(R.id.i_9)
            lockIcon = root.findViewById(R.id.ivLock)
            contentFrame = root.findViewById(R.id.i9p)
            tabRecycler = root.findViewById(R.id.i_7)
        }

        // ViewModelProvider(this) scopes the ViewModel to this fragment, so it outlives view
        // recreation. The initialized flag makes the source selection and both launches happen
        // once per ViewModel instance.
        val vm = ViewModelProvider(this).get(LiveRoomViewModel::class.java)
        viewModel = vm
        val source = pageSource()
        val params = RoomParams(
            source,
            pageTitleLazy.value,
            pageTagLazy.value,
            tabTagLazy.value,
        )
        if (!vm.initialized) {
            vm.params = params
            vm.initialized = true
            val repository = vm.repository
            // The page source picks the list and status sources
            val listData = when (source) {
                // The fourth source reads the ViewModel's own list and status instead of the
                // repository. Any unrecognised or null source uses the main list and status.
                AppUtils.unscramble("ltaep_e_ggvai") -> repository.sideList()
                AppUtils.unscramble("lp_irgaey_etavp") -> repository.extraList()
                AppUtils.unscramble("fwe_lgaoopl") -> repository.mainList()
                AppUtils.unscramble("lv_idgieo_eeavp") -> vm.ownList
                else -> repository.mainList()
            }
            val statusData = when (source) {
                AppUtils.unscramble("ltaep_e_ggvai") -> repository.sideStatus()
                AppUtils.unscramble("lp_irgaey_etavp") -> repository.extraStatus()
                AppUtils.unscramble("fwe_lgaoopl") -> repository.mainStatus()
                AppUtils.unscramble("lv_idgieo_eeavp") -> vm.ownStatus
                else -> repository.mainStatus()
            }
            statusData.jY(AppUtils.unscramble(""))
            // Both tasks run in viewModelScope, so they keep running across fragment view
            // recreation and stop when the ViewModel is cleared.
            vm.viewModelScope.launch(block = LoadWallTask(listData, vm, params, null))
            vm.viewModelScope.launch(block = ObserveStateTask(statusData, vm, null))
        }

        profileViewModel = ViewModelProvider(this).get(BlockListViewModel::class.java)
        pageLoader = LiveToolboxSwitchType(
            this,
            wallAdapter(),
            viewModel,
            pageSource(),
            isFollowPage(),
            pageTag(),
        )

        // 标题 padding 处理
        if (pageTitleLazy.value.isNotEmpty()) {
            // Clears the grid's padding on all four sides when a page title argument is present.
            wallRecycler?.setPadding(0, 0, 0, 0)
        }

        // Sets the starting lock state. Later changes come from AppConfig.lockedFlow in
        // initObserver and from paySuccess.
        headerController().updateLock(AppConfig.isLocked())
    }

    override fun initData() {
        if (isFollowPage()) {
            // The follow page pushes its header below the status bar plus 40dp.
            headerLayout?.setPadding(
                0,
                statusBarHeight() + Dimens.dp(40).toInt(),
                0,
                0
            )
        }
        // Two spans, vertical. The scroll listener and collectVisibleItems depend on this being a
        // GridLayoutManager.
        wallRecycler?.layoutManager = WrapGridLayoutManager(
            context,
            2,
            RecyclerView.VERTICAL,
            true,
            false
        )

        // The page tag is set before the adapter is attached, so bound items already carry it.
        wallAdapter().pageTag = pageTag()
        wallRecycler?.setAdapter(wallAdapter())
        // Without an item animator, full rebinds from the data binder do not animate.
        wallRecycler?.setItemAnimator(null)

        val view: View = layoutInflater.inflate(R.layout.m4m, null)
        view.findViewById<TextView>(R.id.if5).setText(AppResources.getString(R.string.tl5))
        wallAdapter().setEmptyView(view)

        // The banner is shown only on the "live_party_page" source for users who are not anchors.
        // On every other page it stays hidden, and the scroll listener leaves it alone.
        if (pageSource() == "live_party_page" && !useAnchorTab) {
            ViewHelper.show(bannerContainer)
        } else {
            ViewHelper.hide(bannerContainer)
        }

        loadThemeTabs()
    }

    override fun getLayoutId(): Int {
        return R.layout.owi
    }

    override fun initListener() {
        val banner = bannerContainer
        if (banner != null) {
            ViewClicks.onClick(banner, BannerClickAction(this))
        }
        // Swipe-to-refresh and item clicks use the same ClickDispatcher type, told apart by the
        // integer given with the fragment.
        refreshLayout?.setOnRefreshListener(ClickDispatcher(this, 2))
        wallAdapter().setOnItemClickListener(ClickDispatcher(this, 6))
        wallRecycler?.addOnScrollListener(scrollListener)
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onAppMainEvent(r: LiveRoomFlagEvent) {
        // Only type 16386 carrying an Int payload is handled. Any other type or a non-Int payload
        // returns here.
        if (r.type != 16386) return
        val type: Int = r.data as? Int ?: return
        if (type == 5003 && pageSource() == "live_party_page") {
            val mVar: DeferredRefresh = hostLazy.value
            LogBuilder.appendFlag(
                StringBuilder().append(AppUtils.unscramble("ouesRtsaRtseiSnPolremseqis=ntrUit ursse")),
                mVar.pending,
                AppUtils.unscramble("LarailSrPrWtleytteav"),
            )
            // The flag is cleared before refresh(true), so a refresh that was held back runs once
            // for each later 5003 event on the party page.
            if (mVar.pending) {
                mVar.pending = false
                mVar.refresh(true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading animatorLazy.value here creates an empty holder if the listener never ran, so
        // the two cancels are then no-ops.
        val holder = animatorLazy.value
        holder.showAnimator?.cancel()
        holder.hideAnimator?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Time since the last onResume. For example, resumed at 10,000ms and paused at 13,500ms
        // gives 3,500ms.
        val stayDuration: Long = System.currentTimeMillis() - resumeTimeMillis
        val event: EventBuilder = EventBuilder(AppUtils.unscramble("lwvvli__weelia"))
        event.put(
            EventParams.chain("oeninl", event, AppUtils.unscramble("scuia_tnbo"), "fwolol"),
            isFollowPage().toString(),
        )
        event.put(
            app.live.dispatch.DiagnosticsInitializer.putLongAndDecode(stayDuration, event, AppUtils.unscramble("omie_tn"), "from"),
            sourceType.name,
        )
        event.put(AppUtils.unscramble("mtdepo_ye"), pageTag())
        Logs.flush(event, false, 3)
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onProfileEvent(t: ProfileEvent) {
        val mVar: PublishRequest = profileTabLazy.value
        val nz: () -> Unit = { loadWall(false) }
        // For types 12290 and 12291, every card whose uid matches is collected first and then
        // removed in one removeAll. This avoids changing the list during the loop and calls
        // notifyDataSetChanged once. A reload follows whether or not anything was removed. Other
        // types are ignored.
        when (t.type) {
            12290, 12291 -> {
                val list = mVar.adapter.data
                val filtered = ArrayList<LiveWallItemInfo>()
                for (item in list) {
                    if (item.userInfo.uid == t.uid) {
                        filtered.add(item)
                    }
                }
                if (filtered.isNotEmpty()) {
                    list.removeAll(filtered)
                    mVar.adapter.notifyDataSetChanged()
                    Logger2.d(AppUtils.unscramble("dob-lkqc"), AppUtils.unscramble("IFee rtve mmengomagra") + t.uid)
                }
                nz.invoke()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        resumeTimeMillis = System.currentTimeMillis()
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onUserPicLoadSuc(o5: TimedRecord) {
        val state: LiveWallFragment2Holder = wallStateLazy.value
        val isVisible: Boolean = isUserVisible
        val recycler: RecyclerView? = wallRecycler
        val pageTag: String = pageTag()
        val z: Boolean = isFollowPage()
        // Requires a "live" record, a visible page and an idle grid (scrollState 0 is
        // SCROLL_STATE_IDLE). Records arriving during a scroll are dropped, and the card stays
        // pending until a later record matches.
        if (o5.description != "live" || !isVisible || recycler == null || recycler.scrollState != 0) return
        // The first pending card whose scene and roomTag equal the record's title and subtitle
        // moves to reportedItems, so it is reported once. This report sends null for the label,
        // unlike the cached path in collectVisibleItems.
        val matchingItem: RoomEvent = state.pendingItems.find {
            it.scene == o5.title && it.roomTag == o5.subtitle
        } ?: return
        state.pendingItems.remove(matchingItem)
        state.reportedItems.add(matchingItem)
        EventReporter.report(
            AppUtils.unscramble("isewot_hm"),
            matchingItem.scene,
            matchingItem.roomTag,
            null,
            matchingItem.level.toString(),
            AppUtils.unscramble("Live"),
            AppUtils.unscramble(if (z) "fwolol" else "llvtsi_ie"),
            null,
            matchingItem.banner ?: AppUtils.unscramble(""),
            matchingItem.sort.toString(),
            pageTag,
            matchingItem.roomId,
            null,
            17224,
        )
    }

    override fun isLazyLoad(): Boolean {
        return true
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun paySuccess(cmd: PaySuccessCmd) {
        // A successful payment unlocks the header directly, without waiting for lockedFlow.
        headerController().updateLock(false)
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun randomMatchEvent(uz1: UserOnlineStatusInfo) {
        // Runs in lifecycleScope, so the sync is cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            RandomMatchManager.sync()
        }
    }

    fun getHostState(): RefreshState? {
        // Returns null when the parent fragment is not a LiveWallFragment2Host, and the ViewModel
        // events then carry no tab information.
        val host = parentFragment as? LiveWallFragment2Host ?: return null
        return RefreshState(host.tabType, host.tabTitle, host.tabPosition)
    }

    override fun onInvisible() {
        super.onInvisible()
        // Stops exposure collection and tells the ViewModel the page is hidden. The lock icon's
        // bitmap is cleared only while the activity is at least RESUMED.
        isPageActive = false
        viewModel.onEvent(LiveEvent.VisibilityChanged(null, false))
        headerController().let { controller ->
            val isResumed = controller.activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true
            val imgView = controller.lockIconProvider()
            if (imgView?.drawable is BitmapDrawable && isResumed) {
                controller.lockIconProvider()?.setImageDrawable(null)
            }
        }
    }

    override fun initObserver() {
        Logger2.log(
            AppUtils.unscramble("xiatvm-gLnrFeseh"),
            AppUtils.unscramble("dbeDly-brie evqr tapv=asotTae") + pageSource()
        )

        kotlin.jvm.internal.kg_2.pX(this)?.launch {
            // collectLatest cancels the handling of one state when a newer state arrives.
            viewModel.wallState.collectLatest { state ->
                refreshLayout?.isRefreshing = state.isRefreshing
                val info = state.refreshInfo
                if (info != null && lastRefreshInfo !== info) {
                    lastRefreshInfo = info
                    lastNoticeText = null
                    // A RefreshInfo that is not refreshing and has an empty or null list changes
                    // nothing, so an empty next page leaves the grid as it is.
                    if (info.isRefreshing || !info.list.isNullOrEmpty()) {
                        val users: List<UserInfo> = info.list ?: emptyList()
                        // One extra slot of capacity is reserved for the operation card.
                        val items = ArrayList<LiveWallItemInfo>(users.size + 1)
                        for (user in users) {
                            items.add(LiveWallItemInfo(false, user))
                        }
                        // Operation slot inserted at its 1-based position
                        val pos = info.pos
                        // Example: with 10 users and index 3, the slot is inserted at list index 2
                        // and shows third. With index 10 it goes to index 9, before the last user.
                        // With index 15 (more than 10) it is appended. An index of 0 or less, or
                        // an empty page, adds no slot.
                        if (pos != null && users.isNotEmpty() && pos.index > 0) {
                            val slot = LiveWallItemInfo(false)
                            slot.operationPos = pos
                            if (items.size < pos.index) {
                                items.add(slot)
                            } else {
                                items.add(pos.index - 1, slot)
                            }
                        }
                        // A refresh replaces the whole list through the binder and then launches
                        // RefreshFinishedTask. A page arriving while the adapter holds more than 4
                        // items is appended. With 4 or fewer, CMS banner cards are dropped and the
                        // rest is rebound with the new page. For example, 1 banner card plus a
                        // page of 6 users becomes 6 cards.
                        if (info.isRefreshing) {
                            wallViewModelLazy.value.bind(items, AppConfig.lockedFlow.value, isUserVisible)
                            lifecycleScope.launch(block = RefreshFinishedTask(this@LiveWallFragment2, null))
                        } else if (wallAdapter().data.size > 4) {
                            wallAdapter().addAll(items)
                        } else {
                            val kept = ArrayList<LiveWallItemInfo>()
                            for (item in wallAdapter().data) {
                                if (!item.isCmsBanner) {
                                    kept.add(item)
                                }
                            }
                            val merged = ArrayList<LiveWallItemInfo>(kept)
                            merged.addAll(items)
                            wallViewModelLazy.value.bind(merged, AppConfig.lockedFlow.value, isUserVisible)
                        }
                    }
                }
                val error = state.errorMessage
                // Each distinct non-empty error is logged once. Because a new RefreshInfo resets
                // lastNoticeText, the same message can be logged again after it.
                if (error != null && error.isNotEmpty() && error != lastNoticeText) {
                    lastNoticeText = error
                    Logger2.e(AppUtils.unscramble("xiatvm-gLnrFeseh"), AppUtils.unscramble("dbotra rer- q") + error)
                }
            }
        }

        kotlin.jvm.internal.kg_2.pX(this)?.launch {
            viewModel.bannerState.collectLatest { bannerState ->
                val banners = bannerState?.banners
                // Non-empty banners go to the adapter's banner holder. When there are none and the
                // adapter's only card is a CMS banner, the list is cleared to empty.
                if (banners != null && !banners.isEmpty()) {
                    wallAdapter().bannerHolder?.setBanners(banners)
                } else if (wallAdapter().data.size == 1) {
                    val first = wallAdapter().data.firstOrNull()
                    if (first != null && first.isCmsBanner) {
                        wallAdapter().setNewData(null)
                        Logger2.d(AppUtils.unscramble("xiatvm-gLnrFeseh"), AppUtils.unscramble("retnmmaoyrpebe  evn"))
                    }
                }
            }
        }

        // Any block result reloads the wall.
        profileViewModel.blockResult.observe(this) {
            loadWall(false)
        }

        // Only users who are not anchors observe the lock. While locked, swipe refresh is disabled
        // and one unlock mask with id R.id.i_g is added, and the lookup by id stops duplicates.
        // When unlocked, the mask is removed.
        if (!useAnchorTab) {
            kotlin.jvm.internal.kg_2.pX(this)?.launch {
                AppConfig.lockedFlow.collectLatest { locked ->
                    headerController().let { controller ->
                        val ctx = controller.contextProvider() ?: return@let
                        val frame = controller.rootProvider() ?: return@let
                        val tabRow = controller.refreshProvider()
                        tabRow?.isEnabled = !locked
                        var mask = frame.findViewById<View>(R.id.i_g)
                        if (locked && mask == null) {
                            mask = RechargeToUnlockMaskLiveView(ctx, null).apply {
                                id = R.id.i_g
                                setOnLockClickListener(ForwardInvokeAction(controller))
                                frame.addView(
                                    this,
                                    ConstraintLayout.LayoutParams(-1, -2).apply {
                                        n7 = 0
                                        sc = 0
                                        kg = 0
                                        bottomMargin = Dimens.dpInt(60)
                                    },
                                )
                            }
                        } else if (mask != null) {
                            frame.removeView(mask)
                        }
                    }
                    // Runs even when a provider returned null, since return@let only leaves the
                    // let block. The current cards are rebound with the new lock value.
                    wallViewModelLazy.value.bind(wallAdapter().data, locked, isUserVisible)
                }
            }
        }

        headerController().let { controller ->
            controller.bannerProvider()?.setOnClickListener(NoOpClickListener2())
            controller.lockIconProvider()?.let {
                // Lock icon clicks are passed on to the header controller through
                // ClickForwardAction.
                ViewClicks.onClick(it, ClickForwardAction(controller))
            }
        }
        // One collector runs in the view-lifecycle scope and the wall-event collector in the
        // fragment's lifecycleScope, so they stop at different times.
        ScopeUtils.viewScope(viewLifecycleOwner).launch(block = LiveWallFragmentCollector(this, null))
        lifecycleScope.launch(block = WallEventCollector(EventFlows.wallEvents, null, this))
    }

    /**
     * The page tag comes from the extra-tag argument, not the tab tag, and is "null" text when
     * that argument is absent.
     */
    fun pageTag(): String {
        return extraTagLazy.value
    }

    /**
     * Turns exposure tracking back on and reports "show". It pushes data the binder parked in
     * pendingData, tells the ViewModel the page is visible, starts preloading and reports a page
     * view.
     */
    override fun onVisible() {
        super.onVisible()
        isPageActive = true
        collectVisibleItems()
        EventReporter.report(
            AppUtils.unscramble("show"), null, null, isFollowPage().toString(), null, null, null, null, null, null,
            pageTag(), null, null, 28662,
        )
        val binder = wallViewModelLazy.value
        val pending = binder.pendingData
        if (pending != null) {
            binder.adapter.setNewData(pending)
            binder.pendingData = null
            Logger2.log(binder.logTag, AppUtils.unscramble("c hfcseaerh"))
        }
        viewModel.onEvent(LiveEvent.VisibilityChanged(getHostState(), true))
        val preloader = preloaderLazy.value
        val scope = lifecycleScope
        // Cards passing NeedsPreloadFilter are mapped with their index by PreloadUrlMapper. The
        // preload task is launched only when the resulting list is non-empty.
        val mapped = preloader.adapter.data.asSequence()
            .withIndex()
            .filter(NeedsPreloadFilter)
            .map(PreloadUrlMapper)
        val preloadList = (if (mapped is rSV.fg) mapped.take() else rSV.vv_2(mapped)).toList()
        if (preloadList.isNotEmpty()) {
            scope.launch(rYo.O5_2.bD, block = PreloadTask(preloadList, preloader, null))
        }
        val pageName = (if (isFollowPage()) PageKind.LIVE_LIKE_WALL else PageKind.LIVE_WALL).key
        val tabName = (if (useAnchorTab) TabType.ANCHOR_LIVE_TAB else TabType.PHOTO_TAB).key
        val listName = (if (isFollowPage()) ListName.LIVE_LIKE_LIST else ListName.LIVE_WALL).key
        // The tag reported is the selected theme tab's tag name, or the tab argument when there is
        // no tab adapter.
        CallStats.reportPageView(pageName, tabName, listName, tabAdapter?.selectedParams()?.tagName ?: tabTagLazy.value)
    }

    fun wallAdapter(): LiveWallAdapter {
        return wallAdapterLazy.value
    }

    fun pageSource(): String? {
        return pageSourceLazy.value
    }

    fun loadThemeTabs() {
        // Theme tabs exist only on the "live_video_page" source and never on the follow page.
        // Otherwise the row is hidden and the top margin is reset.
        if (isFollowPage() || pageSource() != "live_video_page") {
            tabRecycler?.let { ViewHelper.hide(it) }
            setHeaderTopMargin(false)
            return
        }

        val subTabs = ArrayList<LiveThemeSubTab>()
        val jsonStr = KvStore.getString(AppUtils.unscramble("lsas_bi_tteilvb_u")) ?: AppUtils.unscramble("")
        // Malformed stored JSON is treated like an empty list, so the row is hidden instead of
        // failing.
        val result = runCatching {
            if (jsonStr.isNotEmpty()) {
                JsonUtil.parseList(LiveThemeSubTab::class.java, jsonStr)
            } else {
                emptyList()
            }
        }
        result.fold(
            onSuccess = { subTabs.addAll(it) },
            onFailure = {},
        )

        if (subTabs.isEmpty()) {
            tabRecycler?.let { ViewHelper.hide(it) }
            setHeaderTopMargin(false)
            return
        }

        tabRecycler?.let { ViewHelper.show(it) }
        setHeaderTopMargin(true)

        context?.let { ctx ->
            val adapter = TabAdapter(
                ctx,
                subTabs,
                false,
            ) { oldTab: LiveThemeSubTab, newTab: LiveThemeSubTab ->
                refreshLayout?.isRefreshing = false
                val tag = newTab.transParams?.tagName ?: AppUtils.unscramble("")
                val current = viewModel.params
                viewModel.params = if (current != null) {
                    RoomParams(current.pageSource, current.pageTitle, current.pageTag, tag)
                } else {
                    null
                }
                loadWall(true)
                if (this@LiveWallFragment2.isResumed) {
                    val sourceLabel = (if (CommonHelpers.isAnchor()) TabType.ANCHOR_LIVE_TAB else TabType.PHOTO_TAB).key
                    val wallList = ListName.LIVE_WALL
                    CallStats.reportTabClick(
                        sourceLabel,
                        wallList.key,
                        newTab.transParams?.tag ?: AppUtils.unscramble(""),
                        "${wallList.key}-${newTab.transParams?.tag ?: AppUtils.unscramble("")}",
                    )
                    CallStats.reportPageView(
                        (if (isFollowPage()) PageKind.LIVE_LIKE_WALL else PageKind.LIVE_WALL).key,
                        (if (useAnchorTab) TabType.ANCHOR_LIVE_TAB else TabType.PHOTO_TAB).key,
                        if (isFollowPage()) ListName.LIVE_LIKE_LIST.key else wallList.key,
                        tabAdapter?.selectedParams()?.tagName ?: tabTagLazy.value,
                    )
                }
            }

            tabAdapter = adapter
            tabRecycler?.adapter = adapter

            // The first tab's tag is written into the params at setup without a reload. The load
            // already started in initView uses the params it captured.
            val defaultTag = subTabs.firstOrNull()?.transParams?.tagName ?: AppUtils.unscramble("")
            val current = viewModel.params
            viewModel.params = if (current != null) {
                RoomParams(current.pageSource, current.pageTitle, current.pageTag, defaultTag)
            } else {
                null
            }
        }
    }

    companion object Factory {

        /**
         * Builds the arguments Bundle that the lazy readers at the top look up. Optional values
         * default to unscramble("").
         */
        fun newInstance(
            source: String?,
            title: String? = AppUtils.unscramble(""),
            tag: String? = AppUtils.unscramble(""),
            tabTag: String? = AppUtils.unscramble(""),
            extraTag: String? = AppUtils.unscramble("")
        ): LiveWallFragment2 {
            val args: Bundle = Bundle()
            BundleHelper.putPair("lwtvli__epelya", args, source, "p_rgaamta", title)
            BundleHelper.putPair("p_rdiamua", args, tag, "fritet_gla", tabTag)
            args.putString(AppUtils.unscramble("myedTeop"), extraTag)
            val fragment: LiveWallFragment2 = LiveWallFragment2()
            fragment.setArguments(args)
            return fragment
        }
    }
}
