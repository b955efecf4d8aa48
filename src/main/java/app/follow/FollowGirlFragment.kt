/*
 * Shows followed entries in a three-column grid that can be pulled to refresh and pages in more
 * items as the user scrolls. A mask with a pay prompt covers the grid while the pay lock is on.
 * initBefore creates the view model, initView binds the views and builds the grid, initListener
 * wires scrolling, refresh and item clicks, and initData seeds a fixed list before asking for the
 * first real page. Each followList result goes to the adapter at once if the page is visible;
 * otherwise it waits in pendingItems until onVisible. Event-bus handlers for the avatar check,
 * payment success and config updates trigger reloads and set the lock state.
 */
package app.follow

import adapter.FollowGirlAdapter
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.chat.filter.BaseFragment
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.RefreshInfo
import com.normetra.app.live.lib_commons.model.followtab.FollowItemInfo
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.lib_commons.widget.ViewPager2Recyclerview
import com.normetra.app.live.diagnostics.LiveEventHandler
import com.normetra.app.live.msg.nimsdk.customcmd.PaySuccessCmd
import config.BannerHost
import app.common.Dimens
import app.events5.Subscribe as BindEventBus
import app.events5.EventBus as EventBusHelper
import events.CheckFollowAvatarEvent
import events.LabelHolder
import app.share.util.Formatter
import app.share.util.ShareUtil
import app.image.ImageLoader
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.torraren.reward.PayLauncher
import app.base.RecyclerItemClicks
import app.analytics2.EventBuilder
import analytics.CallStats
import stats.ReportSource
import stats.ReportTab
import stats.ReportType
import app.storage.KvStore
import app.storage.UiUtils
import app.log.Logs
import app.util3.KeyCodes
import app.util3.Logger2 as Logger
import utils.PayLock
import util.unscramble
import app.util3.ToastUtils
import app.util3.ViewClicks
import app.live.follow.FollowListViewModel
import viewutil.ViewUtil

@BindEventBus
class FollowGirlFragment : BaseFragment() {


    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: ViewPager2Recyclerview
    private lateinit var lockView: View
    private lateinit var lockIcon: ImageView

    /**
     * Set in initBefore; while it is null, requestData and initData do nothing.
     */
    var viewModel: FollowListViewModel? = null
    /**
     * Updated on every scroll so the idle check can compare it with the adapter's item count.
     */
    private var lastVisiblePosition = FIRST_INDEX
    /**
     * Holds only the latest result that arrived while the page was hidden; it is cleared whenever
     * a list reaches the adapter.
     */
    private var pendingItems: List<FollowItemInfo>? = null

    /**
     * Built on first use, so the span lookup, the scroll listener, the observer and onVisible all
     * share one adapter.
     */
    private val adapterLazy = lazy {
        FollowGirlAdapter()
    }

    companion object {
        const val FIRST_INDEX = 0

        // true when no lock time is stored or the stored time is not today
        fun isLockExpired(): Boolean {
            val currentTime = KvStore.getLong(unscramble("lsfwtat__rawadhotoao_l_slaev"))
            val tag = unscramble("FwsmlrglFtloaiGrnoe")
            val builder = StringBuilder()
            Formatter.appendLong("cFwasekA icvahotorell=mltTa", builder, currentTime, " maiTddeailosiTV=y")
            Logger.d(tag, builder.append(ShareUtil.isToday(currentTime)).toString())
            // A stored value of 0 counts as expired before the date is checked. Any value from
            // today counts as not expired.
            return currentTime == 0L || !ShareUtil.isToday(currentTime)
        }
    }



    /**
     * Stays true until the page is first shown or a hidden result supplies a first avatar. It
     * gates both the avatar check and the avatar post.
     */
    private var firstLoad = true

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The GridLayoutManager set in initView extends LinearLayoutManager, so this cast
            // holds.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            lastVisiblePosition = lastVisibleItemPosition
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    // load the next page once the last item has been reached
                    if (lastVisiblePosition + 1 == (getAdapter().items?.size ?: 0) && viewModel?.hasMore == true) {
                        // With 12 items, the end is reached when the last visible position is 11.
                        // Skipping while refreshing stops a second page request during a load, and
                        // setting the flag blocks further idle triggers until the observer clears
                        // it.
                        if (!refreshLayout.isRefreshing) {
                            requestData(false)
                            refreshLayout.isRefreshing = true
                        }
                    }
                }
            }
        }
    }

    /**
     * A refresh resets the paging cursor and hasMore before the load starts. The load runs in
     * viewModelScope, so it is tied to the view model rather than to the fragment's view.
     */
    fun requestData(isRefresh: Boolean) {
        LiveEventHandler.appendAndLogBool("rsareDe=aeefhhr srtf", StringBuilder(), isRefresh, Logger, unscramble("FwsmlrglFtloaiGrnoe"))
        viewModel?.let {
            if (isRefresh) {
                // Restoring hasMore lets the end-of-list check in the scroll listener fire again
                // after paging had run out.
                it.paging.lastSeen = 0L
                it.hasMore = true
            }
            //加载数据
            it.viewModelScope.launch { it.loadFollowList(isRefresh) }
        }
    }

    override fun initBefore() {
        // Scoped to this fragment, and must run before initData, which depends on it.
        viewModel = ViewModelProvider(this)[FollowListViewModel::class.java]
    }

    override fun initView() {
        contentView?.apply {
            recyclerView = findViewById(R.id.rvFollowList)
            refreshLayout = findViewById(R.id.refreshFollowList)
            lockView = findViewById(R.id.viewLockMask)
            lockIcon = findViewById(R.id.ivLock)
        }
        recyclerView.layoutManager = GridLayoutManager(
            context,
            3
        ).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // View types 1 and 4 take a whole row of 3 spans; every other type fills one
                    // of the three cells.
                    return when (getAdapter().getItemViewType(position)) {
                        1, 4 -> 3
                        else -> 1
                    }
                }
            }
        }
        recyclerView.adapter = getAdapter()
        recyclerView.itemAnimator = null
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // Clicks on the mask are handled with index 0.
        lockView.setOnClickListener(TabClickListener(FIRST_INDEX))


        ViewClicks.onClick(lockIcon) {
            // Logs a click event and then opens payment with the follow-lock scene. Nothing opens
            // if the fragment has no context.
            val type = unscramble("clcki")
            val event = EventBuilder(unscramble("u_ovcyw_pllfiaelnkolo_"))
            event.put(unscramble("type"), type)
            Logs.Defaults.flush(event, false, 3)
            context?.let {
                PayLauncher.startPaymentDefault(it, EventScene.FollowGirlFunLock, null)
            }
        }

        // The starting lock state comes from PayLock. Payment and config events can change it
        // later.
        updateLockState(PayLock.isLocked())

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onInvisible() {
        super.onInvisible()
        // Drops the lock bitmap when the page is hidden while its activity is still resumed.
        // onVisible loads it again if the mask is showing.
        val resumed = activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: false
        if (lockIcon.drawable is BitmapDrawable && resumed) {
            lockIcon.setImageDrawable(null)
        }
    }

    override fun getLayoutId() = R.layout.fragment_follow_girl

    override fun initListener() {
        recyclerView.addOnScrollListener(scrollListener)
        // Pull-to-refresh always restarts from the first page.
        refreshLayout.setOnRefreshListener { requestData(true) }
        RecyclerItemClicks.setOnItemClickListener(recyclerView, true, FollowItemClick(this))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCheckFollowAvatarEvent(event: CheckFollowAvatarEvent) {
        Logger.d(unscramble("FwsmlrglFtloaiGrnoe"), unscramble("rslacdoAreoaUFveotplaFrtah lfvolareA=twnwa") + firstLoad)
        // Before the first load is handled, and only when the lock has expired, a refresh is
        // requested so the observer can post the first avatar.
        if (firstLoad) {
            if (isLockExpired()) {
                requestData(true)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(event: PaySuccessCmd) {
        // A successful payment removes the mask at once.
        updateLockState(false)
    }

    fun getPageIndex() = FIRST_INDEX

    override fun initData() {
        viewModel?.let {
            val mockItemCount = 6
            val errorType = 1
            val itemType = 5

            // placeholder items shown until the first real page arrives
            val mockList: MutableList<FollowItemInfo> = ArrayList()
            // Seeds six type-5 items, one type-1 item and six more type-5 items, 13 in all. The
            // real refresh then replaces them.
            for (i in 1..mockItemCount) {
                mockList.add(FollowItemInfo(type = itemType))
            }
            mockList.add(FollowItemInfo(type = errorType))
            for (i in 1..mockItemCount) {
                mockList.add(FollowItemInfo(type = itemType))
            }

            val refreshInfo = RefreshInfo(mockList, true, true, true)
            it.followList.update(refreshInfo)

            requestData(true)


            it.followList.observeNonNull(this) { result ->
                refreshLayout.isRefreshing = false
                if (isPageVisible) {
                    pendingItems = null
                    getAdapter().setList(result.list)
                    // The list is still shown when the load fails; only a toast signals the
                    // failure.
                    if (!result.isSuccess) {
                        ToastUtils.showShortRes(R.string.load_failed)
                    }
                } else {
                    // While hidden, the first item's avatar is posted at most once. It is posted
                    // only if the lock has expired, and firstLoad is cleared even when it is not
                    // posted.
                    if (firstLoad && result.list?.isNotEmpty() == true) {
                        val avatarUrl = result.list?.getOrNull(FIRST_INDEX)?.userInfo?.avatarUrl
                        if (avatarUrl != null) {
                            firstLoad = false
                            Logger.d(unscramble("FwsmlrglFtloaiGrnoe"), unscramble("ueoArFTttaplawaavdlbo"))
                            if (isLockExpired()) {
                                EventBusHelper.post(LabelHolder(avatarUrl))
                            }
                        }
                    }
                    // keep the data until the page becomes visible
                    pendingItems = result.list
                    Logger.i(unscramble("FwsmlrglFtloaiGrnoe"), unscramble("fwlb blr ioini alsvgstol teo"))
                }
            }
        }
    }
    override fun onVisible() {
        super.onVisible()
        // Logs an exposure event only when the lock mask is showing.
        if (UiUtils.isVisible(lockView)) {
            val type = unscramble("show")
            val event = EventBuilder(unscramble("u_ovcyw_pllfiaelnkolo_"))
            event.put(unscramble("type"), type)
            Logs.Defaults.flush(event, false, 3)
        }

        // Once the page has been seen, later hidden results no longer post avatars.
        firstLoad = false
        val items = pendingItems
        // Held data is shown without a new request; with nothing held, a fresh refresh is started.
        if (items != null) {
            getAdapter().setList(items)
            pendingItems = null
            Logger.i(unscramble("FwsmlrglFtloaiGrnoe"), unscramble("fIwoshade LtLsamrtetii"))
        } else {
            Logger.i(unscramble("FwsmlrglFtloaiGrnoe"), unscramble("fIrsatfahrr tesDhemee"))
            requestData(true)
        }

        //重置一下
        EventBusHelper.post(LabelHolder(null))

        // Reports the list view with the follow-girl source and type keys.
        CallStats.reportList(
            ReportSource.FOLLOW_GIRL.key,
            ReportTab.FOLLOW_TAB.key,
            ReportType.FOLLOW_GIRL.key, unscramble("")
        )

        // Reloads the icon because onInvisible may have cleared it.
        if (UiUtils.isVisible(lockView)) {
            loadLockIcon()
        }
    }

    fun updateLockState(locked: Boolean) {
        if (locked) { //开启
            ViewUtil.show(lockView) //显示遮罩
            if (KeyCodes.INSTANCE.isEnabled()) {
                // The alternate background tint is used only when KeyCodes is enabled, the same
                // test that picks the alternate icon.
                lockView.setBackgroundColor(getResources().getColor(R.color.follow_lock_mask_bg, null))
            }
            //遮罩高度
            val lockIconHeight = Dimens.lockHeight

            //遮罩图片按高度缩放
            ViewUtil.setSize(lockIcon, lockIconHeight, (lockIconHeight * 2.1305556f).toInt())
            loadLockIcon()
        } else {
            ViewUtil.hide(lockView)
            // Clearing the drawable releases the image while the mask is hidden.
            lockIcon.setImageDrawable(null)
        }
    }

    fun loadLockIcon() {
        val resId = if (KeyCodes.INSTANCE.isEnabled()) R.mipmap.ic_follow_lock_alt else R.mipmap.ic_follow_lock
        ImageLoader.loadResource(lockIcon.context, lockIcon, resId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun globalConfigUpdate(event: BannerHost) {
        if (!event.failed) {
            val clientPayConfig = event.config.clientPayConfig
            updateLockState(clientPayConfig != null && clientPayConfig.payFunctionLock)
        }
    }

    fun getAdapter() = adapterLazy.value

}
