/*
 * Shows a two-column grid of timestamped items that VibeViewModel loads page by page. observeData
 * starts a refresh and observes the list LiveData. Load-more results go straight to the adapter,
 * while other results wait in pendingList until onPageShown submits them. Scrolling to the last
 * item while the spinner is off requests the next page, and the spinner stays on until the next
 * result arrives. Follow events from the event bus update the pinned flag of the matching item in
 * the current data.
 */
package app.vibe

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics.CallStats
import analytics.ListType
import analytics.TabKind
import analytics.WallKind
import app.base.RecyclerItemClicks
import app.call.state.ChatMessage
import app.chat.filter.BaseFragment
import app.events5.Subscribe as BindEventBus
import app.timed.TimestampedTitle
import app.ui.adapter.AvatarItemBinder
import app.ui5.DispatchListener
import app.storage.UiUtils
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ToastUtils
import app.viewmodel.VibeViewModel
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.RefreshInfo
import com.normetra.app.live.lib_commons.widget.ViewPager2Recyclerview
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class VibeListFragment : BaseFragment() {

    lateinit var recyclerView: ViewPager2Recyclerview
    lateinit var rootLayout: ConstraintLayout
    lateinit var refreshLayout: SwipeRefreshLayout
    /**
     * Holds a non-load-more result that arrived before the page was shown, and is cleared once
     * submitted.
     */
    var pendingList: List<TimestampedTitle>? = null
    /**
     * Updated on every scroll. The cast in onScrolled works because GridLayoutManager extends
     * LinearLayoutManager.
     */
    var lastVisiblePosition = 0
    var viewModel: VibeViewModel? = null

    /**
     * Created on first use. Item taps through the adapter go to FollowDialogAction, while clicks
     * registered through RecyclerItemClicks go to VibeItemClickAction.
     */
    val lazyAdapter by lazy {
        AvatarItemBinder().also {
            it.onItemClick = FollowDialogAction(this)
        }
    }

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val vm = viewModel
                // Load the next page once the last item is reached.
                if (lastVisiblePosition + 1 == (lazyAdapter.items?.size ?: 0)) {
                    // Example: with 20 items, a last visible index of 19 triggers a load when
                    // hasMore is true. Turning the spinner on right after blocks repeat triggers
                    // until the observer turns it off.
                    if (vm != null && vm.hasMore) {
                        if (!refreshLayout.isRefreshing) {
                            loadData(false)
                            refreshLayout.isRefreshing = true
                        }
                    }
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            lastVisiblePosition =
                (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun followUpdate(message: ChatMessage) {
        Logger2.log(
            AppUtils.unscramble("VrnFtgebaeim"),
            AppUtils.unscramble("fwteldvle:aoepU ton") + message
        )
        // Items are matched by their time rendered as a string against the message name. Only the
        // first match is changed, and no adapter update is issued here.
        val info = viewModel?.listLiveData?.value as RefreshInfo<TimestampedTitle>?
        val item = info?.list?.firstOrNull { it.time.toString() == message.name }
        if (item != null) {
            Logger2.log(AppUtils.unscramble("VrnFtgebaeim"), AppUtils.unscramble("ueltdoiao=lp F wmte") + item)
            item.pinned = message.enabled
        }
    }

    override val topOffset: Int
        get() = 0

    override fun initViewModel() {
        viewModel = ViewModelProvider(this).get(VibeViewModel::class.java)
    }

    override fun bindViews() {
        val rootView = view
        if (rootView != null) {
            rootLayout = rootView.findViewById(R.id.jua)
            recyclerView = rootView.findViewById(R.id.ju5)
            refreshLayout = rootView.findViewById(R.id.ju_)
        }

        // Needs the views bound above; if view is null, the lateinit fields stay unset and this
        // line throws. Top padding is the status bar height plus 40dp in pixels.
        rootLayout.setPadding(0, statusBarHeight + UiUtils.dpToPxFloat(40).toInt(), 0, 0)

        // Two spans, vertical orientation (1), not reversed.
        val layoutManager = GridLayoutManager(context, 2, 1, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = lazyAdapter
        recyclerView.itemAnimator = null

        val itemAnimator = recyclerView.itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
    }

    override fun layoutId(): Int =
        R.layout.owu

    override fun setupListeners() {
        recyclerView.addOnScrollListener(scrollListener)
        refreshLayout.setOnRefreshListener(DispatchListener(this, 6))
        RecyclerItemClicks.setOnItemClickListener(recyclerView, true, VibeItemClickAction(this))
    }

    override fun onResume() {
        super.onResume()
    }

    override fun supportsPullRefresh(): Boolean = true

    /**
     * A refresh rewinds the cursor to 0 and re-enables hasMore before loading, so paging restarts;
     * a load-more keeps both.
     */
    fun loadData(isRefresh: Boolean) {
        val tag = AppUtils.unscramble("VrnFtgebaeim")
        Logger2.log(tag, AppUtils.unscramble("rsareDe=aeefhhr srtf") + isRefresh)

        val vm = viewModel ?: return
        if (isRefresh) {
            vm.paging.cursor = 0L
            vm.hasMore = true
        }
        // Runs in the view model's scope, so the load is cancelled only when the view model is
        // cleared, not with this fragment's view.
        vm.viewModelScope.launch { vm.loadList(isRefresh) }
    }

    override fun observeData() {
        val vm = viewModel ?: return
        // The first load starts before observing; its result still arrives through listLiveData.
        loadData(true)
        vm.listLiveData.observe(this) { info ->
            refreshLayout.isRefreshing = false
            // isLoadMore comes from BaseFragment; only this branch reports a failed load with a
            // toast.
            if (isLoadMore) {
                pendingList = null
                lazyAdapter.submitList(info.list)
                if (!info.isSuccess) {
                    ToastUtils.showShortRes(R.string.tmm)
                }
            } else {
                // Keep the result until the page is shown.
                pendingList = info.list
                Logger2.log(AppUtils.unscramble("VrnFtgebaeim"), AppUtils.unscramble("tosa ltein vbbi"))
            }
        }
    }

    /**
     * Delivers a held result once and clears it, then reports the list on every showing of the
     * page.
     */
    override fun onPageShown() {
        super.onPageShown()
        if (pendingList != null) {
            lazyAdapter.submitList(pendingList)
            pendingList = null
            Logger2.log(
                AppUtils.unscramble("VrnFtgebaeim"),
                AppUtils.unscramble("fIwoshade LtLsamrtetii")
            )
        }
        CallStats.reportList(
            ListType.VIBE_LIST.key(),
            TabKind.PHOTO_TAB.key(),
            WallKind.VIBE_WALL.key(),
            AppUtils.unscramble("")
        )
    }

    companion object {
        const val defaultIndex = 0
    }
}
