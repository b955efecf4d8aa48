/*
 * Shows users as a two-column grid and loads them twenty per page through UserListViewModel. A
 * scroll to the end fetches the next page, while showing the page, a call end, a block response or
 * certain call-state events reload from the start. When scrolling stops, items that are fully
 * visible and have a picture get a report through EventReporter after a two-second delay. The jobs
 * for these reports live in pendingJobs, which refreshVisibleImages, onUserPicLoadSuc and
 * showDelayed all share. Items still waiting are parked in displayedUsers until their picture
 * event arrives.
 */
package photowall

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.call.state.CallEndEvent
import app.call.state.CallStateEvent
import app.call.state.TimedRecord
import app.chat.filter.BaseFragment
import app.collections.TabTitleStrategy
import app.camera.dispatch.ClickActionHandler
import app.diagnostics.RankType
import app.events4.EventReporter
import app.events5.Subscribe
import app.listener2.MultiActionListener
import app.live.content.WallAdapter
import app.live.upload.BlockListViewModel
import app.live.upload.RandomMatchViewModel
import app.live.upload.UserListViewModel
import app.room.RoomEvent
import app.text.LogFormat
import app.util3.DensityUtils
import app.util3.KeyCodes
import app.util3.Logger2
import app.util3.StringCodec
import app.widget.GridSpacingItemDecoration
import app.decor.SpacingItemDecoration
import com.normetra.app.live.R
import com.normetra.app.live.internal.widget.recyclerview.WrapContentGridLayoutManager
import com.normetra.app.live.lib_commons.model.UserInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode

@Subscribe
class PhotoWallFragment : BaseFragment() {
    companion object {
        /**
         * loadPage increments before dispatching, so resetting to 0 makes the next request ask for
         * page 1.
         */
        const val INITIAL_PAGE = 0

        // Schedules a delayed report for fully visible items whose image is already loaded
        // and remembers the others until their image has loaded.
        private fun refreshVisibleImages(fragment: PhotoWallFragment) {
            val manager = fragment.recyclerView.layoutManager as? GridLayoutManager ?: return
            val first = manager.findFirstCompletelyVisibleItemPosition()
            val last = manager.findLastCompletelyVisibleItemPosition()
            val displayed = fragment.displayedUsers
            // Cleared on every pass, so displayedUsers holds only the items from the latest scroll
            // stop that still wait.
            displayed.clear()
            val visible = ArrayList<RoomEvent>()
            for (position in first..last) {
                val item = fragment.adapter.getItem(position)
                val uid = item?.uid
                val imageWallPicUrl = item?.imageWallPicUrl
                // Items without a uid or a wall picture URL are never reported.
                if (item != null && !uid.isNullOrEmpty() && !imageWallPicUrl.isNullOrEmpty()) {
                    visible.add(
                        RoomEvent(
                            uid, imageWallPicUrl,
                            sort = item.callRebateMinute,
                            roomId = item.reqId,
                            extra = item.liveId ?: StringCodec.decode("")
                        )
                    )
                }
            }
            val jobs = fragment.pendingJobs
            // Values are overwritten with null rather than removed, because a structural change to
            // the HashMap while iterating its entries would throw ConcurrentModificationException.
            // Matching relies on RoomEvent.equals.
            for ((key, value) in jobs) {
                if (!visible.contains(key)) {
                    value?.cancel(null)
                    jobs[key] = null
                }
            }
            for (event in visible) {
                // Events with no entry in WallAdapter.pendingRequests are neither scheduled nor
                // parked.
                val state = WallAdapter.pendingRequests[event]
                if (state != null) {
                    // Active entries get a job unless one is already pending. Inactive entries are
                    // parked in displayedUsers for onUserPicLoadSuc.
                    if (state.active) {
                        if (jobs[event] == null) {
                            jobs[event] = fragment.lifecycle.coroutineScope.launch {
                                fragment.showDelayed(event, fragment)
                            }
                        }
                        continue
                    }
                    displayed.add(event)
                }
            }
        }
    }

    /**
     * Gates the reload in onCallEndEvent.
     */
    var isActive = false
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    private var separatorDecoration: GridSpacingItemDecoration? = null
    private var diffusionDecoration: SpacingItemDecoration? = null
    lateinit var eventViewModel: BlockListViewModel
    lateinit var photoWallViewModel: UserListViewModel
    var pageNumber = INITIAL_PAGE
    /**
     * Data held back until the page is shown, then applied and cleared in onPageShown.
     */
    var pendingUsers: List<UserInfo>? = null
    /**
     * Updated in onScrolled and compared with itemCount to detect the end of the list.
     */
    private var lastVisiblePosition = 0
    override val defaultMode: Int get() = 0
    private val filterType = StringCodec.decode("all")
    val displayType = RankType.ImageRec
    val adapter by lazy { WallAdapter(R.layout.m2d, RecyclerViewProvider(this)) }
    /**
     * A null value means no report is pending for that event.
     */
    val pendingJobs = HashMap<RoomEvent, Job?>()
    val displayedUsers = ArrayList<RoomEvent>()
    /**
     * Stays -1 until onPageHidden first runs, so the gap logged in onPageShown is then the current
     * time plus one.
     */
    private var lastResumeTime = -1L
    /**
     * When this argument is missing, loadPage returns without loading anything.
     */
    private val argumentValue by lazy { arguments?.getString(StringCodec.decode("c_sglgbiwaoa_her_tmslauu_n")) }

    override fun initViewModels() {
        photoWallViewModel = ViewModelProvider(this).get(UserListViewModel::class.java)
        eventViewModel = ViewModelProvider(this).get(BlockListViewModel::class.java)
        val randomMatchViewModel = ViewModelProvider(this).get(RandomMatchViewModel::class.java)
    }

    override fun initViews() {
        // recyclerView is used unconditionally below, so rootView must already be set when
        // initViews runs.
        val root = rootView
        if (root != null) {
            recyclerView = root.findViewById(R.id.iup)
            swipeRefreshLayout = root.findViewById(R.id.iws)
            val emptyView = root.findViewById<ConstraintLayout>(R.id.k84)
        }

        recyclerView.layoutManager = WrapContentGridLayoutManager(context, 2)
        val decor = GridSpacingItemDecoration(2, DensityUtils.dpToPx(context, 10f), false)
        this.separatorDecoration = decor
        this.diffusionDecoration = SpacingItemDecoration(DensityUtils.dpToPx(context, 10f))
        recyclerView.addItemDecoration(decor)
        recyclerView.setAdapter(adapter)
        adapter.setEmptyView(layoutInflater.inflate(R.layout.m4m, null))
        // The separator is removed and re-added so that exactly one copy ends up attached. The
        // spacing decoration is built but never stays attached.
        adapter.removeAllHeaderView()
        diffusionDecoration?.let { recyclerView.removeItemDecoration(it) }
        separatorDecoration?.let {
            recyclerView.removeItemDecoration(it)
            recyclerView.addItemDecoration(it)
        }

        if (!KeyCodes.isPrimaryKeyPressed()) {
            recyclerView.addOnScrollListener(WallScrollListener())
        }
    }

    override fun getLayoutId(): Int = R.layout.ox2

    override fun setupListeners() {
        swipeRefreshLayout.setOnRefreshListener(TabTitleStrategy(this, 2))
        adapter.onItemChildClickListener = MultiActionListener(this, 6)
        // Drives paging and visibility reports.
        recyclerView.addOnScrollListener(scrollListener)
        adapter.onItemClickListener = ClickActionHandler(this)
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEndEvent(event: CallEndEvent) {
        Logger2.logger.d(StringCodec.decode("dere-fq"), StringCodec.decode("olvCdnEltnaneE"))
        if (isActive) {
            pageNumber = INITIAL_PAGE
            loadPage(true)
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfileEvent(event: CallStateEvent) {
        // For either code, every row whose uid equals event.data is collected first, then removed
        // in one step to avoid changing the list mid-iteration. The page reloads from the start
        // even if nothing matched.
        if (event.code == 12290 || event.code == 12291) {
            val items = adapter.data
            val toRemove = ArrayList<UserInfo>()
            val uid = event.data
            for (info in items) {
                if (info.uid == uid) {
                    toRemove.add(info)
                }
            }

            if (toRemove.isNotEmpty()) {
                items.removeAll(toRemove)
                adapter.notifyDataSetChanged()
                Logger2.logger.d(StringCodec.decode("dob-lkqc"), StringCodec.decode("IFee rtve mmengomagra") + uid)
            }

            pageNumber = INITIAL_PAGE
            loadPage(true)
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserPicLoadSuc(event: TimedRecord) {
        // Parked items match on scene against title and on roomTag against subtitle. The
        // pendingJobs check stops a second job while one is still pending.
        if (event.description == "image" && isPageVisible) {
            displayedUsers.forEach {
                if (it.scene == event.title && it.roomTag == event.subtitle) {
                    Logger2.logger.d(StringCodec.decode("CBICemuueFnogrrmssheatosnogha"),
                        StringCodec.decode("oroct__ PdtCVULsWEi AnSIsaIuWPac LeL") + event)
                    if (pendingJobs[it] == null) pendingJobs[it] =
                        lifecycle.coroutineScope.launch { showDelayed(it, this@PhotoWallFragment) }
                }
            }
        }
    }

    override fun allowsRefresh(): Boolean = true

    override fun onPageHidden() {
        super.onPageHidden()
        adapter.setStaggerEnabled(false)
        // Stamps the hide time used for the elapsed-time log in onPageShown.
        lastResumeTime = System.currentTimeMillis()
    }

    override fun observeData() {
        photoWallViewModel.allUsers.observe(this, UserListObserver(this))
        photoWallViewModel.errorMessage.observe(this, ErrorMessageObserver(this))
        // Any block response reloads the list from page 1.
        eventViewModel.blockResponses.observe(this) {
            pageNumber = INITIAL_PAGE
            loadPage(true)
        }
    }

    /**
     * Example: after a reset to 0, this requests page 1 with size 20, and a later end-of-list
     * scroll requests page 2. A null argument returns before pageNumber changes.
     */
    fun loadPage(refresh: Boolean) {
        val argument = argument() ?: return
        pageNumber++
        photoWallViewModel.dispatchPage(
            pageNumber, 20, filterType, refresh, 1,
            StringCodec.decode(""), StringCodec.decode(""), argument
        )
    }

    override fun onPageShown() {
        super.onPageShown()
        adapter.setStaggerEnabled(true)
        // Deferred data is applied before the reload so the grid is not empty while the reload
        // runs.
        pendingUsers?.let {
            adapter.setNewData(it)
            pendingUsers = null
        }
        val i = System.currentTimeMillis() - lastResumeTime
        val logger = Logger2.logger
        val tag = StringCodec.decode("CBICemuueFnogrrmssheatosnogha")
        val builder = StringBuilder()
        LogFormat.appendValue("oiIvVerin: nelbtlsa", builder, i, ",siimiTLb:s eVtleam")
        logger.d(tag, builder.append(lastResumeTime).toString())
        logger.d(StringCodec.decode("CBICemuueFnogrrmssheatosnogha"), StringCodec.decode("oirdVeaiec nolblisP"))
        pageNumber = INITIAL_PAGE
        loadPage(true)
    }

    fun argument(): String? = argumentValue

    /**
     * If refreshVisibleImages cancels the job during the delay, delay throws CancellationException
     * and nothing is reported. After a report the entry is cleared, so the item can be reported
     * again at a later scroll stop.
     */
    private suspend fun showDelayed(item: RoomEvent, fragment: PhotoWallFragment) {
        delay(2000L)
        EventReporter.reportWithDetails(StringCodec.decode("show"), item.scene, fragment.argument() ?: StringCodec.decode(""))
        fragment.pendingJobs[item] = null
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
            // State 0 is RecyclerView.SCROLL_STATE_IDLE. Example: with 20 items and
            // lastVisiblePosition 19, 19 + 1 == 20 triggers loadPage(false). The refreshing
            // spinner blocks a second load until it is cleared.
            if (newState == 0 && lastVisiblePosition + 1 == adapter.itemCount) {
                if (!swipeRefreshLayout.isRefreshing) {
                    loadPage(false)
                    swipeRefreshLayout.setRefreshing(true)
                }
            }

            // Every idle state recomputes which items are due for a report.
            if (newState == 0) {
                refreshVisibleImages(this@PhotoWallFragment)
            }
        }

        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            lastVisiblePosition = (rv.getLayoutManager() as GridLayoutManager).findLastVisibleItemPosition()
        }
    }
}
