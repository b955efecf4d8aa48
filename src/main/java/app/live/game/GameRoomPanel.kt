/*
 * Controls the in-room game area by choosing between a small panel shown with a side layout
 * (display mode 1) and a full-size panel in the game container, showing or hiding those views and
 * handing game info to the chosen GameWebFragment. Requests arrive as EventBus events: live-room
 * and party-room codes, start-game configs, foreground changes and show/hide flags. Most of them
 * end in joinGame, openGame or dispatchToPanel. displayState is the shared state: updateDisplay
 * writes it, and activePanel reads it to pick which fragment later pauses, reloads or exits.
 * bindView must run first, since it sets the lateinit views and the rank view model the other
 * methods use.
 */
package app.live.game

import app.analytics2.EventBuilder
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.live.GameInfo
import com.normetra.app.live.lib_commons.model.live.LiveGameConfig
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ToastUtils
import app.dialog2.InfoDialogFactory
import app.live.support.DialogManager
import app.events5.Subscribe as BindEventBus
import app.events5.EventBus
import app.live.BoolOptions
import app.live.GameLaunchConfig
import app.live.ui5.GameWebFragment
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import liveconfig.LiveConfigViewModel
import app.live.features.ErrorWrapper
import app.collections.MessageConverter
import app.userdata.StateResult
import ui.placeholder.PlaceholderUtil
import room.presenter.BaseRoomPresenter
import app.anchor.util.AnchorConfigHelper
import app.log.Logs
import app.call.state.EventBus as CallEventBus
import app.call.state.LiveRoomFlagEvent
import runnable.Bridge
import Hashing.ListAppender
import app.ui2.DialogHelper
import app.storage.ActivityUtils
import app.storage.FragmentUtils
import app.gift.send.RankViewModel

@BindEventBus
class GameRoomPanel(
    view: View,
    viewLifecycleOwner: LifecycleOwner
) : BaseRoomPresenter(view, viewLifecycleOwner) {
    /**
     * Fragment for the display-mode-1 layout, added into overlayContainer; stays null when
     * bindView skips creating it.
     */
    var smallPanel: GameWebFragment? = null
    /**
     * Fragment for the full-size layout, added into gameContainer through the owning fragment's
     * child manager; null when the container was not attached or the owner was destroyed.
     */
    var fullscreenPanel: GameWebFragment? = null
    lateinit var gameContainer: FrameLayout
    /**
     * Read from config once, on first access; NONE skips locking, so that first read must not race
     * across threads.
     */
    val startTime by lazy(LazyThreadSafetyMode.NONE) {
        AnchorConfigHelper.fetchConfig(
            AppUtils.unscramble("base"),
            AppUtils.unscramble("fiouniogctc_fnn")
        ).getLong(
            AppUtils.unscramble("grg_stmkehmadoau_eniiet_no__w"),
            1759248000000L
        )
    }

    /**
     * Lets tryShowGame show a game only on its very first call.
     */
    var firstRun = true
    lateinit var gameViewModel: RankViewModel

    /**
     * Only one dialog from CallEventBus is kept; each new event dismisses the previous one before
     * replacing it.
     */
    var guideDialog: Dialog? = null

    /**
     * Last mode passed to updateDisplay, kept even while hidden so activePanel still picks the
     * matching fragment.
     */
    var displayState: UiStatus = UiStatus.UiEmpty
    lateinit var sideLayout: ConstraintLayout
    lateinit var overlayContainer: FrameLayout

    /**
     * Last foreground flag from event 16385; it starts true, so the first foreground report does
     * not trigger a reload.
     */
    var roomActive = true

    override fun bindView(view: View) {
        // Scoped to the host, so this is the same RankViewModel instance any other code scoped to
        // that host gets.
        gameViewModel = ViewModelProvider(host).get(RankViewModel::class.java)
        ViewModelProvider(host).get(LiveConfigViewModel::class.java)
        sideLayout = host.findViewById(R.id.kpg)
        overlayContainer = host.findViewById(R.id.kpm)
        gameContainer = view.findViewById(R.id.jxc)
        host.findViewById<ViewGroup?>(R.id.ka9)?.let {
            PlaceholderUtil.installPlaceholder(it)
        }
        // isFragmentReady is true when something is destroyed, so the negated check creates the
        // small panel only while both owner and host are alive.
        if (!isFragmentReady(lifecycleOwner as? Fragment)) {
            Logger2.d("g5", AppUtils.unscramble("CnFeOTnmenE mr AoaVimRottCaiGGm_g"))
            smallPanel = GameWebFragment.create4(roomParams)
            FragmentUtils.addFragmentWithTag(
                host.supportFragmentManager,
                R.id.kpm,
                smallPanel!!,
                AppUtils.unscramble("CnFeotmeneomt_Gmarvargomacg_")
            )
        }
        if (!isFragmentReady(lifecycleOwner as? Fragment)) {
            // The full-size panel also needs gameContainer to be attached; otherwise no fragment
            // is created and the warning below is logged.
            if (gameContainer.isAttachedToWindow) {
                Logger2.d("g5", AppUtils.unscramble("CnFeMTnmenE mr AoaBimDottEaiGGm_g"))
                fullscreenPanel = GameWebFragment.create4(roomParams)
                FragmentUtils.addFragmentWithTag(
                    (lifecycleOwner as Fragment).childFragmentManager,
                    R.id.jxc,
                    fullscreenPanel!!,
                    AppUtils.unscramble("CnFemtmeneomt_Gmarbadgomaeg_")
                )
                // Returning here means the warning is logged only when the full-size panel was not
                // created.
                return
            }
        }
        Logger2.w("g5", AppUtils.unscramble("wmtr didfeGn osdrtCeupgnoo neinibn mt aangk,aefa"))
    }

    /**
     * visible also becomes the view model's isRefreshing flag, which tryShowGame reads to decide
     * whether to hide.
     */
    fun updateDisplay(visible: Boolean, gameId: String, state: UiStatus) {
        viewModel.isRefreshing.setValue(visible)
        viewModel.defaultGameId.setValue(gameId)
        // The two layouts are exclusive: the game container shows only for UiEmpty, the overlay
        // and side layout only for UiMessage, and all stay gone when visible is false.
        gameContainer.visibility =
            if (state == UiStatus.UiEmpty && visible) View.VISIBLE else View.GONE
        overlayContainer.visibility =
            if (state is UiStatus.UiMessage && visible) View.VISIBLE else View.GONE
        if (state !is UiStatus.UiMessage || !visible) {
            sideLayout.visibility = View.GONE
        } else {
            sideLayout.visibility = View.VISIBLE
        }

        // Example: visible true with UiMessage("16:9") sets the side layout's dimensionRatio to
        // 16:9; an empty or null message leaves the previous ratio in place.
        val safeRatio = (state as? UiStatus.UiMessage)?.message
        if (visible && safeRatio != null && safeRatio.isNotEmpty()) {
            val layoutParams = sideLayout.layoutParams
                ?: throw NullPointerException(
                    AppUtils.unscramble("nctctnler.ttudCrLtorln onydcayioioya b u droetyusotlnnatnLm npotnuae-ilsaaoxwal iaut.t gnsPns.tao.a")
                )
            // The cast throws ClassCastException if the side layout does not sit inside a
            // ConstraintLayout.
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = safeRatio
            sideLayout.layoutParams = params
        }
        // Stored even when hiding, so later show events restore the same mode.
        displayState = state
    }

    fun openGame(gameInfo: GameInfo, showDialog: Boolean) {
        // displayMode 1 selects the small panel with its ratio; any other value selects the
        // full-size panel.
        val state = if (gameInfo.displayMode == 1) UiStatus.UiMessage(gameInfo.getSafeRatio()) else UiStatus.UiEmpty
        updateDisplay(true, gameInfo.gameId ?: AppUtils.unscramble(""), state)
        // Games that need config wait for the rank query and are dispatched for each non-null
        // config it emits; other games are dispatched at once with no config.
        if (gameInfo.getGameType().needsConfig()) {
            val request = RankViewModel.queryRanks(
                gameViewModel,
                gameInfo.gameId ?: AppUtils.unscramble(""),
                viewModel.getRoomName(),
                AppUtils.unscramble(""),
                4
            )
            val targetState = state
            // Observed on lifecycleOwner, so delivery stops once that owner is destroyed.
            request.data.observe(lifecycleOwner) { config: LiveGameConfig? ->
                config?.let { liveGameConfig ->
                    dispatchToPanel(targetState, gameInfo, liveGameConfig, AppUtils.unscramble("gcai_elkmc"))
                }
            }

            if (showDialog) {
                DialogHelper.showDialogAndFinish(request, host)
            }
        } else {
            dispatchToPanel(state, gameInfo, null, AppUtils.unscramble("gcai_elkmc"))
        }
        EventBus.post(BoolOptions(true))
    }

    fun joinGame(
        gameInfo: GameInfo,
        refresh: Boolean = true
    ) {
        // Sends an analytics event with the game id and the current status code before any state
        // changes.
        val builder = EventBuilder(AppUtils.unscramble("aacleomnag__ilt"))
        builder.putParam(
            ListAppender.appendAndDecode("clcki", builder, AppUtils.unscramble("e_otncneaivt"), "gi_dmea"),
            gameInfo.gameId
        )
        val fromKey = ListAppender.appendAndDecode("lrvmoi_oe", builder, AppUtils.unscramble("from"), "sr_bfmuo")
        builder.putParam(fromKey, viewModel.statusCode.getValue().toString())
        Logs.Defaults.flush(builder, false, 3)
        // The party-room events 77842 and 77841 pass false here, so they skip the rank refresh.
        if (refresh) {
            gameViewModel.refreshRanks(gameInfo.gameId ?: AppUtils.unscramble(""))
        }
        MessageConverter.postEvent(4143, null)
        // Re-joining the already selected game only posts a show event; any other game goes
        // through openGame with its dialog.
        if (viewModel.selectedGameId.getValue() == gameInfo.gameId) {
            EventBus.post(BoolOptions(true, true, false))
        } else {
            openGame(gameInfo, true)
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onGameStatusEvent(event: BoolOptions) {
        // A disabled event hides everything but keeps displayState; an enabled event re-shows only
        // when verbose is set, using the active panel's game id.
        if (!event.enabled) {
            updateDisplay(false, AppUtils.unscramble(""), displayState)
        } else if (event.verbose) {
            updateDisplay(true, activePanel()?.gameInfo?.gameId ?: AppUtils.unscramble(""), displayState)
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ErrorWrapper) {
        when (event.code) {
            // Pauses whichever panel matches the current mode.
            4121 -> {
                activePanel()?.pauseGame(true)
            }

            // 4160 and 4193 both join the carried game with a rank refresh; a payload that is not
            // a GameInfo is ignored.
            4160 -> {
                val data = event.data as? GameInfo
                data ?: return
                joinGame(data)
            }

            4193 -> {
                (event.data as? GameInfo)?.let { gameInfo ->
                    Logger2.d("g5", AppUtils.unscramble("p   eemtm tmc gie oeoeg=on  aaphre dtagwmian_rry") + gameInfo.gameId)
                    joinGame(gameInfo)
                }
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onPartyRoomEvent(event: StateResult) {
        when (event.code) {
            // Joins without refresh, except for the id "chat", which only shows a toast.
            77842 -> {
                (event.data as GameInfo?)?.let { gameInfo ->
                    if (gameInfo.gameId != "chat") {
                        joinGame(gameInfo, false)
                    } else {
                        ToastUtils.showShort(AppResources.getString(R.string.sch))
                    }
                }
            }

            // Picking the game already in the active panel posts 4143. On a push room, "chat"
            // hides the panel and requests 4143, while any other game is joined. Outside a push
            // room, nothing else happens.
            77841 -> {
                (event.data as GameInfo?)?.let { gameInfo ->
                    if (gameInfo.gameId == activePanel()?.gameInfo?.gameId) {
                        MessageConverter.postEvent(4143, null)
                    } else {
                        if (gameInfo.gameId == "chat") {
                            if (roomParams?.isPushRoom() == true) {
                                EventBus.post(BoolOptions(false))
                                EventBus.postRequest(ErrorWrapper(4143, null))
                            }
                        } else {
                            if (roomParams?.isPushRoom() == true) {
                                joinGame(gameInfo, false)
                            }
                        }
                    }
                }
            }
        }
    }

    fun activePanel(): GameWebFragment? {
        // Example: after updateDisplay with UiMessage this returns smallPanel, after UiEmpty
        // fullscreenPanel; either can be null if bindView did not create it.
        return when (displayState) {
            is UiStatus.UiMessage -> smallPanel
            UiStatus.UiEmpty -> fullscreenPanel
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onLiveRoomEvent(event: LiveRoomFlagEvent) {
        // Only code 16385 is handled; its payload must be a Boolean, or the cast throws.
        if (event.code == 16385) {
            val isForeground = event.data as Boolean
            // Reloads only on a background-to-foreground switch with a game loaded: false then
            // true reloads, while true then true does nothing.
            if (isForeground && !roomActive) {
                if (activePanel()?.gameInfo != null) {
                    EventBus.post(BoolOptions(true, true))
                    activePanel()?.reloadGameUrl()
                }
            }
            roomActive = isForeground
        }
    }

    fun hidePanel() {
        // Hides the views first, then posts the disabled flag, then exits the game in the panel
        // chosen by the kept displayState.
        updateDisplay(false, AppUtils.unscramble(""), displayState)
        EventBus.post(BoolOptions(false))
        activePanel()?.exitGame()
    }

    fun tryShowGame(gameInfo: GameInfo?) {
        // Only the first call can show a game; any later call, or a null game, hides the panel.
        if (!firstRun || gameInfo == null) {
            hidePanel()
        } else {
           // If the display is already marked visible, even the first call hides instead of
           // posting 77842, the code onPartyRoomEvent joins without refresh.
           if (viewModel.isRefreshing.getValue() != true) {
               Logger2.d("g5", AppUtils.unscramble("apmmung=GeOaed eIoat") + gameInfo.gameId)
               EventBus.post(StateResult(77842, gameInfo))
           } else {
               hidePanel()
           }
        }
        // Cleared after either branch, so the show path is never taken twice.
        firstRun = false
    }

    fun dispatchToPanel(
        state: UiStatus,
        gameInfo: GameInfo,
        liveGameConfig: LiveGameConfig?,
        channel: String
    ) {
        // The other panel exits its game and the target is paused before the new info is applied,
        // so the other panel is stopped before the target loads; a null panel is skipped.
        when (state) {
            is UiStatus.UiMessage -> {
                fullscreenPanel?.exitGame()
                smallPanel?.pauseGame(true)
                smallPanel?.applyGameInfo(gameInfo, liveGameConfig, channel)
            }

            UiStatus.UiEmpty -> {
                smallPanel?.exitGame()
                fullscreenPanel?.pauseGame(true)
                fullscreenPanel?.applyGameInfo(gameInfo, liveGameConfig, channel)
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onLiveStartGameEvent(event: GameLaunchConfig) {
        // If the event's game is already selected, this only re-shows with the event's autoStart
        // flag and skips the dispatch.
        if (viewModel.selectedGameId.getValue() == event.gameInfo.gameId) {
            EventBus.post(BoolOptions(true, true, event.autoStart))
            return
        }
        // Same mode choice as openGame, but the config and channel come from the event rather than
        // from a rank query.
        val state =
            if (event.gameInfo.displayMode == 1) UiStatus.UiMessage(event.gameInfo.getSafeRatio()) else UiStatus.UiEmpty
        updateDisplay(true, event.gameInfo.gameId ?: AppUtils.unscramble(""), state)
        EventBus.post(BoolOptions(true))
        dispatchToPanel(state, event.gameInfo, event.liveConfig, event.channel)
    }

    // True when the fragment or the host activity can no longer take fragment transactions
    fun isFragmentReady(fragment: Fragment?): Boolean {
        return ActivityUtils.isFragmentDestroyed(fragment) || ActivityUtils.isActivityDestroyed(host)
    }

    /**
     * Runs in lifecycleScope, so collection is cancelled when the owner is destroyed.
     */
    override fun observeLiveData() {
        super.observeLiveData()
        lifecycleOwner.lifecycleScope.launch {
            CallEventBus.events.collect { data ->
                guideDialog?.dismiss()
                guideDialog = InfoDialogFactory.createDialog(
                    host,
                    data,
                    GroupMemberInfo(data, this@GameRoomPanel)
                )
                DialogManager.showDialog(guideDialog, null)
                // Cleared after each dialog is shown.
                CallEventBus.current = null
            }
        }
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
        Logger2.d("g5", AppUtils.unscramble("omCeoooh noaonomIdRrf=fngIn") + roomInfo)
        // Defers the room-info work to the view's message queue, so it runs later on the UI thread
        // rather than inside this call.
        view.post(Bridge(5, this, roomInfo))
    }

    override fun onRelease() {
    }
}
