/*
 * Builds a live room screen from child fragments and many view helpers that share rootView and
 * this fragment. onPreLoad adds the chat fragment and either calls initModules at once, when
 * startDelay is 0, or posts a delayed runnable. A channel join, or event 8201 during a private
 * call, also calls initModules, which builds the remaining modules once, guarded by hasStarted.
 * onRoomInfoChanged creates the mic helpers on first use, rearranges three views for the room mode
 * and loads the background. EventBus handlers on the main thread change the background, visibility
 * and full-screen state, and show a punishment dialog.
 */
package app.live.ui5

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.live.GameInfo
import com.normetra.app.live.lib_commons.model.live.RoomModeType
import com.normetra.app.live.lib_commons.widget.AnimEffectView
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.normetra.app.live.live.view.MelraRaCountdownView
import com.normetra.app.live.widget.RoomVideoPartyMicRegionViewGroup
import com.normetra.lib.images.wrapper.LinearLayoutWrapper
import app.live.call.voice.LiveRoomActivity
import app.live.gift2.LiveRoomPresenter
import app.live.gift2.LiveRoomRankPanel
import app.live.gift2.TakeMicGiftController
import app.live.gift2.ConsumeRankHolder
import app.live.gift2.PartyRoomHeader
import app.live.gift2.LiveRoomInfoPanel
import app.live.gift2.LiveUtilPanel
import app.live.gift2.LiveUtilPanel2
import app.live.gift2.GameWinSharePresenter
import app.live.gift2.LiveRoomOverlay
import app.live.gift2.NewUserTaskHolder
import panels.NewUserTaskHubFragment
import app.live.gift2.LiveRoomDialogPanel
import panels.PopupEntryPanel
import app.live.gift2.LiveRoomExtraPanel
import app.live.model4.RoomBackground
import app.live.gift3.LiveRoomGiftPanel
import app.live.gift3.ComposeHost
import app.live.room4.LiveMusicPanel
import app.live.room4.FansRankFragment
import app.live.room4.LiveToolboxPanel
import app.live.room4.PartyMicFragment
import app.live.mic2.QuataTixPresenter
import app.live.dialog2.MicListHolder
import app.live.dialog2.MicGameWonFragment
import app.live.room3.LiveRewardFragment
import app.live.room3.IntimacyBannerView
import app.live.game.GameRoomPanel
import app.live.game.AnchorSpeciePanel
import app.live.game.PlayGameTipsView
import app.live.room6.PrivateRoomBaseFragment
import app.live.ui3.DialogUtils
import app.liveroom.melrara.MelraRaRoomController
import app.liveroom.melrara.MicInfoHandler
import app.liveroom.melrara.MicInfoUpdater
import app.liveroom.melrara.MicStatusDispatcher
import app.base.LayoutDirDialog
import app.base.WindowInsetsHelper
import app.storage.ActivityUtils
import app.storage.FragmentUtils
import ext.dp
import ext.dpFloat
import ext.visibleIfTrue
import util.AppUtils
import app.util3.Logger2
import app.util3.ToastUtils
import app.util3.AppResources
import app.anchor.util.AnchorConfigHelper
import app.analytics2.EventBuilder
import trackparams.StringParam
import app.monitor.Analytics
import app.log.Logs
import app.live.common.LiveCounters
import app.ui2.ViewHelper
import app.ui3.ClickActions
import image.loadImageDefaults
import image.loadResource
import app.support.CommonHelpers
import app.dispatch4.DispatchRunnable
import app.dispatch4.TaskRunnable
import org.greenrobot.eventbus.Subscribe
import app.userdata.StateResult
import events.PunishPositionEvent
import callstate.CallJoinEvent
import app.live.event.RoomCmdEvent
import org.greenrobot.eventbus.ThreadMode

class RoomFragment : PrivateRoomBaseFragment() {
    /**
     * Set by initModules just before it builds the modules, so any later trigger (a channel join
     * or event 8201) returns early instead of adding duplicate fragments and panels.
     */
    var hasStarted = false
    var backgroundImage: ImageView? = null
    var effectView: AnimEffectView? = null
    /**
     * Read only when onRoomInfoChanged first creates the mic list holder while in chat mode; it is
     * copied to the holder's and its adapter's isGameMode.
     */
    var pendingState = false
    var contentLayout: FrameLayout? = null
    var topLayout: ConstraintLayout? = null
    var floatingView: View? = null
    /**
     * Assigned in initModules only when contentLayout was found; event 8206 reads it, so that
     * event must not arrive before this assignment or the lateinit access throws.
     */
    lateinit var stateFlowHolder: FansRankFragment
    var liveStateHelper: QuataTixPresenter? = null
    var recyclerHelper: MicListHolder? = null
    /**
     * Holds the last dialog shown by anchorPunishV2; it is dismissed before a replacement is shown
     * and again in onDestroy, so at most one stays open.
     */
    var micWonDialog: LayoutDirDialog? = null
    var shouldAnimate = true
    /**
     * Read once when the fragment is constructed, falling back to 2000 ms; onPreLoad treats 0 as
     * "initialise now" and any other value as a post delay in milliseconds.
     */
    val startDelay = AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("fo_nrmuo")).getLong(AppUtils.unscramble("ld__tvati_naediieriyunlo"), 2000L)
    var actionLayout: ConstraintLayout? = null
    /**
     * Last value delivered by event 8206; true hides the top bar and the rank animation.
     */
    var fullScreen = false
    /**
     * The three lateinit child fragments below are assigned in initModules, each only if the
     * fragment is still valid at that step; headerFragment is assigned in onPreLoad.
     */
    lateinit var micFragment: GiftRoomFragment
    lateinit var bottomFragment: LiveBottomFragment
    lateinit var sideFragment: LiveRoomPanelFragment
    lateinit var headerFragment: LiveRoomChatFragment
    var mainPresenter: LiveMusicPanel? = null
    var viewStub: ViewStub? = null
    /**
     * Created together with recyclerHelper and liveStateHelper in onRoomInfoChanged; it owns the
     * video-mode mic region.
     */
    var micRegionHelper: MelraRaRoomController? = null
    var roomPresenter: LiveRoomRankPanel? = null

    override fun getLayoutId() = R.layout.ov1

    override fun onPreLoad() {
        // Created before anything else so its rankAnimView exists when event 8206 toggles it.
        roomPresenter = LiveRoomRankPanel(rootView, this)
        headerFragment = LiveRoomChatFragment.newInstance(roomParams)
        FragmentUtils.addFragment(childFragmentManager, R.id.ioh, headerFragment)

        // Outside a private call the pre-draw listener on the content frame is registered here;
        // during a private call it is registered when event 8201 arrives instead.
        if (!isPrivateCallActive()) {
            rootView.findViewById<ConstraintLayout>(R.id.icf).let {
                it.viewTreeObserver.addOnPreDrawListener(LayoutPreDrawListener(it, this))
            }
        }

        // Only the room's own user gets this helper; the instance is not stored.
        if (viewModel!!.isSelfUser()) PartyMicFragment(rootView, this, true)

        // With the default of 2000, a DispatchRunnable bound to this fragment is posted on
        // uiHandler and runs 2 seconds later; with 0 the modules are built synchronously.
        if (startDelay == 0L) {
            initModules(AppUtils.unscramble("pedlseyoDat"))
        } else {
            uiHandler.postDelayed(DispatchRunnable(this, 8), startDelay)
        }

        // Logs the delay that was chosen, so the path taken can be told apart in logs.
        Logger2.info(AppUtils.unscramble("RarnPaoytFmemotgr"), AppUtils.unscramble("iol dIuotoeltiCe intnn=latrDnyraedrisn") + startDelay)
    }

    /**
     * Caches views by id into nullable fields; later code reaches them through safe calls, so an
     * id missing from the layout skips that step instead of crashing.
     */
    override fun initViews() {
        contentLayout = rootView.findViewById(R.id.ins)
        backgroundImage = rootView.findViewById(R.id.i37)
        effectView = rootView.findViewById(R.id.k3f)
        topLayout = rootView.findViewById(R.id.ioe)
        actionLayout = rootView.findViewById(R.id.iom)
        floatingView = rootView.findViewById(R.id.kee)
        viewStub = rootView.findViewById(R.id.i1c)
    }

    override fun initData() {
        topLayout?.let {
            // Each time insets are delivered the top bar's top margin is recomputed as 10 dp plus
            // the top inset, so repeated callbacks never add up.
            WindowInsetsHelper.setInsetsListener(it) { topInset: Int ->
                topLayout?.let { view ->
                    val params = view.layoutParams as? ConstraintLayout.LayoutParams
                    params?.topMargin = 10.dp + topInset
                    view.layoutParams = params
                }
                Unit
            }
        }

        // During a private call with LiveCounters.counter at 1 or less the whole room is hidden until
        // event 8201 makes it visible.
        if (isPrivateCallActive() && LiveCounters.counter <= 1) {
            rootView.visibleIfTrue(false)
        }

        // The whole action layout shares one click handler, a ClickActions bound to this fragment
        // with 4.
        actionLayout?.setOnClickListener(ClickActions(this, 4))

        // Only applied when isRoomAllowed returns true; otherwise the floating view keeps the
        // alpha set by the layout.
        if (isRoomAllowed()) {
            ViewHelper.resetAlpha(floatingView)
        }

        effectView?.setScaleType(ImageView.ScaleType.CENTER_CROP)
    }

    /**
     * Releases the effect animation, closes any open dialog and drops the music panel; the host's
     * sheet is released only when the host is a LiveRoomActivity.
     */
    override fun onDestroy() {
        super.onDestroy()
        effectView?.release()
        micWonDialog?.dismiss()
        mainPresenter = null

        (hostActivity as? LiveRoomActivity)?.sheet?.release()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun anchorPunishV2(event: PunishPositionEvent) {
        if (event.position != "live") return

        event.msg.let { title ->
            val message = event.desc
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(message)) return

            val eventBuilder = EventBuilder(AppUtils.unscramble("lphuvsii_ne"))
            eventBuilder.put(StringParam.put("mgs", eventBuilder, title, "li_dvei"), Analytics.liveId)
            eventBuilder.put(AppUtils.unscramble("mtdepo_ye"), Analytics.sourceType.toString())
            Logs.Defaults.flush(eventBuilder, false, 3)

            // requireContext throws when the fragment is not attached, so the dialog is built only
            // while the host is still attached; the analytics event is logged either way.
            if (!ActivityUtils.isFragmentDetached(hostActivity)) {
                // The earlier dialog is dismissed first, so a second event replaces the first
                // dialog instead of stacking a new one on top.
                micWonDialog?.dismiss()
                val dialog = DialogUtils.showInfoDialog(requireContext(), title, message) { }
                micWonDialog = dialog
                dialog.show()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveJoinChannelSuccess(event: CallJoinEvent) {
        Logger2.info(AppUtils.unscramble("RarnPaoytFmemotgr"), AppUtils.unscramble("oeCecisinlsiLhusnaetisvS=corFJn n") + event.info)
        initModules(AppUtils.unscramble("JhlenesacCcnionusS"))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: StateResult) {
        when (event.code) {
            77841 -> {
                (event.payload as? GameInfo)?.let { gameInfo ->
                    backgroundImage?.let { imageView ->
                        context?.let { ctx ->
                            ctx.loadImageDefaults(imageView, gameInfo.themeBgUrl)
                        }
                    }
                    // Kept in the room info so later readers see the new game's data; nothing is
                    // stored when roomInfo has no value.
                    viewModel!!.roomInfo.value?.gameInfo = gameInfo
                    ViewHelper.resetAlpha(effectView)
                }
            }

            77847 -> {
                (event.payload as? RoomBackground)?.let { background ->
                    context?.let { ctx ->
                        if (ActivityUtils.isActivityFinishing(ctx)) return
                        // Backgrounds for any other room are ignored, so only updates whose liveId
                        // matches this room's name are applied.
                        if (background.liveId == viewModel!!.roomName) {
                            backgroundImage?.let {
                                ctx.loadImageDefaults(it, background.roomBackground)
                            }

                            // The effect view is shown only when an animation path exists; a null
                            // or empty path hides it and starts no playback.
                            effectView?.visibleIfTrue(!background.roomBackgroundAnim.isNullOrEmpty())

                            background.roomBackgroundAnim?.let { path ->
                                if (!path.isNullOrEmpty()) {
                                    // The running animation is stopped first so the new path
                                    // replaces it; the path's hash code is used as the playback
                                    // key.
                                    effectView?.stopCurrent()
                                    effectView?.startPlayback(
                                        1,
                                        path.hashCode()
                                            .toString(), path, false
                                    )
                                }
                            }

                            // Both values are written back into the room info, if it has one, so
                            // they match what is now on screen.
                            viewModel!!.roomInfo.value?.roomBackground = background.roomBackground
                            viewModel!!.roomInfo.value?.roomBackgroundAnim = background.roomBackgroundAnim
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: RoomCmdEvent) {
        when (event.code) {
            8198 -> rootView.visibleIfTrue(false)

            8201 -> {
                if (isPrivateCallActive()) {
                    rootView.visibleIfTrue(true)
                    rootView.findViewById<ConstraintLayout>(R.id.icf)
                        .let { view ->
                            view.viewTreeObserver.addOnPreDrawListener(LayoutPreDrawListener(view, this))
                        }
                    // Runs setup here because the room was hidden during the private call; if
                    // setup already ran, initModules returns early.
                    initModules(AppUtils.unscramble("JhSsCuoeslnecinca"))
                }
            }

            8206 -> {
                // The payload must be a Boolean; any other payload makes this cast throw.
                fullScreen = event.payload as Boolean
                // INVISIBLE keeps the bar's space in the layout, so the views below it do not move
                // when full screen toggles.
                topLayout?.visibility = if (fullScreen) View.INVISIBLE else View.VISIBLE
                // The loading flow is set to the opposite of full screen, for example false when
                // full screen is entered.
                stateFlowHolder.loadingFlow?.value = !fullScreen
                roomPresenter?.rankAnimView?.visibleIfTrue(!fullScreen)
            }
        }
    }

    /**
     * s names the trigger and is used only in logs; setup is skipped when the fragment is unusable
     * or has already started.
     */
    fun initModules(s: String) {
        Logger2.info(
            AppUtils.unscramble("RarnPaoytFmemotgr"),
            AppUtils.unscramble("dIhlia a=ieeanttDnysIly") + hasStarted + AppUtils.unscramble(" cuor=se") + s
        )
        if (isFragmentInvalid()) {
            Logger2.info(
                AppUtils.unscramble("RarnPaoytFmemotgr"),
                AppUtils.unscramble("dIiea dndydtleiA=s") + isAdded + AppUtils.unscramble(" i=vAytmtic") + hostActivity
            )
            return
        }
        // Example: the delayed runnable fires after a channel join already ran setup, so
        // hasStarted is true and the call ends here.
        if (hasStarted) return

        // The flag is set only after the validity check, so a call that found the fragment invalid
        // leaves it false and a later trigger can still run setup.
        hasStarted = true
        PartyRoomHeader(rootView, this)
        ConsumeRankHolder(rootView, this).attach()
        LiveRewardFragment(rootView, this)

        // Validity is checked again before each child fragment is added; if a check fails, that
        // lateinit field stays unassigned.
        if (!isFragmentInvalid()) {
            micFragment = GiftRoomFragment.newInstance(roomParams!!)
            FragmentUtils.addFragment(childFragmentManager, R.id.jjm, micFragment)
        }

        // A ViewStub leaves its parent once inflated, so this check makes the stub inflate at most
        // once.
        if (viewStub?.parent != null) {
            viewStub?.inflate()
            Logger2.d(
                AppUtils.unscramble("RarnPaoytFmemotgr"),
                AppUtils.unscramble("sooooufhe obaMsliolslTTtm onerwrteS")
            )
        }

        if (!isFragmentInvalid()) {
            // The bottom fragment receives roomParams as a Parcelable argument rather than through
            // a newInstance factory.
            roomParams.let {
                val fragment = LiveBottomFragment()
                val bundle = Bundle()
                bundle.putParcelable(AppUtils.unscramble("rdoato_am"), it)
                fragment.arguments = bundle
                bottomFragment = fragment
                FragmentUtils.addFragment(childFragmentManager, R.id.inl, bottomFragment)
            }
        }

        if (!isFragmentInvalid()) {
            sideFragment = LiveRoomPanelFragment.newInstance(roomParams!!)
            FragmentUtils.addFragment(childFragmentManager, R.id.iof, sideFragment)
        }

        // stateFlowHolder is left unassigned if contentLayout was not found.
        contentLayout?.let { stateFlowHolder = FansRankFragment(it, this) }

        // Which panels are added depends on the room's state: the info panel only when the room is
        // not allowed, the two private-call panels only during a private call.
        if (!isRoomAllowed()) {
            LiveRoomInfoPanel(rootView, this)
        }

        if (isPrivateCallActive()) {
            AnchorSpeciePanel(rootView, this)
            LiveUtilPanel2(rootView, this)
        }

        // The two interviewee checks are exclusive: non-interviewees get the game tips, and
        // interviewees get the popup entry panel only when they came from "popup_go".
        if (!CommonHelpers.isInterviewee()) {
            PlayGameTipsView(rootView, this)
        }

        if (CommonHelpers.isInterviewee()) {
            if (roomParams?.from == "popup_go") {
                PopupEntryPanel(rootView, this)
            }
        }

        if (viewModel!!.isSelfUser()) {
            LiveRoomDialogPanel(rootView, this, true)
        }

        LiveRoomGiftPanel(rootView, this)
        // The Compose host is given the VideoParty drag state and the ComposeView with id kbl to
        // draw into.
        ComposeHost(rootView, this, hostActivity, ComposeHost.DragState.VideoParty, rootView.findViewById<ComposeView>(R.id.kbl))

        LiveRoomOverlay(rootView, this)
        LiveToolboxPanel(rootView, this)
        GameRoomPanel(rootView, this)
        LiveUtilPanel(rootView, this)
        GameWinSharePresenter(rootView, this)
        NewUserTaskHubFragment(rootView, this, true)
        MicGameWonFragment(rootView, this, true).also {
            // The won-game helper starts with an empty tips map.
            it.tipsViewMap = HashMap()
        }
        IntimacyBannerView(rootView, this)
        LiveRoomPresenter(rootView, this)
        NewUserTaskHolder(rootView, this)
        LiveRoomExtraPanel(rootView, this)

        // Kept in a field so onDestroy can drop it; attach is called as soon as it is constructed.
        mainPresenter = LiveMusicPanel(rootView, this).apply { attach() }
    }

    // True when the fragment or its host activity can no longer be used
    fun isFragmentInvalid() =
        (!isAdded || isDetached || isRemoving) ||
                ActivityUtils.isHostInvalid(hostActivity)

    /**
     * Rebuilds the room layout for the current mode on every room info change; roomInfo must not
     * be null, or the later !! throws.
     */
    override fun onRoomInfoChanged(roomInfo: LiveRoomInfo?) {
        Logger2.d(AppUtils.unscramble("RarnPaoytFmemotgr"), AppUtils.unscramble("omCeoodInogfRnna=h") + roomInfo)
        // If any one of the three helpers is missing, all three are recreated together, so they
        // always share the same QuataTixPresenter.
        if (recyclerHelper == null || liveStateHelper == null || micRegionHelper == null) {
            liveStateHelper = QuataTixPresenter(rootView, this, TakeMicGiftController(rootView, this))
            recyclerHelper = MicListHolder(rootView, this, true, liveStateHelper!!)
            micRegionHelper = MelraRaRoomController(rootView, this, liveStateHelper!!)
            recyclerHelper?.let {
                val selected = pendingState
                if (it.isChatMode()) {
                    it.isGameMode = selected
                    it.micAdapter?.isGameMode = selected
                    // Setting the adapter again and notifying it makes every mic row rebind with
                    // the new game-mode flag.
                    it.micList?.adapter = it.micAdapter
                    it.micAdapter?.notifyDataSetChanged()
                }
            }
        }

        // The constraints below change only when all three views are found; mode values other than
        // video, none and chat leave the layout as it was.
        val mode = roomInfo!!.modeType
        val contentFrame = rootView.findViewById<View>(R.id.icf)
        if (contentFrame != null) {
            val imageView = rootView.findViewById<View>(R.id.ioh)
            if (imageView != null) {
                val bottomFrag = rootView.findViewById<View>(R.id.iof)
                if (bottomFrag != null) {
                    // Video mode lets the content frame's constraints size its height, and gives
                    // the other view a fixed 248 dp.
                    if (mode == RoomModeType.MODE_VIDEO.value) {
                        (contentFrame.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).let {
                            it.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                            it.topToBottom = R.id.ins
                            it.bottomToTop = R.id.ioh
                            it.topMargin = 10.dp
                            contentFrame.layoutParams = it
                        }
                        (imageView.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).let {
                            it.height = 248.dp
                            it.topToBottom = ConstraintLayout.LayoutParams.UNSET
                            it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            it.topMargin = 0
                            it.bottomMargin = 60.dp
                            imageView.layoutParams = it
                        }
                        (bottomFrag.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).let {
                            it.topToTop = R.id.ioh
                            it.bottomToTop = R.id.jxc
                            bottomFrag.layoutParams = it
                        }
                    } else if (mode == RoomModeType.MODE_NONE.value || mode == RoomModeType.MODE_CHAT.value) {
                        (contentFrame.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).let {
                            // In chat and no-mode rooms the content frame takes the height of its
                            // content.
                            it.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                            it.topToBottom = R.id.ins
                            it.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                            it.topMargin = 5.dp
                            contentFrame.layoutParams = it
                        }
                        (imageView.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).let {
                            it.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                            it.topToBottom = com.normetra.app.live.R.id.icf
                            it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            it.topMargin = 34.dp
                            it.bottomMargin = 60.dp
                            imageView.layoutParams = it
                        }
                        (bottomFrag.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).let {
                            it.topToBottom = R.id.icf
                            it.bottomToTop = R.id.jxc
                            bottomFrag.layoutParams = it
                        }
                    }
                }
            }
        }
        // Chat and no-mode rooms use the list holder and drop the region group; video rooms do the
        // reverse.
        if (roomInfo.modeType == RoomModeType.MODE_NONE.value || roomInfo.modeType == RoomModeType.MODE_CHAT.value) {
            micRegionHelper?.micRegionGroup = null
            recyclerHelper?.bindRoom(rootView, roomInfo)
        } else if (roomInfo.modeType == RoomModeType.MODE_VIDEO.value) {
            if (viewModel!!.isSelfUser()) {
                ToastUtils.showShort(AppResources.getAppString(R.string.s2_))
            }
            recyclerHelper?.apply {
                // The list holder's views and pair panel are released so only the video region
                // group shows the mics.
                micList = null
                micAdapter = null
                pairPanel?.release()
                pairPanel = null
            }
            micRegionHelper?.apply {
                val root = this@RoomFragment.rootView
                val context = root.context
                // A new region group, with the fixed id jtv, is built on every video update; all
                // three click listeners wrap this same controller.
                val group = RoomVideoPartyMicRegionViewGroup(context)
                group.id = R.id.jtv
                micRegionGroup = group
                group.setOnBeanClickListener(MicInfoHandler(this))
                micRegionGroup?.setOnGemClickListener(MicInfoUpdater(this))
                micRegionGroup?.setOnAvatarClickListener(MicStatusDispatcher(this))
                melraRaCountdownView = MelraRaCountdownView(context, null, 0).apply {
                    ViewHelper.resetAlpha(this)
                }

                // The mic group has a height of 0 and a weight of 1, so it takes whatever height
                // the countdown leaves: in a 600 px container with an 80 px countdown it gets 520
                // px.
                val container = LinearLayoutWrapper(context).apply {
                    orientation = LinearLayout.VERTICAL
                    addView(
                        micRegionGroup,
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f
                        )
                    )
                    addView(
                        melraRaCountdownView,
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
                root.findViewById<ConstraintLayout>(R.id.icf).apply {
                    // Removing the frame's old children first means repeated video updates replace
                    // the container instead of stacking them.
                    removeAllViews()
                    // Tied to the parent on all four sides, it fills the frame, less 12 dp at the
                    // start and end.
                    addView(container, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT).apply {
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        marginStart = 12.dpFloat.toInt()
                        marginEnd = 12.dpFloat.toInt()
                    })
                }
                // Mics are bound along with their update time; a null mic list is passed as an
                // empty list.
                micRegionGroup?.bindMics(
                    roomInfo.micUpdateAt,
                    roomInfo.micList ?: emptyList()
                )
            }
        }
        // The image URL is the room background if it is non-empty, then the game theme URL; with
        // neither, the placeholder resource is shown.
        if (roomInfo.hasRoomBackground()) {
            val bgUrl = roomInfo.roomBackground?.takeIf { it.isNotEmpty() }
                ?: roomInfo.gameInfo?.themeBgUrl?.takeIf { it.isNotEmpty() }
            backgroundImage?.let {
                if (bgUrl != null) {
                    requireContext().loadImageDefaults(it, bgUrl, placeholder = R.mipmap.mlr)
                } else {
                    requireContext().loadResource(it, R.mipmap.mlr)
                }
            }
            effectView?.visibleIfTrue(!roomInfo.roomBackgroundAnim.isNullOrEmpty())
            roomInfo.roomBackgroundAnim?.let { anim ->
                if (!anim.isNullOrEmpty()) {
                    // Playback is keyed by the animation string's hash code, as in the 77847
                    // handler.
                    val hash = anim.hashCode().toString()
                    effectView?.startPlayback(1, hash, anim, false)
                }
            }
            val layout = rootView.findViewById<ConstraintLayout>(R.id.icf)
            // The task is posted to the content frame's queue, so it runs after this method
            // returns and after the layout parameter changes above are handled.
            layout.post(TaskRunnable(5, layout, this))
        }

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
