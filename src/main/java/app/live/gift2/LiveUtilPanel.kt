/*
 * Shows a tabbed gift panel whose tabs are built from a remote emoji level list fetched for the
 * current room name. Event bus messages with certain codes start a load. A party room update, a
 * room change or a button click hides the util button, and the last two also cancel the pending
 * request. loadTabs keeps a single FlowHolder in dataSubscription and runs it in the view model
 * scope; its observer rebuilds the tabs when the level count changes, then pushes each level's
 * items into the matching tab adapter. bindView must run before any load, since it sets the view
 * model, views and button.
 */
package app.live.gift2

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager.widget.ViewPager
import app.events4.EventReporter
import app.events5.Subscribe as BindEventBus
import app.events5.EventBus
import app.data.UserSession
import app.gift.send.MappedListFlow
import app.gift.send.ObjectViewModel
import app.flowstate.FlowHolder
import app.live.adapter.GiftAdapter2
import app.live.adapter.MusicDiffCallback
import app.live.features.ErrorWrapper
import app.live.model4.CountdownEvent
import app.live.model4.EmojiItem
import app.live.model4.GiftLevelInfo
import app.live.model4.QuataTixState
import app.live2.LiveApi
import app.network3.RemoteServiceFactory
import app.live.dispatch.toStateHolder
import app.live.dispatch.MultiActionCallback
import app.storage.UiUtils
import app.support.CommonHelpers
import app.typeface.TypefaceLoader
import app.ui2.DialogHelper
import app.userdata.StateResult
import app.util3.AppUtils
import app.util3.Logger2
import com.google.android.material.tabs.TabLayout
import com.normetra.app.live.R
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import kotlinx.coroutines.CoroutineStart
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import room.presenter.BaseRoomPresenter

/**
 * Room presenter for the tabbed gift panel opened by the live util button.
 */
@BindEventBus
class LiveUtilPanel(view: View, lifecycle: LifecycleOwner) : BaseRoomPresenter(view, lifecycle) {

    /**
     * Supplies the coroutine scope for each load; it is null until bindView, and while it is null
     * loadTabs requests nothing.
     */
    private var panelViewModel: ObjectViewModel? = null
    private var dataSubscription: FlowHolder<List<GiftLevelInfo>>? = null

    @JvmField
    var utilButton: RelativeLayout? = null
    /**
     * Holds the tabs from the last rebuild and stays null until the first result; ensureTabsLoaded
     * reads it to decide whether to show the button early.
     */
    private var tabs: List<GiftTabItem>? = null
    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager? = null

    /**
     * The click listener gets this presenter so it can reach utilButton and dataSubscription.
     */
    override fun bindView(view: View) {
        panelViewModel = ViewModelProvider(host).get(ObjectViewModel::class.java)
        tabLayout = view.findViewById(R.id.i0z)
        viewPager = view.findViewById(R.id.js0)
        utilButton = view.findViewById<RelativeLayout>(R.id.ipv)?.also { btn ->
            btn.setOnClickListener(ButtonClickListener(btn, this))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveUtilBtnEvent(ev: ErrorWrapper) {
        // Code 4152 always reloads, first showing the button if cached data exists, while 4169
        // reloads only when the button is visible; other codes are ignored.
        when (ev.code) {
            4152 -> ensureTabsLoaded()
            4169 -> {
                if (utilButton?.let { UiUtils.isVisible(it) } == true) {
                    loadTabs()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(ev: StateResult) {
        // Only code 77835 carrying a QuataTixState is handled; the button is hidden when
        // findMicUser returns null for the saved uid and the state's mic list, and left unchanged
        // otherwise.
        if (ev.code != 77835) return
        val data = ev.data
        if (data is QuataTixState) {
            val roomInfo = viewModel.roomInfo.value
            val micList = roomInfo?.findMicUser(UserSession.getSavedUid(), data.micList)
            if (micList == null) {
                utilButton?.let { UiUtils.setVisibleIfTrue(it, false) }
            }
        }
    }

    override fun onResumed() {}
    override fun onRelease() {}

    private fun loadTabs() {
        // The previous request is cancelled before the early return, so no earlier load stays
        // attached once this method runs.
        dataSubscription?.cancel()
        val vm = panelViewModel
        if (vm == null) {
            dataSubscription = null
            return
        }
        val roomName = viewModel.getRoomName()
        val service = RemoteServiceFactory.getService(LiveApi::class.java, true, true)
        @Suppress("UNCHECKED_CAST")
        val caller = toStateHolder(
            MappedListFlow(service.getBigEmojiList(roomName)),
        ) as FlowHolder<List<GiftLevelInfo>>
        DialogHelper.notifyDismissed(caller)
        // The request runs in the view model scope, and its results arrive through the LiveData
        // observers below, which are bound to lifecycleOwner.
        caller.launch(vm.viewModelScope, CoroutineStart.DEFAULT)
        caller.data.observe(lifecycleOwner) { data ->
            val existing = tabs
            // Null data has a null size, so it always rebuilds. With 2 levels and 2 built tabs
            // nothing is rebuilt, while 3 levels against 2 tabs rebuild on every response.
            if (existing == null || data?.size != existing.size) {
                // The first level with etype 1 supplies the optional second tab.
                val extra = data?.firstOrNull { it.getEtype() == 1 }
                val built = buildList<GiftTabItem> {
                    val defaultAdapter = GiftAdapter2()
                    defaultAdapter.setOnItemClickListener(MultiActionCallback(this@LiveUtilPanel, 5))
                    // The default tab is always added first.
                    add(GiftTabItem(defaultAdapter, RoomState.DefaultRoomState.DEFAULT))

                    // The second tab is added only when statusCode is 2 and an etype 1 level
                    // exists; its state takes the level's canUse flag and 1, and its index is the
                    // level's level.
                    if (viewModel.statusCode.value == 2 && extra != null) {
                        val extraAdapter = GiftAdapter2()
                        extraAdapter.setOnItemClickListener(MultiActionCallback(this@LiveUtilPanel, 5))
                        add(
                            GiftTabItem(
                                extraAdapter,
                                RoomState.CountedRoomState(extra.getCanUse(), 1).apply {
                                    index = extra.getLevel()
                                },
                            ),
                        )
                    }
                }
                tabs = built
                // A new pager adapter replaces the old one, and the tab layout is linked again so
                // its tabs follow the rebuilt list.
                viewPager?.adapter = GiftPagerAdapter(context!!, built, BannerVisibilityHandler(this))
                tabLayout?.apply { setupWithViewPager(viewPager) }
            }

            // update tabs with new data
            data?.forEach { level ->
                tabs?.find { it.state.count == level.getEtype() }?.let { tab ->
                    tab.state.enabled = level.getCanUse()
                    (tab.state as? RoomState.CountedRoomState)?.index = level.getLevel()
                    // Each level updates the tab whose state count equals its etype, and levels
                    // without a match are skipped. The diff against the adapter's current items is
                    // dispatched before setNewData replaces them.
                    tab.adapter.apply {
                        DiffUtil.calculateDiff(MusicDiffCallback(getData() as List<EmojiItem>, level.getList()))
                            .dispatchUpdatesTo(this)
                        setNewData(level.getList())
                    }
                }
            }
            // The button is shown and a report is sent after every result, even an empty or null
            // one.
            utilButton?.let { UiUtils.setVisibleIfTrue(it, true) }
            reportEvent(this, AppUtils.unscramble("ssesccu"))
            viewPager?.adapter?.notifyDataSetChanged()

            // Font and size are set again on every result, after notifyDataSetChanged, so tab
            // views filled from the pager adapter get them too; the loop stops at the first
            // missing tab.
            tabLayout?.apply {
                for (tabIdx in 0 until tabCount) {
                    val tab = getTabAt(tabIdx) ?: break
                    for (childIdx in 0 until tab.view.childCount) {
                        val child = tab.view.getChildAt(childIdx)
                        if (child is TextView) {
                            child.typeface = TypefaceLoader.loadTypeface(
                                context.assets, AppUtils.unscramble("f/_affotsrottnt.lnnmo"),
                            )
                            child.textSize = 14f
                        }
                    }
                }
            }
        }
        // Failures are logged and reported with the error message appended, and the button's
        // visibility is left as it is.
        caller.error.observe(lifecycleOwner) { err ->
            Logger2.e("Gw", AppUtils.unscramble("ggi riLrtjrEtBeoe:msoi") + err.message)
            reportEvent(this, buildString { append("fal:i"); append(err.message) })
        }
        // The caller is kept so a room change, a button click or the next load can cancel a request
        // that is still pending.
        dataSubscription = caller
    }

    // Shows the button when any tab already has data, then always reloads the tabs.
    private fun ensureTabsLoaded() {
        val existing = tabs
        if (existing != null && existing.any { it.adapter.data.isNotEmpty() }) {
            utilButton?.let { UiUtils.setVisibleIfTrue(it, true) }
        }
        Logger2.d("Gw", AppUtils.unscramble("ggiemsEtjiBoitL"))
        loadTabs()
    }

    /**
     * Tabs are kept on a room change, so a later load with the same level count reuses them.
     */
    override fun onRoomInfo(info: LiveRoomInfo) {
        dataSubscription?.cancel()
        utilButton?.let { UiUtils.setVisibleIfTrue(it, false) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveUtilBtnEvent(ev: CountdownEvent) {
        // Code 81930 posts an ErrorWrapper with code 4143, then loads as ensureTabsLoaded does.
        if (ev.code == 81930) {
            EventBus.postRequest(ErrorWrapper(4143, null))
            ensureTabsLoaded()
        }
    }

    /**
     * Blocks repeat clicks for 600 ms while hiding the button and cancelling the current load.
     */
    private class ButtonClickListener(
        private val layout: View,
        private val gw: LiveUtilPanel,
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            // Clickability is restored by ClickableReset posted on the same view after 600 ms. The
            // button stays hidden until a later load result shows it.
            layout.isClickable = false
            gw.utilButton?.let { UiUtils.setVisibleIfTrue(it, false) }
            gw.dataSubscription?.cancel()
            layout.postDelayed(ClickableReset(layout), 600)
        }

        private class ClickableReset(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }

    companion object {
        const val NO_TAB = 0

        /**
         * Sends one report with the given activity code plus room and role values. Missing room
         * params become the string "null", because toString is called on a null receiver.
         */
        private fun reportEvent(gw: LiveUtilPanel, activityCode: String) {
            val showVal = AppUtils.unscramble("show")
            val roomType = gw.roomParams?.getRoomType().toString()
            // The role label depends on whether CommonHelpers.isInterviewee returns true.
            val roleLabel = AppUtils.unscramble(if (CommonHelpers.isInterviewee()) "arnhoc" else "user")
            val liveIdStr = gw.roomParams?.getLiveId().toString()
            val roomMode = gw.viewModel.getRoomModeValue().toString()
            EventReporter.reportMessageSeven(
                showVal, activityCode, AppUtils.unscramble(""),
                roomType, roleLabel, liveIdStr, roomMode,
            )
        }
    }
}
