/*
 * Shows a paged, pull-to-refresh list of FollowInfo rows, where the list kind from the arguments
 * (default 1) selects Following for 1, Follower for 2 and Friend otherwise. initData finds the
 * views, gets the view model and registers its sinks and follow callback in CacheStore lists, then
 * reads the list kind and tracking flag. setupAdapter and bindListeners wire the adapter and
 * listeners, and observeViewModel feeds view model results into the adapter and refresh spinner.
 * Main-thread EventBus handlers reload the list; the call-state handler first drops rows whose uid
 * matches the event data.
 */
package app.live.feature

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics2.EventBuilder
import app.call.state.CallEndEvent
import app.call.state.CallStateEvent
import app.chat.filter.BaseFragment
import app.chat.msg.CacheStore
import app.collections.ItemActionHandler
import app.diagnostics.LogConfig2
import app.diagnostics.RankType
import app.dispatch4.ActionRunnable
import app.live.content.FollowAdapter
import app.live.dispatch.CallbackAdapter
import app.live.layout.LiveRoomLayoutFragment
import app.live.ui6.EventDispatcher
import app.log.Logs
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.FollowInfo
import com.normetra.app.live.lib_commons.model.RefreshInfo
import com.normetra.app.live.lib_commons.model.RequestFailInfo
import app.pay.PayPageLauncher
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe as g5
@app.events5.Subscribe
class FollowListFragment : BaseFragment() {

    private var recyclerView: RecyclerView? = null
    @JvmField
    internal var swipeRefresh: SwipeRefreshLayout? = null
    /**
     * Assigned only in setupAdapter; bindListeners, the event handlers and the observers all read
     * it, so they fail if it is not yet set.
     */
    internal lateinit var adapter: FollowAdapter
    internal lateinit var viewModel: app.live.upload.FollowListViewModel
    /**
     * Set only in initData, so getSourceType, resolveRelation or onResume reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var relation: RankType
    /**
     * Built on first access and cached, including a null result when there is no activity at that
     * moment, so an early null stays null for this fragment.
     */
    val loadingDialog by lazy { activity?.let { PayPageLauncher.createLoadingDialog(it) } }

    /**
     * Null when arguments are missing, which maps to Friend in initData and matches neither branch
     * in onResume or onPageShown.
     */
    private var listType: Int? = null

    @JvmField
    internal var trackOnResume = false


    companion object {
        const val INITIAL_STATE = 0
    }

    fun getSourceType(): Int {
        // Following gives 12, while Follower and Friend both give 13.
        return if (relation == RankType.Following) 12 else 13

    }

    override fun initData() {
        recyclerView = rootView?.findViewById(R.id.ito)
        swipeRefresh = rootView?.findViewById(R.id.ix4)
        viewModel = ViewModelProvider(this).get(app.live.upload.FollowListViewModel::class.java)
        // The view model type keeps its previous value when arguments are null.
        arguments?.apply { viewModel.type = getInt(app.util3.AppUtils.unscramble("fwe_lpyootl"), 1) }
        CacheStore.apply {
            // The contains checks stop repeated initData calls from registering duplicates, and
            // the same textSink goes into both lists.
            if (!textSinks.contains(viewModel.textSink)) textSinks.add(viewModel.textSink)
            if (!messageSinks.contains(viewModel.textSink)) messageSinks.add(viewModel.textSink)
        }
        val callback = viewModel.followCallback
        // Type 1 uses the following list, 2 the follower list and any other value the friend list.
        when (viewModel.type) {
            1 -> if (!CacheStore.followingCallbacks.contains(callback)) CacheStore.followingCallbacks.add(callback)
            2 -> if (!CacheStore.followerCallbacks.contains(callback)) CacheStore.followerCallbacks.add(callback)
            else -> if (!CacheStore.friendCallbacks.contains(callback)) CacheStore.friendCallbacks.add(callback)
        }
        listType = arguments?.getInt(app.util3.AppUtils.unscramble("fwe_lpyootl"), 1)
        trackOnResume = arguments?.getBoolean(app.util3.AppUtils.unscramble("ioirn_f_masm"), false) ?: false
        relation = when (listType) {
            1 -> RankType.Following
            2 -> RankType.Follower
            else -> RankType.Friend

        }
    }

    override fun setupAdapter() {
        // Falls back to 1 when arguments are missing, unlike listType, which becomes null.
        adapter = FollowAdapter(arguments?.getInt(app.util3.AppUtils.unscramble("fwe_lpyootl"), 1) ?: 1)
        adapter.setLoadMoreView(LiveRoomLayoutFragment())
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        recyclerView?.adapter = adapter
        activity?.apply {
            // Inflated with no parent and skipped entirely when the fragment has no activity.
            val empty = layoutInflater.inflate(R.layout.ma5, null)
            adapter.setEmptyView(empty)
        }
    }

    override fun getLayoutId(): Int = R.layout.oxp

    override fun bindListeners() {
        swipeRefresh?.setOnRefreshListener(CallbackAdapter(this))
        adapter.setOnLoadMoreListener(ItemActionHandler(this, 7), recyclerView)
        adapter.setOnItemChildClickListener(EventDispatcher(this, 7))
    }

    @g5(threadMode = ThreadMode.MAIN)
    fun onCallEndEvent(onCallEndEvent: CallEndEvent) {
        // Any call end reloads with (true, false); the call-state handler passes (true, true).
        viewModel.loadList(true, false)
    }

    @g5(threadMode = ThreadMode.MAIN)
    fun onProfileEvent(profileEvent: CallStateEvent) {
        // Only these two codes act; every other code is ignored.
        if (profileEvent.code == 12290 || profileEvent.code == 12291) {
            val items = adapter.getData()
            val targetId = profileEvent.data
            // Matches are collected first because removing from items while iterating over them
            // would throw ConcurrentModificationException on a standard list. Example: uids [5, 7,
            // 5] with data 5 leave [7].
            val itemsToRemove: MutableList<FollowInfo> = ArrayList<FollowInfo>()
            for (item in items) {
                if (item.uid == targetId) {
                    itemsToRemove.add(item)
                }
            }
            if (!itemsToRemove.isEmpty()) {
                items.removeAll(itemsToRemove.toSet())
                adapter.notifyDataSetChanged()
                app.util3.Logger2.logger.d(
                    app.util3.AppUtils.unscramble("dob-lkqc"), app.util3.AppUtils.unscramble("fwtoliml  soel reov") + targetId
                )
            }
            // Runs even when no row matched.
            viewModel.loadList(true, true)
            return
        }
    }

    override fun isLazyLoadEnabled(): Boolean = true

    /**
     * Set once and never cleared here, so the delayed runnable and resume tracking happen only on
     * the first resume that has both a view and a refresh layout.
     */
    private var refreshScheduled = false					// 是否刷新

    override fun onResume() {
        super.onResume()
        if (!refreshScheduled && view != null && swipeRefresh != null) {
            refreshScheduled = true
            // Posted through the refresh layout's handler after 200 ms.
            swipeRefresh?.postDelayed(ActionRunnable(this, 7), 200L)
            if (trackOnResume) {
                when (relation) {
                    RankType.Following -> Logs.flush(
                        EventBuilder(app.util3.AppUtils.unscramble("f__riolwei_khms")), false, 3
                    )  //关注

                    RankType.Follower -> Logs.flush(
                        EventBuilder(app.util3.AppUtils.unscramble("fiewks__lom_hmer")), false, 3
                    ) //粉丝

                    RankType.Friend -> Logs.flush(
                        EventBuilder(app.util3.AppUtils.unscramble("frswis__fodnhmer")), false, 3
                    ) //朋友

                    else -> {}
                }
            }
        }

        // Runs on every resume regardless of refreshScheduled; kinds other than 1 and 2 set
        // nothing.
        when (listType) {
            1 -> LogConfig2.setIds(
                app.util3.AppUtils.unscramble("ilkei"), null, 2
            ) //关注

            2 -> {
                LogConfig2.setIds(
                    app.util3.AppUtils.unscramble("leiemk"), null, 2
                ) //粉丝


            }
        }

    }

    override fun observeViewModel() {
        viewModel.liveData.observe(
            this, Observer<RefreshInfo<FollowInfo>> { refreshInfo: RefreshInfo<FollowInfo> ->
                swipeRefresh?.setRefreshing(refreshInfo.isRefreshing)
                adapter.setNewData(refreshInfo.list)
                // A true hasMore keeps paging going; otherwise the adapter marks the end of
                // loading.
                if (refreshInfo.hasMore) {
                    adapter.loadMoreComplete()
                } else {
                    adapter.loadMoreEnd(false)
                }
            })
        viewModel.failLiveData.observe(
            this, Observer { requestFailInfo: RequestFailInfo ->
                if (requestFailInfo.isRefresh) {
                    swipeRefresh?.setRefreshing(false)
                } else {
                    adapter.apply {
                        if (loadMoreViewCount != 0) {
                            loadMoreEnabled = false
                            loadMoreView.state = 3 // 加载失败
                            notifyItemChanged(loadMoreViewPosition)
                        }
                    }
                }
            })
        // The payload is ignored; this only closes the dialog.
        viewModel.dismissLiveData.observe(this, Observer { message ->
            loadingDialog?.dismiss()
        })
        // Replaces the data but leaves the spinner and load-more state untouched.
        viewModel.listLiveData.observe(this, Observer {
            loadingDialog?.dismiss()

            adapter.setNewData(it)
        })
    }

    fun resolveRelation(): RankType {
        // With tracking on, Following maps to I_LIKE and Follower to LIKE_ME, and everything else
        // becomes Friend; with tracking off, relation is returned as is.
        if (trackOnResume) {
            return when (relation) {
                RankType.Following -> RankType.I_LIKE
                RankType.Follower -> RankType.LIKE_ME
                else -> RankType.Friend
            }
        }
        return relation
    }

    override fun onPageShown() {
        super.onPageShown()

        // Logs only for kinds 1 and 2.
        when (listType) {
            1 -> Logs.flush(
                EventBuilder(app.util3.AppUtils.unscramble("pmlgia__eke_ie")), false, 3
            )  //关注

            2 -> Logs.flush(
                EventBuilder(app.util3.AppUtils.unscramble("pmka_meei_el_ge")), false, 3
            ) //粉丝

        }
    }

}
