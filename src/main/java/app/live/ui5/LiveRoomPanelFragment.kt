/*
 * Builds the panel overlay of a live room. onPreLoad picks which panel holders to create from the
 * room type, the viewer's role and whether the viewer is the room's anchor, and getLayoutId picks
 * the matching layout. Event-bus handlers run on the main thread and toggle those holders.
 * setPanelsVisible shows or hides every created holder together, while showDefaultPanels hides
 * them all and then reveals only the first match in a fixed priority list. Holders that were never
 * created stay null and are skipped through safe calls, except primaryPanel, which is lateinit and
 * set only outside type-three rooms.
 */
package app.live.ui5

import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.objectEq
import app.data.UserSession
import app.events5.Subscribe as BindEventBus
import app.live.BoolOptions
import app.live.event.RoomCmdEvent
import app.live.features.ErrorWrapper
import app.live.gift2.GameEntryView
import app.live.gift2.LiveBannerFragment
import app.live.gift2.LiveRoomActionBar
import app.live.gift2.LiveRoomExtraPanel
import app.live.gift2.LiveRoomTaskProgress
import app.live.gift2.RechargeRewardHolder
import app.live.gift2.SwitchableTipsHolder
import app.live.gift2.TopicPanelHolder
import app.live.privateroom2.PrivateCallFragment
import app.live.room3.AnchorTaskPresenter
import app.live.room3.GameGemPanel
import app.live.room3.SuperWinPanel
import app.live.room4.RoomGiftProgressHolder
import app.live.room6.PrivateRoomBaseFragment
import app.support.CommonHelpers
import app.storage.UiUtils
import app.ui.theme.DebugFlags
import app.userdata.ValueResult
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.R
import com.normetra.app.live.live.base_comm.BaseRoomParams
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class LiveRoomPanelFragment : PrivateRoomBaseFragment() {
    
    /**
     * Found by id in initData. It is shown exactly when the flag passed to setAnchorVisible is
     * false.
     */
    private var anchorView: View? = null
    /**
     * Lateinit and assigned only in the non-type-three branch of onPreLoad, together with
     * anchorPanel, so reads must check isInitialized or follow a non-null anchorPanel check.
     */
    private lateinit var primaryPanel: SwitchableTipsHolder
    private var secondaryPanel: GameGemPanel? = null
    private var bottomPanel: LiveRoomTaskProgress? = null
    private var statusPanel: LiveBannerFragment? = null
    private var anchorPanel: GameEntryView? = null
    private var rechargePanel: RechargeRewardHolder? = null
    private var mainPanel: SuperWinPanel? = null
    private var hintPanel: RoomGiftProgressHolder? = null
    private var scrollPanel: AnchorTaskPresenter? = null

    override fun onPreLoad() {
        Logger2.log(
            AppUtils.decode("RitgohrttmRagnFnemBo"),
            AppUtils.decode("iolntrnsoCtreil")
        )
        // Type-three rooms get a private-call holder, plus a topic holder for interviewees; every
        // other room gets the tips, gem and game-entry holders.
        when {
            roomParams?.isRoomTypeThree == true -> {
                PrivateCallFragment(rootView, this)
                if (CommonHelpers.isInterviewee()) {
                    TopicPanelHolder(rootView, this)
                }
            }
            else -> {
                primaryPanel = SwitchableTipsHolder(rootView, this).apply {
                    ownerRole = true
                }
                secondaryPanel = GameGemPanel(rootView, this)
                anchorPanel = GameEntryView(rootView, this)
            }
        }
        
        // The banner holder is created for every room type.
        statusPanel = LiveBannerFragment(rootView, this)
        
        // The recharge reward holder exists only for a viewer who is not an interviewee, not the
        // room's anchor and not in a type-three room; for example, an anchor viewing their own
        // room gets none, so rechargePanel stays null.
        if (!CommonHelpers.isInterviewee() && 
            !UserSession.objectEq(roomParams?.anchorUid) && 
            roomParams?.isRoomTypeThree != true) {
            rechargePanel = RechargeRewardHolder(rootView, this)
        }
        
        // Type-two rooms add the super-win, extra, task-progress and action-bar holders, and
        // interviewees also get the task presenter and the gift progress holder.
        roomParams?.let { params ->
            if (params.isRoomTypeTwo) {
                mainPanel = SuperWinPanel(rootView, this)
                if (CommonHelpers.isInterviewee()) {
                    scrollPanel = AnchorTaskPresenter(rootView, this)
                    hintPanel = RoomGiftProgressHolder(rootView, this)
                }
                // Holders created without a stored reference, like this one, are not touched again
                // by this class.
                LiveRoomExtraPanel(rootView, this)
                bottomPanel = LiveRoomTaskProgress(rootView, this)
                LiveRoomActionBar(rootView, this).bannerText = AppUtils.decode("")
            }
        }
    }

    override fun initViews() {
        val vml = viewModel
        // The refresh state drives the anchor view: while refreshing is true, the view is hidden.
        vml?.isRefreshing?.observe(this) {
            setAnchorVisible(it)
        }
    }

    override fun getLayoutId(): Int {
        // Type two is checked before type three, so params flagged as both get the type-two
        // layout.
        return when {
            roomParams?.isRoomTypeTwo == true -> R.layout.ov9
            roomParams?.isRoomTypeThree == true -> R.layout.ovm
            else -> R.layout.oxz
        }
    }

    override fun initData() {
        // anchorView stays null until this runs, and setAnchorVisible does nothing while it is
        // null.
        anchorView = rootView?.findViewById(R.id.in6)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger2.d(
            AppUtils.decode("RitgohrttmRagnFnemBo"),
            AppUtils.decode("otDyonsre")
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameStatusEvent(event: BoolOptions) {
        // Only type-two rooms react, and an enabled event hides the anchor view through
        // setAnchorVisible.
        roomParams?.let { params ->
            if (params.isRoomTypeTwo) {
                setAnchorVisible(event.enabled)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ErrorWrapper) {
        // Codes 4166 and 4200 run SidebarUseTask as a coroutine on the IO dispatcher in the
        // lifecycle scope, passing the view model's room name; other codes are ignored.
        when (event.code) {
            4166, 4200 -> {
                val roomParams = viewModel?.roomName
                lifecycle.coroutineScope.launch(
                    Dispatchers.IO,
                    block = SidebarUseTask(roomParams, this, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Logger2.d(
            AppUtils.decode("RitgohrttmRagnFnemBo"),
            AppUtils.decode("osuePan")
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMelraRaEvent(event: ValueResult) {
        // Only code 77828 with a Boolean payload is handled. A false payload shows every panel and
        // clears the recharge callback. A true payload shows only the default panel, and later
        // recharge refreshes reapply that choice.
        if (event.code == 77828) {
            (event.data as? Boolean)?.let { isVisible ->
                if (!isVisible) {
                    // The empty callback keeps a later recharge refresh from collapsing the panels
                    // back to the default one.
                    rechargePanel?.refreshCallback = {}
                    setPanelsVisible(isVisible = true)
                } else {
                    showDefaultPanels()
                    rechargePanel?.refreshCallback = {
                        showDefaultPanels()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Logger2.d(
            AppUtils.decode("RitgohrttmRagnFnemBo"),
            AppUtils.decode("oueRsenm")
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: RoomCmdEvent) {
        when (event.code) {
            // For code 8206 the payload must be a Boolean, since the cast throws for any other
            // type.
            8206 -> {
                val data = event.data as Boolean
                viewModel?.let { vm ->
                    if (vm.isStateZero()) {
                        rechargePanel?.let { recharge ->
                            val shouldShowPay = !data
                            val rewardInfo = RechargeRewardHolder.rewardInfo
                            if (rewardInfo?.enable == true && rewardInfo.displayTtl > 0) {
                                // With debug flags on, the pay layout is hidden whatever the
                                // payload; otherwise it shows when the payload is false.
                                if (DebugFlags.isDebugEnabled()) {
                                    recharge.payLayout?.let { payView ->
                                        UiUtils.setVisibleIfTrue(payView, false)
                                    }
                                } else {
                                    recharge.payLayout?.let { payView ->
                                        UiUtils.setVisibleIfTrue(payView, shouldShowPay)
                                    }
                                }
                            }
                        }
                        // The banner follows the negated payload whether or not a recharge holder
                        // exists.
                        statusPanel?.updateVisibility(!data)
                    }
                }
            }
        }
    }

    /**
     * Hides anchorView when isVisible is true and shows it when false, after logging the argument
     * and the current refresh value.
     */
    fun setAnchorVisible(isVisible: Boolean) {
        Logger2.d(
            AppUtils.decode("RitgohrttmRagnFnemBo"),
            AppUtils.decode("signpmwi nhRiadteheeGBHotO=s") +
                isVisible +
                AppUtils.decode(" rmwaeiG=aPohsySt") +
                viewModel?.isRefreshing?.value
        )
        anchorView?.let { anchor ->
            UiUtils.setVisibleIfTrue(anchor, !isVisible)
        }
    }

    override fun onRoomInfoChanged(roomInfoData: LiveRoomInfo?) {
        // Clears the pending gift event before handling the new info. The info must be non-null,
        // as the assertion throws otherwise.
        viewModel?.giftEvent?.value = null
        if (roomInfoData!!.isReady()) {
            // When the room is ready and has a live id, SidebarUseTask runs on the IO dispatcher
            // with that id; a null live id skips it.
            roomInfoData.liveId?.let { liveId ->
                lifecycle.coroutineScope.launch(
                    Dispatchers.IO,
                    block = SidebarUseTask(liveId, this, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }

    /**
     * Applies the same flag to every created holder and skips any that are null.
     */
    fun setPanelsVisible(isVisible: Boolean) {
        mainPanel?.updateSuperWinVisibility(isVisible)
        mainPanel?.alwaysVisible = isVisible
        
        secondaryPanel?.applyState(isVisible)
        
        anchorPanel?.let { anchor ->
            anchor.updateVisibility(isVisible)
            anchor.expanded = isVisible
            // When showing, the tips panel appears only if the game-entry layout is not visible,
            // so the two never show at once; when hiding, it is hidden. Example: isVisible true
            // with rootLayout visible gives setPanelVisible(false).
            primaryPanel.setPanelVisible(
                if (isVisible) {
                    !UiUtils.isVisible(anchor.rootLayout)
                } else {
                    isVisible
                }
            )
        } ?: run {
            // Without a game-entry holder, the tips panel follows the flag directly, guarded
            // because primaryPanel is unset in type-three rooms.
            if (::primaryPanel.isInitialized) primaryPanel.setPanelVisible(isVisible)
        }

        statusPanel?.updateVisibility(isVisible)
        statusPanel?.forceRefresh = isVisible
        
        // The task view shows only when the flag is true and the presenter has tasks.
        scrollPanel?.let { scroll ->
            scroll.anchorTaskView?.let { view ->
                UiUtils.setVisibleIfTrue(view, isVisible && scroll.hasTasks)
            }
        }
        scrollPanel?.forceShow = isVisible
        
        bottomPanel?.updateVisibility(isVisible)
        
        // Special rooms leave the gift banner untouched; otherwise it shows only when the flag is
        // true and there is an extra gift.
        hintPanel?.let { hint ->
            if (!hint.isSpecialRoom()) {
                hint.giftBanner?.let { layout ->
                    UiUtils.setVisibleIfTrue(layout, isVisible && hint.hasExtraGift)
                }
            }
        }
    }

    // Hides all panels, then shows the first available one in priority order.
    fun showDefaultPanels() {
        // Everything is hidden first, and at most one branch below reveals a holder. The priority
        // is: interviewee gift banner, an already visible recharge layout, interviewee task view,
        // task progress when repurchase is false, banner, game entry, gem panel, super-win.
        setPanelsVisible(false)
        if (CommonHelpers.isInterviewee() && 
            hintPanel != null && 
            hintPanel!!.hasExtraGift) {
            // In a special room this branch is still taken, so nothing is shown and all lower
            // priorities are skipped.
            if (!hintPanel!!.isSpecialRoom()) {
                hintPanel!!.giftBanner?.let { layout ->
                    UiUtils.setVisibleIfTrue(layout, hintPanel!!.hasExtraGift)
                }
            }
        } else if (rechargePanel != null && 
            rechargePanel!!.payLayout != null && 
            UiUtils.isVisible(rechargePanel!!.payLayout!!)) {
            // The recharge reward panel is already showing.
        } else if (CommonHelpers.isInterviewee() && scrollPanel != null) {
            scrollPanel!!.anchorTaskView?.let { view ->
                UiUtils.setVisibleIfTrue(view, scrollPanel!!.hasTasks)
            }
            scrollPanel!!.forceShow = true
        } else if (UserSession.getUserInfo()?.isRepurchase == false && bottomPanel != null) {
            // Reached only when the user info reports isRepurchase as false. A missing user info
            // or a true flag falls through to the banner branch.
            bottomPanel!!.updateVisibility(true)
        } else if (statusPanel != null) {
            statusPanel!!.updateVisibility(true)
            statusPanel!!.forceRefresh = true
        } else if (anchorPanel != null) {
            anchorPanel!!.updateVisibility(true)
            anchorPanel!!.expanded = true
            // The tips panel shows only when the game-entry layout is hidden.
            primaryPanel.setPanelVisible(
                if (UiUtils.isVisible(anchorPanel!!.rootLayout)) false else true
            )
        } else if (secondaryPanel != null) {
            secondaryPanel!!.applyState(true)
        } else if (mainPanel != null) {
            mainPanel!!.updateSuperWinVisibility(true)
            mainPanel!!.alwaysVisible = true
        }
    }

    companion object Factory {
        /**
         * Stores the room params as a parcelable argument of the new fragment.
         */
        fun newInstance(roomParams: BaseRoomParams): LiveRoomPanelFragment {
            return LiveRoomPanelFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        AppUtils.decode("rdoato_am"),
                        roomParams
                    )
                }
            }
        }

        const val DEFAULT_INDEX = 0
    }
}
