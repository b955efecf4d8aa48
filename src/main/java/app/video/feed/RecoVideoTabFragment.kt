/*
 * Runs a vertically paged video feed inside a ViewPager2 and links it to the outer pager of the
 * nearest LiveTabFragment ancestor, if one exists. Loads start in RecoVideoSource.refresh and
 * return through its liveData into RefreshResultHandler. That handler either replaces the
 * adapter's entities after a refresh, or appends deduplicated items, holding them in pendingVideos
 * while the page is hidden. Tab show and hide, resume and pause, and MainTabSelectedEvent turn
 * adapter playback on or off and keep isVisibleToUser in step with the ErrorWrapper events posted.
 * A lazily built FakeCallStarter holds the loadJob that playVideoAt cancels and restarts and that
 * onTabHidden cancels.
 */
package app.video.feed

import kotlinx.coroutines.CoroutineScope
import app.text.FieldAppender

import V2.ErrorDispatcher

import fragments.HostActivity

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.PayFromParamModel
import com.normetra.app.live.lib_commons.model.RefreshInfo
import com.normetra.app.live.lib_commons.model.video.RecoVideoEntity
import com.normetra.app.live.lib_commons.widget.ViewPager2Container
import com.normetra.app.live.diagnostics.LiveEventHandler
import com.opensource.svgaplayer.SVGAImageView

import app.live.tabs.MainTabController

import app.live.content.VideoFeedAdapter

import app.live.upload.BlockListViewModel
import app.live.upload.RecoVideoSource
import app.live.upload.LiveHomeViewModel

import photowall.LiveTabFragment

import app.util3.Logger2
import app.util3.AppUtils
import app.util3.ViewClicks
import app.util3.ToastUtils
import app.util3.ActivityStack
import app.util3.TabType

import app.call.state.ChatMessage
import app.call.state.CallEndEvent
import app.call.state.PayFinishEvent
import app.call.state.CallStateEvent
import app.call.state.LiveRoomFlagEvent

import app.diagnostics.RankType

import app.home.EventHub
import app.home.MainTabSelectedEvent

import app.fakecall.FakeCallStarter
import app.fakecall2.TriggerFakeCallScene
import app.live.features.ErrorWrapper
import app.status.StatusCheckers
import apputil.EventFields
import analytics.CallStats
import app.track.TrackPage
import app.track.TrackScene
import app.track.TrackTab
import app.stats.EventReporter

import java.util.ArrayList

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

import org.koin.android.ext.android.get
import org.koin.core.component.get

import app.chat.filter.BaseFragment

import app.storage.KvStore
import app.storage.UiUtils

import app.analytics2.EventBuilder

import app.events5.Subscribe as BindEventBus
import app.events5.EventBus

import app.ui2.ViewHelper

import app.log.Logs

import app.di.ScopeWrapper

import app.fakecall.SessionController

/**
 * 视频TAB 主界面
 */
@BindEventBus
class RecoVideoTabFragment : BaseFragment() {

    companion object {
        /**
         * Lower bound that onTabHidden checks viewPager.currentItem against before it indexes into
         * the adapter's entities.
         */
        const val ZERO_INDEX = 0

        /** 构建埋点参数 */
        @JvmStatic
        fun buildReportParams(entity: RecoVideoEntity): EventBuilder {
            // The builder carries the entity's online-status name, uid and item id; onTabHidden
            // adds a status and the watch duration to it and then flushes it.
            val builder = EventBuilder(AppUtils.unscramble("ptig_av_oeebda"))
            builder.put(AppUtils.unscramble("arthaostsuc_n"), entity.getUserOnlineStatus().name)
            builder.put(AppUtils.unscramble("ttaueg_dri"), entity.uid)
            builder.put(AppUtils.unscramble("ii_demt"), entity.itemId)
            return builder
        }
    }

    /**
     * Rank type handed to VideoFeedAdapter when initViews creates it.
     */
    val tabType = RankType.VideoTab

    lateinit var viewPager: ViewPager2
    lateinit var viewPagerContainer: ViewPager2Container
    lateinit var emptyImage: ImageView
    lateinit var emptyText: TextView
    var emptyHint: TextView? = null
    lateinit var refreshLayout: SwipeRefreshLayout
    var adapter: VideoFeedAdapter? = null
    lateinit var feedViewModel: RecoVideoSource

    /**
     * Items that arrive while the page is not visible. onTabShown appends them to the adapter and
     * clears the list; a non-empty refresh result also clears them, because it replaces the whole
     * list.
     */
    val pendingVideos: ArrayList<RecoVideoEntity> = arrayListOf()
    /**
     * Set to true in onTabShown when the tab is selected, or in onMainTabSelectedEvent for this
     * tab while the page is visible. Each change is paired with an ErrorWrapper(4153, …) post.
     */
    var isVisibleToUser = false
    @JvmField
    var loadingLayout: RelativeLayout? = null
    @JvmField
    var svgaView: SVGAImageView? = null
    @JvmField
    var errorText: TextView? = null
    /**
     * onTabHidden subtracts this from the current time to get the watch time in milliseconds. For
     * example, shown at 10000 and hidden at 25500 gives "15500".
     */
    var lastShowTime: Long = System.currentTimeMillis()
    /**
     * Index that onTabShown passes to playVideoAt when the adapter has entities.
     */
    var playIndex = 0   // 播放索引

    // 是否锁定发现页
    var isDiscoverLocked = true
    // 所在tab是否被选择
    var isTabSelected = true

    /**
     * Built on first access. It takes the view lifecycle scope if a view exists at that moment,
     * otherwise the fragment's lifecycle scope, and keeps that scope afterwards. Its loadJob is
     * what cancelLoadJob manages.
     */
    val feedViewModelLazy = lazy {
        FakeCallStarter(
            viewLifecycleOwnerLiveData.value?.lifecycleScope ?: lifecycle.coroutineScope,
            get<ScopeWrapper>().get<SessionController>(),
            TriggerFakeCallScene.TRIGGER_FAKE_CALL_SECNE_VIDEO_STREAM,
            null
        )
    }

    // 共享视图模型
    val activityViewModelLazy = lazy { activity?.let { ViewModelProvider(it)[LiveHomeViewModel::class.java] } }
    /**
     * Assigned in initViews; observeViewModels reads it, so initViews must run first.
     */
    lateinit var configViewModel: BlockListViewModel

    override fun getLayoutId(): Int {
        return R.layout.oww
    }

    /**
     * Creates the adapter and the fragment-scoped ViewModels. bindViews and observeViewModels read
     * these fields, so this must run before them.
     */
    override fun initViews() {
        Logger2.d(AppUtils.unscramble("VTatamegonrFedbi"), AppUtils.unscramble("iatiDant"))

        // These optional views are looked up again in bindViews and are nullable, so a missing id
        // leaves them null.
        loadingLayout = rootView?.findViewById(R.id.jv8)
        svgaView = rootView?.findViewById(R.id.iwb)
        errorText = rootView?.findViewById(R.id.j_0)
        emptyHint = rootView?.findViewById(R.id.jc7)

        // Fragment-scoped ViewModels; activityViewModelLazy instead shares LiveHomeViewModel
        // with the activity and yields null while detached.
        feedViewModel = ViewModelProvider(this)[RecoVideoSource::class.java]

        // The adapter gets the same RecoVideoSource instance that this fragment observes.
        adapter = VideoFeedAdapter(
            requireContext(), tabType, feedViewModel
        ).apply {
            sourceInfo = AppUtils.getInstance()
        }

        // Each emission of its liveData triggers a refresh in observeViewModels.
        configViewModel = ViewModelProvider(this)[BlockListViewModel::class.java]
    }

    override fun bindViews() {
        // The required views are lateinit, so rootView must be non-null here. Otherwise the
        // viewPager access below throws UninitializedPropertyAccessException.
        rootView?.let {
            viewPagerContainer = it.findViewById(R.id.jr6)
            viewPager = it.findViewById(R.id.jsv)
            emptyImage = it.findViewById(R.id.i7z)
            refreshLayout = it.findViewById(R.id.iwr)
            emptyText = it.findViewById(R.id.jkm)
            loadingLayout = it.findViewById(R.id.jv8)
            svgaView = it.findViewById(R.id.iwb)
            errorText = it.findViewById(R.id.j_0)
            emptyHint = it.findViewById(R.id.jc7)
        }
        Logger2.d(AppUtils.unscramble("VTatamegonrFedbi"), AppUtils.unscramble("iitiVwne"))

        // 设置适配器
        viewPager.run {
            // The first child of a ViewPager2 is its internal RecyclerView. Clearing itemAnimator
            // removes change animations when notifyItemChanged or notifyDataSetChanged runs.
            val recyclerView = getChildAt(0) as? RecyclerView
            recyclerView?.itemAnimator = null
            // The qualified this is needed because a bare adapter inside run would refer to
            // ViewPager2.adapter itself.
            adapter = this@RecoVideoTabFragment.adapter
        }

        // Walks up the parent chain until it finds a LiveTabFragment or reaches the top, where
        // fragment ends up null.
        var fragment: Fragment? = this.parentFragment
        while (fragment != null) {
            if (fragment is LiveTabFragment) {
                break
            }
            fragment = fragment.parentFragment
        }

        // 嵌套滑动容器关联 LiveTabFragment 的 ViewPager
        val liveTabFragment = fragment as? LiveTabFragment
        // With no such ancestor, the container is never given the two pagers.
        if (liveTabFragment != null) {
            val parentViewPager = liveTabFragment.vp2
            val childViewPager = viewPager
            viewPagerContainer.run {
                // The container gets both the outer tab pager and this feed pager.
                this.parentViewPager = parentViewPager
                this.viewPager2 = childViewPager
            }
        }
    }

    /**
     * Must run after bindViews, since viewPager, refreshLayout and emptyText are lateinit.
     */
    override fun bindListeners() {
        // 分页切换监听
        viewPager.registerOnPageChangeCallback(VideoPageChangeListener(this))

        // 下拉刷新
        refreshLayout.setOnRefreshListener {
            // A pull-to-refresh reloads as a refresh. The spinner is stopped in
            // RefreshResultHandler, or in the errorMessage observer on failure.
            setVisibleState(true)
        }

        // 空白页点击
        emptyText.setOnClickListener(ThrottledClickListener(emptyText, this))

        // emptyHint may be null and is passed through as it is.
        ViewClicks.setDebouncedClick(emptyHint, OpenVipFragmentAction(this))
    }

    override fun observeViewModels() {
        // Null values are dropped before CollectHideSocialCoroutine collects the flow in the
        // fragment's lifecycleScope.
        val flow = EventHub.flow.filterNotNull()
        lifecycleScope.launch(block = CollectHideSocialCoroutine(flow, null, this) as suspend CoroutineScope.() -> Unit)

        // 观察配置更新
        activityViewModelLazy.value?.run {
            // The lazy caches its first result, so if it was first read while detached it stays
            // null and this observer is never registered.
            userConfig?.observe(this@RecoVideoTabFragment) {
                val isLockDiscover = it.isLockDiscover()
                Logger2.d(
                    AppUtils.unscramble("VTatamegonrFedbi"),
                    AppUtils.unscramble("ikosirD=ccoseLv") + isDiscoverLocked +
                        AppUtils.unscramble(",ftoan=Dgaci ") + it.switchConfig?.videoBrowseLimit
                )
                // Only the change from locked to unlocked triggers a non-refresh load. For
                // example, true followed by false calls refresh(false); false followed by false
                // does nothing.
                if (isDiscoverLocked && !isLockDiscover) {
                    emptyHint?.run { ViewClicks.disableClickBriefly(this) }
                    setVisibleState(false)
                }
                // Stored after the check, so the next emission is compared with this one.
                isDiscoverLocked = isLockDiscover
            }
        }

        // Any config emission, whatever its value, reloads as a refresh.
        configViewModel.liveData.observe(this) {
            setVisibleState(true)
        }

        // 网络数据观察
        adapter?.let { feedAdapter ->
            feedViewModel.run {
                // Registered only when the adapter exists; the handler writes into this adapter
                // and into this fragment's views.
                liveData.observe(this@RecoVideoTabFragment, Observer(RefreshResultHandler(feedAdapter, this@RecoVideoTabFragment)))

                errorMessage.observe(this@RecoVideoTabFragment) {
                    // Stops the pull-to-refresh spinner before showing the error text.
                    refreshLayout.isRefreshing = false
                    ToastUtils.showShort(it)
                }
            }
        }

        // The initial load is a refresh, so its result is handled by the replacing branch of
        // RefreshResultHandler.
        setVisibleState(true)
    }

    /**
     * Every reload in this class goes through this one call into feedViewModel.
     */
    fun setVisibleState(refresh: Boolean) {
        feedViewModel.refresh(refresh)
    }

    override fun onTabShown() {
        super.onTabShown()

        // 处理待播放列表
        if (pendingVideos.isNotEmpty()) {
            // Queued items go in first and the queue is cleared, so they are not appended a second
            // time.
            adapter?.run {
                entities.addAll(pendingVideos)
                pendingVideos.clear()
                notifyDataSetChanged()
            }
        }

        val tag = AppUtils.unscramble("VTatamegonrFedbi")
        ErrorDispatcher.report(
            StringBuilder().append(AppUtils.unscramble("oiierrni cnmVsPanSetetst=alegblFe")),
            isTabSelected, Logger2, tag
        )
        // Playback and the visible flag come back only when this fragment's main tab is selected;
        // a page shown under another tab stays paused.
        if (isTabSelected) {
            // 记录 Tab 显示时间
            lastShowTime = System.currentTimeMillis()
            // 重新可播放
            adapter?.run {
                playEnabled = true
                resumePlayback()
            }
            isVisibleToUser = true
            // Paired with the false posts in onTabHidden and onMainTabSelectedEvent.
            EventBus.post(ErrorWrapper(4153, true))
        }

        val logTag = AppUtils.unscramble("xolgs-h")
        ErrorDispatcher.report(
            StringBuilder().append(AppUtils.unscramble("v oirto laFedbseioera=aboSSemoirwtgteecnnVetlir,P sVthdnepi")),
            isTabSelected, Logger2, logTag
        )
        /** 上报当前可见曝光 */
        adapter?.run {
            // The bounds check guards against an empty list, so an empty feed reports nothing.
            val currentIndex = viewPager?.currentItem ?: 0
            if (currentIndex >= 0 && entities.size > currentIndex) {
                reportItemExposure(entities[currentIndex])
            }
        }

        // When the animation view is visible, LiveRoomFlagEvent is posted with false on show and
        // with true on hide.
        svgaView?.run {
            if (UiUtils.isVisible(this)) {
                EventBus.post(LiveRoomFlagEvent(16388, false))
            }
        }

        // 页面埋点
        CallStats.reportList(
            TrackPage.VIDEO_WALL.value, TrackTab.PHOTO_TAB.value,
            TrackScene.VIDEO_WALL.value, AppUtils.unscramble("")
        )
        // 播放当前索引的视频
        if (!adapter?.entities.isNullOrEmpty()) playVideoAt(playIndex)
    }

    override fun onTabHidden() {
        super.onTabHidden()

        Logger2.d(AppUtils.unscramble("VTatamegonrFedbi"), AppUtils.unscramble("oiesIlbnvin"))

        // 计算观看时长
        val duration = (System.currentTimeMillis() - lastShowTime).toString()
        // The duration is taken before playback pauses and is reported with the current item's
        // parameters.
        adapter?.run {
            val currentIndex = viewPager?.currentItem ?: ZERO_INDEX
            if (currentIndex >= ZERO_INDEX && entities.size > currentIndex) {
                val params = buildReportParams(entities[currentIndex])
                EventFields.putStatus("levea", params, AppUtils.unscramble("scuia_tnbo"), "ts", duration)
                Logs.flush(params, false, 3)
            }
            // 停止播放
            playEnabled = false
            // playEnabled is cleared before the pause.
            pausePlayback()
        }

        app.camera.dispatch.FieldAppender.appendAndLog(
            "v oieianld i=n tbbssvtoIe", StringBuilder(), duration, AppUtils.unscramble("xolgs-h")
        )

        // Read directly from the lateinit viewPager, so bindViews must have run.
        val currentIndex = viewPager.currentItem
        // 上报当前视频
        adapter?.run {
            if (entities.size > currentIndex && currentIndex >= 0) {
                val entity = entities[currentIndex]
                // Uploads the current item's id, using the fallback string when itemId is null.
                PayFromParamModel()
                    .put(AppUtils.unscramble("idtmIe"), entity.itemId ?: AppUtils.unscramble(""))
                    .upload()
            }
        }

        isVisibleToUser = false
        EventBus.post(ErrorWrapper(4153, false))

        svgaView?.run {
            if (UiUtils.isVisible(this)) {
                EventBus.post(LiveRoomFlagEvent(16388, true))
            }
        }

        // With false, a job that has already completed stays referenced; only a running job is
        // cancelled and cleared.
        cancelLoadJob(false)
    }

    /** 隐藏加载动画与提示 */
    fun hideOverlays() {
        // Hides the loading layout, stops the SVGA view through hW, and briefly disables clicks on
        // the SVGA and error views.
        loadingLayout?.let { UiUtils.setVisible(it, false) }
        svgaView?.hW()
        svgaView?.run { ViewClicks.disableClickBriefly(this) }
        errorText?.run { ViewClicks.disableClickBriefly(this) }
    }

    /**
     * 取消加载任务
     * @param invoke 为 true 时无论任务是否已完成都会取消并清空
     */
    fun cancelLoadJob(invoke: Boolean) {
        // Logs the invoke flag before deciding.
        LiveEventHandler.appendAndLogBool(
            "clele aa kclanfc ", StringBuilder(), invoke, Logger2, AppUtils.unscramble("VTatamegonrFedbi")
        )
        val starter = feedViewModelLazy.value
        val job = starter.loadJob
        // A null job clears nothing of note. A running job is always cancelled and cleared. A
        // completed job is cleared only when invoke is true.
        if (job == null || !job.isCompleted || invoke) {
            starter.loadJob?.cancel()
            starter.loadJob = null
        }
    }

    fun playVideoAt(index: Int) {
        Logger2.d(AppUtils.unscramble("VTatamegonrFedbi"), AppUtils.unscramble("s  talfletrkaac"))
        // Returns silently when the adapter is null or the index is out of range, for example
        // index 3 with two entities.
        val entity = adapter?.entities?.getOrNull(index) ?: return

        // 先取消在跑的
        cancelLoadJob(true)
        // The earlier job was force-cancelled just before, so only one load started from this feed
        // is running at a time.
        feedViewModelLazy.value.startFakeCall(entity.uid)
    }

    /** 页面处于 resumed 状态时上报曝光 */
    fun reportItemExposure(entity: RecoVideoEntity) {
        // Skipped when not resumed, for example when onTabShown runs while the fragment is paused.
        if (isResumed) {
            val uid = entity.uid
            val itemId = entity.itemId
            // A null uid or itemId is replaced by the fallback string.
            EventReporter.reportState(uid ?: AppUtils.unscramble(""), itemId ?: AppUtils.unscramble(""))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun followUpdate(event: ChatMessage) {
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("heodll=lownFa"))
        FieldAppender.append(builder, event.enabled, ",oilUl=dedowf")
        ErrorDispatcher.report(builder, event.name, Logger2, AppUtils.unscramble("ddv-ioqe"))
        adapter?.run {
            // The toast appears only when the top activity is a HostActivity and the event has
            // enabled set.
            if (ActivityStack.topActivity() is HostActivity && event.enabled) {
                ToastUtils.showLongRes(R.string.nxc)
            }
            // 先收集需要更新的数据
            val waitForUpdate: MutableList<RecoVideoEntity> = mutableListOf()
            // Collects every entity with a matching uid, so duplicates of the same user all get
            // the new follow status.
            entities.forEach { feedEntity ->
                if (feedEntity.uid == event.name) {
                    waitForUpdate.add(feedEntity)
                }
            }
            // 更新数据
            waitForUpdate.forEach { feedEntity ->
                feedEntity.followStatus = AppUtils.unscramble(if (event.enabled) "->" else "--")
            }

            // Only the current page is rebound; other updated entities show the new status the
            // next time they are bound.
            val currentIndex = viewPager?.currentItem ?: 0
            if(currentIndex >= 0 && entities.size > currentIndex) {
                if(entities[currentIndex].uid == event.name) {
                    notifyItemChanged(currentIndex)
                }
            }
        }
    }

    /** 充值成功 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccessEvent(event: PayFinishEvent) {
        // Both this and onPaySuccess receive every PayFinishEvent.
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("pcE cc=ceLsasiiyvkrnoeDseosvutS"))
        FieldAppender.append(builder, isDiscoverLocked, " lhitue=rmaTPssaetco")
        ErrorDispatcher.report(builder, event.success, Logger2, AppUtils.unscramble("VTatamegonrFedbi"))
        // 弹出提示
        if (isDiscoverLocked) {
            // The toast depends only on the lock flag, not on event.success.
            ToastUtils.showLongRes(R.string.nwi)
        }
    }

    /** 充值成功 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccess(event: PayFinishEvent) {
        // Only successful payments count. The secondary checker runs only when the primary one is
        // false, so at most one refresh follows.
        if (event.success) {
            lifecycleScope.launch {
                if (StatusCheckers.primary.check()) {
                    setVisibleState(true)
                    return@launch
                }
                if (StatusCheckers.secondary.check()) {
                    setVisibleState(true)
                }
            }
        }
    }

    /** 通话结束后重新加载 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEndEvent(event: CallEndEvent) {
        // Any call end reloads as a refresh.
        setVisibleState(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfileEvent(event: CallStateEvent) {
        // Every code other than these two is ignored.
        if(event.code != 12290
            && event.code != 12291) {
            return
        }

        adapter?.run {
            val list = entities ?: return
            // 找出所有命中的元素
            val hitList = mutableListOf<RecoVideoEntity>()
            // Matches are collected first and removed afterwards, so the list is not changed while
            // it is being iterated.
            for (entity in list) {
                if(entity.uid == event.data) {
                    hitList.add(entity)
                }
            }

            // 只在找到元素时执行删除和刷新
            if (hitList.isNotEmpty()) {
                // Removes every entity whose uid equals event.data.
                list.removeAll(hitList)
                notifyDataSetChanged()

                Logger2.d(AppUtils.unscramble("dob-lkqc"),
                    AppUtils.unscramble("v  vetelmoosdiie r") + event.data)
            }

            // The reload runs for matching codes even when no entity matched, but only when the
            // adapter exists.
            setVisibleState(true)
        }
    }

    override fun onResume() {
        super.onResume()
        Logger2.d(AppUtils.unscramble("VTatamegonrFedbi"), AppUtils.unscramble("oueRsenm"))
        // Resumes playback without checking tab selection; onMainTabSelectedEvent and onTabShown
        // handle that gating.
        adapter?.resumePlayback()
    }

    override fun onPause() {
        super.onPause()

        Logger2.d(AppUtils.unscramble("VTatamegonrFedbi"), AppUtils.unscramble("osuePan"))
        // Pauses playback whenever the fragment pauses.
        adapter?.pausePlayback()
    }

    override fun onDestroy() {
        Logger2.d(AppUtils.unscramble("VTatamegonrFedbi"), AppUtils.unscramble("otDyonsre"))
        // The pager's adapter is detached before super.onDestroy and before the player is
        // released.
        viewPager.adapter = null
        super.onDestroy()
        adapter?.run {
            // The player is released and the handler's pending callbacks and messages are removed,
            // so none of them run after destroy.
            videoPlayer().release(true)
            handler.removeCallbacksAndMessages(null)
        }
    }

    /** 收到跳转 tab 事件 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainTabSelectedEvent(event: MainTabSelectedEvent) {
        // The event index is compared with this fragment's position in the main tab registry.
        val indexOfTab = MainTabController.TabRegistryAccess.indexOfTab(TabType.ImageWallMain)
        // 选中的不是本页所在Tab
        if (event.index != indexOfTab) {
            // Leaving the tab always pauses playback, but the false post is sent only if the page
            // was visible, so there are no duplicate posts.
            isTabSelected = false
            // 退出播放态
            adapter?.pausePlayback()
            if (this.isVisibleToUser) {
                isVisibleToUser = false
                EventBus.post(ErrorWrapper(4153, false))
            }
        } else {
            isTabSelected = true
            // When the page is not visible, playback waits until onTabShown.
            if (isPageVisible) {
                this.isVisibleToUser = true
                EventBus.post(ErrorWrapper(4153, true))
                // 继续播放
                adapter?.resumePlayback()
            }
        }
    }

    /** 刷新数据回调 */
    class RefreshResultHandler(
        private val adapter: VideoFeedAdapter,
        private val fragment: RecoVideoTabFragment
    ) : (Any?) -> Unit {
        /**
         * Unchecked cast: liveData is expected to emit RefreshInfo of RecoVideoEntity.
         */
        override fun invoke(result: Any?) {
            @Suppress("UNCHECKED_CAST")
            val refreshInfo = result as RefreshInfo<RecoVideoEntity>
            val size = refreshInfo.list?.size ?: 0
            adapter.run {
                // The empty state applies only when the new result and the current list are both
                // empty; emptyText and emptyImage are shown in opposite cases.
                val isEmpty = (size == 0 && entities.size == 0)
                UiUtils.setVisible(fragment.emptyText, isEmpty)
                UiUtils.setVisible(fragment.emptyImage, !isEmpty)
                Logger2.d(AppUtils.unscramble("VTatamegonrFedbi"), "${AppUtils.unscramble("itmEp=sy")}$isEmpty${AppUtils.unscramble(" =szei")}$size${AppUtils.unscramble(" >-")}${entities.size}")
                // A refresh result replaces the current list; an empty refresh result leaves it as
                // it is.
                if (refreshInfo.isRefreshing) {
                    fragment.refreshLayout.isRefreshing = false
                    val newList = refreshInfo.list
                    if (!newList.isNullOrEmpty()) {
                        // The queued items are dropped because the new list replaces them.
                        fragment.pendingVideos.clear()
                        // The list is cleared and notified only when it has items, before
                        // AppendVideosCoroutine adds the new list asynchronously.
                        if (entities.size > 0) {
                            entities.clear()
                            notifyDataSetChanged()
                        }
                        fragment.lifecycleScope.launch(block = AppendVideosCoroutine(fragment, adapter, newList, null) as suspend CoroutineScope.() -> Unit)
                    }
                } else {
                    // Load more drops incoming items whose itemId matches one of the first two
                    // current entities. For example, entities [A,B,C] and incoming [B,C,D] give
                    // [C,D]; C stays because only A and B are compared.
                    val list: ArrayList<RecoVideoEntity>? = refreshInfo.list?.filter { videoEntity ->
                        val temp = videoEntity as RecoVideoEntity
                        // Caps the comparison window at two items, or fewer when the list is
                        // shorter.
                        val size = if (entities.size >= 2) 2 else entities.size
                        entities.take(size).none { it.itemId == temp.itemId }
                    }?.let { it as ArrayList<RecoVideoEntity> }
                    // When filtering removes every item, the method returns early and skips the
                    // overlay check below; a null list still reaches that check.
                    if (list != null && list.isEmpty()) {
                        return
                    }
                    list?.let {
                        // A visible page appends the items at once; a hidden page queues them for
                        // onTabShown.
                        if (fragment.isPageVisible) {
                            entities.addAll(list)
                            notifyDataSetChanged()
                        } else {
                            fragment.pendingVideos.addAll(list)
                        }
                    }
                }
                refreshInfo.list?.let {
                    // The flag is persisted in KvStore, so the overlay (ShowOverlayCoroutine) shows
                    // once: after the first non-empty result ever received, not once per launch.
                    if (it.size > 0 && !KvStore.getBooleanOrDefault(AppUtils.unscramble("v_hhudbsiosgtoi_e_a_wead"),
                            false)
                    ) {
                        // The flag is written before the coroutine starts, so a second result that
                        // arrives while the overlay is pending does not launch it again.
                        KvStore.putValue(true, AppUtils.unscramble("v_hhudbsiosgtoi_e_a_wead"))
                        fragment.lifecycleScope.launch(block = ShowOverlayCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)
                    }
                }
            }
        }
    }
}
