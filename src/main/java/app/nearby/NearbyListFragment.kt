/*
 * Shows a paged list of nearby users in a RecyclerView, with pull-to-refresh, load-more, clicks
 * that open a live audience list, and logging of which users were seen. loadData raises pageNo and
 * asks NearbyViewModel for that page. The refreshData observer then either replaces the list or
 * appends to it. Every reload from the top first sets pageNo to 0, so the next request is page 1.
 * setupViews, setListeners and observeViewModel use the adapter and views that initViews creates,
 * so initViews has to run first.
 */
package app.nearby

import adapters.NearbyAdapter
import app.analytics2.EventBuilder
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.chat.filter.BaseFragment
import chat.ChatScreenType2
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.UserInfo
import app.diagnostics.LogConfig2
import app.diagnostics.RankType
import app.events5.Subscribe as BindEventBus
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.call.state.CallStateEvent
import app.adapter.BaseAdapter
import app.log.Logs
import analytics.CallStats
import stats.StatsPage
import stats.StatsSource
import stats.StatsTab
import app.storage.UiUtils
import app.util3.Logger2 as Logger
import util.StringCodec
import app.util3.ToastUtils
import app.live.upload.BlockListViewModel
import viewmodel.NearbyViewModel

/**
 * 同城列表
 */
@BindEventBus
class NearbyListFragment: BaseFragment() {

    private lateinit var viewModel: NearbyViewModel
    private lateinit var userViewModel: BlockListViewModel

    /**
     * Created in initViews; every listener and observer below reads from or writes to this
     * adapter.
     */
    lateinit var adapter: NearbyAdapter
    private var refreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var contentLayout: ConstraintLayout? = null
    /**
     * The last page requested; 0 means the next loadData call asks for page 1.
     */
    private var pageNo = 0
    private var timestamp = 0L
    private var text = StringCodec.decode("")

    /**
     * listType and listSource go to LiveRouter with each opened user, as the list that user came
     * from.
     */
    @JvmField
    val listType = RankType.NearByList
    private val listSource = ChatScreenType2.NearByList

    // Reports users that became fully visible since the previous check.
    private fun reportVisibleItems() {
        // Hidden pages report nothing; onVisible calls this again when the page is shown.
        if (!isPageVisible) return
        val lm = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val first = lm.findFirstCompletelyVisibleItemPosition()
        val last = lm.findLastCompletelyVisibleItemPosition()

        // Example: if the last check saw {a, b} and rows a, b, c are now fully visible, only c is
        // logged and the set becomes {a, b, c}. A user who scrolls out is dropped and is logged
        // again on return.
        val previousVisible = exposedUids
        val currentVisible = mutableSetOf<String>()

        for (i in first..last) {
            // Rows with no item or no uid are neither logged nor remembered.
            val user = adapter.getItem(i) as UserInfo? ?: continue
            val uid = user.uid
            if (uid.isNullOrEmpty()) continue

            currentVisible += uid
            if (!previousVisible.contains(uid)) {
                val builder = EventBuilder(StringCodec.decode("nymw_sr_boethaie"))
                builder.putParam(StringCodec.decode("ttaueg_dri"), uid)
                builder.putParam(StringCodec.decode("rse_eutdqi"), user.reqId.toString())
                Logs.Defaults.flush(builder, false, 3)
            }
        }
        // Replacing the set, rather than adding to it, is what lets users who left the screen
        // count as new later.
        exposedUids = currentVisible
    }


    override fun getLayoutId(): Int {
        return R.layout.ov5
    }

    override fun initViews() {

        LogConfig2.setIds(StringCodec.decode("nyerba"), null, 2)
        viewModel = ViewModelProvider(this).get(NearbyViewModel::class.java)
        userViewModel = ViewModelProvider(this).get(BlockListViewModel::class.java)
        adapter = NearbyAdapter()
        contentLayout = rootView?.findViewById(R.id.kc0)
        recyclerView = rootView?.findViewById(R.id.it3)
        refreshLayout = rootView?.findViewById(R.id.iws)
    }

    override fun setupViews() {
        // Top padding is the status bar height plus 45dp in pixels, which pushes the list below
        // both.
        contentLayout?.setPadding(0, statusBarHeight + UiUtils.dpToPxFloat(45)
            .toInt(), 0, 0)
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        recyclerView?.adapter = adapter
        // The listener reports seen users each time scrolling stops.
        recyclerView?.addOnScrollListener(scrollListener)
    }

    override fun setListeners() {
        // Swiping to refresh sets pageNo to 0 so loadData asks for page 1; false is passed because
        // the swipe already shows the spinner.
        refreshLayout?.setOnRefreshListener {
            pageNo = 0
            loadData(false)
        }
        // Load-more asks for the page after pageNo.
        adapter.onLoadMoreListener = BaseAdapter.OnLoadMoreListener { loadData(false) }
        adapter.onItemClickListener = BaseAdapter.OnItemClickListener { _, _, position ->
            val user = adapter.getItem(position) ?: return@OnItemClickListener
            LiveRouter.navigateToLiveAudienceList(requireContext(),
                LiveRouter.buildParamsForUserInfo(user,
                listType,
                listSource,
                position))
        }
    }

    override fun observeViewModel() {
        // The first load shows the spinner and, since pageNo starts at 0, asks for page 1.
        loadData(true)
        // Each block result reloads the list from page 1.
        userViewModel.blockResponses.observe(this) {
            pageNo = 0
            loadData(false)
        }

        viewModel.refreshData.observe(this) {
            // Any result stops the spinner.
            refreshLayout?.isRefreshing = false
            // A refreshing result replaces the whole list and logs an event. It then fetches
            // followed users, keeps those with live_status 1 and gives them to the adapter.
            if (it.isRefreshing) {
                adapter.setNewData(it.list)
                Logs.Defaults.flush(EventBuilder(StringCodec.decode("nytw_sr_bosihale")), false, 3)
                lifecycle.coroutineScope.launch {
                    var followingInfo = AppRepository.getFollowing()
                    followingInfo = followingInfo.filter { it.live_status == 1 }.toList()
                    adapter.liveStatus(followingInfo)
                    adapter.notifyDataSetChanged()
                }
                return@observe
            }
            // Other results are appended. An empty list ends load-more, and a null list leaves the
            // adapter unchanged.
            val dataList = it.list
            if (dataList != null) {
                if (dataList.isNotEmpty()) {
                    adapter.addAll(dataList)
                    adapter.loadMoreComplete()
                } else {
                    adapter.loadMoreEnd(false)
                }
            }
        }

        viewModel.errorMessage.observe(this) {
            refreshLayout?.isRefreshing = false
            // A null or empty message stops the spinner but shows no toast.
            if (it.isNullOrEmpty()) return@observe
            ToastUtils.showLong(it)
        }
        viewModel.retryToast.observe(this) {
            // Shows a toast, then loads again with the spinner shown.
            if (it == true) {
                ToastUtils.showShortRes(R.string.tiv)
                loadData(true)
            }
        }
        viewModel.navigateEvent.observe(this) {
            if (it) {
                activity?.let {
                    lifecycle.coroutineScope.launch {
                        // The current activity is passed as the context, and 1 is passed as the
                        // position.
                        RouterConstant.Service.onLiveAudienceListClick(it,
                            userInfo = LiveRouter.buildParamsForUserInfo(it,
                            listType,
                            listSource,
                            1))
                    }
                }
            }
        }

        viewModel.greetedPosition.observe(this) {
            // Marks the user at that adapter position as greeted and redraws only that row,
            // passing the user as payload.
            if (it == null) return@observe
            val user = (adapter.getItem(it) as UserInfo)
            user.hasGreeted = 1
            adapter.notifyItemChanged(it, user)
        }
    }

    /**
     * Uids that were fully visible at the last check, used by reportVisibleItems to find new ones.
     */
    private var exposedUids: Set<String> = emptySet()

    private val scrollListener: ScrollListener = ScrollListener()

    inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        }

        override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
            // Reporting only when idle skips the positions passed through during a fling.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                reportVisibleItems()
            }
        }
    }


    override fun onVisible() {
        super.onVisible()
        // Logs users visible on showing, then reports a list view for the nearby page.
        reportVisibleItems()
        CallStats.reportList(StatsPage.NEARYBY_WALL.value(),
            StatsTab.PHOTO_TAB.value(), StatsSource.NEARYBY_WALL.value(),
            StringCodec.decode(""))
    }

    private fun loadData(refresh: Boolean) {
        if (refresh) {
            refreshLayout?.isRefreshing = true
        }
        // The page is copied to a local value, so the coroutine uses the number from this call
        // even if pageNo changes before it runs.
        pageNo++
        Logger.d(TAG.name, StringCodec.decode("pae g") + pageNo)
        val page = pageNo
        viewModel.viewModelScope.launch { viewModel.nearbyList(page, true) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfileEvent(event: CallStateEvent) {
        // For either event code, every user whose uid equals event.data is removed, and then the
        // list is loaded again from page 1.
        if (event.code == 12290 || event.code == 12291) {
            val removeList = arrayListOf<UserInfo>()
            // The adapter's own data is edited in place, so notifyDataSetChanged is what shows the
            // removal.
            val processList = adapter.data as MutableList<UserInfo>
            processList.forEach { user ->
                if (user.uid == event.data) {
                    removeList.add(user)
                }
            }
            if (removeList.isNotEmpty()) {
                processList.removeAll(removeList)
                adapter.notifyDataSetChanged()
                Logger.d(StringCodec.decode("dob-lkqc"), StringCodec.decode("IFee rtve mmengomagra") + event.data)
            }
            pageNo = 0
            loadData(false)
        }
    }

    companion object {
        /**
         * Tag used by the paging log in loadData.
         */
        @JvmField
        val TAG = app.util3.Logger.LogTag(StringCodec.decode("NyamreBFr"))
    }

}
