/*
 * Drives a live-room widget for a timed activity and the dialog it opens, using a room view model
 * from the base class and `TimerViewModel` (`viewModel9`) and `RankViewModel` taken from the host.
 * Room `giftEvent` updates and server refetches write an activity detail into
 * `viewModel9.messages`, and one observer of that value picks the widget's display mode (1 =
 * progress, 2 = countdown, 3 = tip only). EventBus handlers for game status, join commands and
 * round signals share `collectJob`: each cancels the previous job, waits for the room switch to
 * turn on, then fetches fresh state. The countdown coroutine lives in `viewModel9`'s scope, so
 * `onRelease` must cancel it. `viewModel9` is lateinit and is set in `onAttached`, so any code
 * that reads it must run after that call.
 */
package app.live.room3

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.data.UserSession
import app.analytics2.EventBuilder
import app.util.LongFormatter
import app.events5.Subscribe as RegisterEventBus
import app.live.BoolOptions
import app.gift.send.RankViewModel
import app.gift.send.TimerTickTask
import app.gift.send.TimerViewModel
import app.gift.send.fetchBackpackBalance
import app.gift.send.UnwrappingFlow
import app.lazy.gift.GiftServiceHolder
import app.live.gamelist.SuperWinDialog
import app.live.gamelist.SvgaGiftDialogFragment
import app.live.model.Failure
import app.live.model.Success
import app.live.model4.LiveJoinInfo
import app.live.model4.LiveStatus
import app.live.notify.LiveUserCmd
import app.live.proto2.LiveSidebarUseType
import app.log.Reporter
import app.log.Logs
import app.room.model.RoomSnapshot
import app.storage.UiUtils
import app.ui2.ViewHelper
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ToastUtils
import app.util3.setDebouncedClick
import com.normetra.app.live.R
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.normetra.lib.wire.publish.NetException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import room.presenter.BaseRoomPresenter

@RegisterEventBus
class SuperWinPanel(view: View, lifecycleOwner: LifecycleOwner) : BaseRoomPresenter(view, lifecycleOwner) {

    /**
     * Set in `onAttached` from `ViewModelProvider(host)`, so every presenter using the same host
     * gets this same instance and shares its `messages`, `paused`, `running` and `session`.
     */
    lateinit var viewModel9: TimerViewModel
    /**
     * The pending state refetch; it is replaced by each event handler and cancelled by
     * `onRoomInfo`, so at most one refetch launched here is active at a time.
     */
    var collectJob: Job? = null

    var statusText: TextView? = null
    var tipText: TextView? = null
    var progressBar: ProgressBar? = null
    var timeText: TextView? = null
    var countdownText: TextView? = null

    var superWinLayout: ConstraintLayout? = null
    /**
     * When true, the widget follows the activity state even if the room has a game id (see the
     * checks in the `giftEvent` observer and `onGameStatusEvent`).
     */
    var alwaysVisible: Boolean = false

    override fun bindView(view: View) {
        progressBar = view.findViewById(R.id.ikl)
        timeText = view.findViewById(R.id.kpx)
        statusText = view.findViewById(R.id.kb2)
        countdownText = view.findViewById(R.id.kif)
        tipText = view.findViewById(R.id.ik6)

        val layout = view.findViewById<ConstraintLayout>(R.id.iva)
        superWinLayout = layout
        // A click opens the dialog, then logs an analytics event built from the user role, role
        // label, current detail type name and game id.
        layout.setDebouncedClick {
            showSuperWinDialog()
            val action = AppUtils.unscramble("clcki")
            val role = UserSession.currentRole()
            val roleLabel = viewModel.getRoleLabel()
            // Falls back to the `unscramble("")` value when no detail has been published yet.
            val roundId = viewModel9.messages.value?.typeName() ?: AppUtils.unscramble("")
            var s1 = viewModel.roomInfo.value?.gameInfo?.gameId ?: AppUtils.unscramble("")
            // A null or blank game id is replaced by a fixed label, so the event never carries a
            // blank game field.
            if (s1.isBlank()) {
                s1 = AppUtils.unscramble("chat")
            }
            val values = EventBuilder(AppUtils.unscramble("s_ene_cwrranpuiten"))
            values.put(AppUtils.unscramble("e_otncneaivt"), action)
            values.put(AppUtils.unscramble("role"), role)
            values.put(AppUtils.unscramble("rroelo_om"), roleLabel)
            values.put(AppUtils.unscramble("pdeior"), roundId)
            values.put(AppUtils.unscramble("rtoe_mheom"), s1)
            Logs.Defaults.flush(values, false, 3)
        }

        // True only when `roomParams` exists and returns true; a null `roomParams` gives false.
        val autoAsk: Boolean = run {
            val v = roomParams?.isShowSuperWinAtStart()
            v == true
        }
        Logger2.d(AppUtils.unscramble("RuiteSnooWlpnmrroreolC"), AppUtils.unscramble("suilS pDAteaaSohnriwttoWgr") + autoAsk)
        if (autoAsk) {
            // Waits for the first room config value, then opens the dialog only if that config
            // also enables it, so both the start-up flag and the config must agree.
            lifecycleOwner.lifecycleScope.launch {
                val enable = UnwrappingFlow(viewModel.switchStateHolder.roomConfig).first().isSuperWinShown()
                Logger2.d(AppUtils.unscramble("RuiteSnooWlpnmrroreolC"), AppUtils.unscramble("eernunS elbpiaW") + enable)
                if (enable) showSuperWinDialog()
            }
        }
    }

    override fun onAttached() {
        viewModel9 = ViewModelProvider(host).get(TimerViewModel::class.java)
        val rankViewModel = ViewModelProvider(host).get(RankViewModel::class.java)

        // Requests the balance for the current live id, using the `unscramble("")` value when
        // `roomParams` or its id is null.
        viewModel9.fetchBackpackBalance(roomParams?.liveId ?: AppUtils.unscramble(""))
    }

    override fun observeLiveData() {
        super.observeLiveData()

        // A null event is ignored. A present state counts as open, but `updateSuperWinVisibility`
        // also needs `paused`, which is set here from `active`. So with state present and `active`
        // false the widget is hidden, and with no state it is hidden too.
        viewModel.giftEvent.observe(lifecycleOwner, Observer {
            if (it != null) {
                val state = it.state
                val isOpen: Boolean = state != null
                viewModel9.paused = state?.active == true
                updateSuperWinVisibility(isOpen)

                if (state?.active == true) {
                    val detail = state.detail
                    if (detail != null) {
                        if (viewModel.hideEntrance.value != true) {
                            // Given active state with a detail: `hideEntrance` true hides it.
                            // Otherwise it is shown when the room has no game id or
                            // `alwaysVisible` is set, and hidden when a game id exists.
                            if (!viewModel.hasGameId || alwaysVisible) {
                                updateSuperWinVisibility(true)
                            } else {
                                updateSuperWinVisibility(false)
                            }
                        } else {
                            updateSuperWinVisibility(false)
                        }
                        // Publishing the detail triggers the `messages` observer below, which
                        // picks the display mode.
                        viewModel9.messages.setValue(detail)
                    }
                }
            }
        })

        // Picks the visible views by `roomType`; any value other than 1, 2 or 3 leaves the views
        // unchanged.
        viewModel9.messages.observeNonNull(lifecycleOwner) {
                when (it.roomType) {
                    1 -> {
                        ViewHelper.show(progressBar)
                        ViewHelper.show(timeText)
                        ViewHelper.hide(statusText)
                        ViewHelper.hide(countdownText)
                        ViewHelper.hide(tipText)

                        timeText?.text = LongFormatter.format(it.duration)
                        // Percentage by integer division of `startTime` by `roomId`, for example
                        // 30 * 100 / 120 = 25, and 1 * 100 / 3 = 33 after truncation.
                        val progress = (it.startTime * 100) / it.roomId
                        progressBar?.progress = progress.toInt()
                        Logger2.d(AppUtils.unscramble("RuiteSnooWlpnmrroreolC"), AppUtils.unscramble("rB rogo=iedgesrpsnnu") +
                                progress + AppUtils.unscramble(" s=Cotscnoi") + it.startTime +
                                AppUtils.unscramble(" entgsto=irsoaCCt") + it.roomId)
                    }

                    2 -> {
                        ViewHelper.hide(progressBar)
                        ViewHelper.hide(timeText)
                        ViewHelper.hide(tipText)
                        ViewHelper.show(statusText)
                        ViewHelper.show(countdownText)

                        val timer = viewModel9
                        val max = it.status
                        Logger2.d(
                            AppUtils.unscramble("RuiwlpVdSioWenmoMoree"),
                            AppUtils.unscramble("sCDs=owrtntttoratan u") + 0 + AppUtils.unscramble(" mx=a") + max
                        )
                        // a running countdown is left alone
                        val session = timer.session
                        // Starts a countdown only when none is running. `remainingSeconds` and the
                        // shown tick are reset to `status`, for example 10 shows "10S". A value of
                        // 0 or less fires `finishEvent` at once and launches no coroutine.
                        if (session == null || !session.isActive) {
                            timer.remainingSeconds = max
                            timer.tickEvent.setValue(max)
                            if (max <= 0) {
                                timer.finishEvent.setValue(true)
                            } else {
                                // `TimerTickTask` runs in `viewModelScope`, so it keeps going
                                // while the view model lives; `onRelease` cancels it and clears
                                // `session` so a later detail of type 2 can start a fresh one.
                                timer.session = timer.viewModelScope.launch(block = TimerTickTask(timer, null) as suspend CoroutineScope.() -> Unit)
                            }
                        }
                    }

                    // Mode 3 shows only the tip text, and a click in this mode opens
                    // `SvgaGiftDialogFragment` instead of `SuperWinDialog`.
                    3 -> {
                        ViewHelper.show(tipText)
                        ViewHelper.hide(progressBar)
                        ViewHelper.hide(timeText)
                        ViewHelper.hide(statusText)
                        ViewHelper.hide(countdownText)
                    }
                }
        }

        viewModel9.tickEvent.observeNonNull(lifecycleOwner) {
            // Appends "S" to each tick value, for example 7 becomes "7S".
            countdownText?.text = "${it}S"
        }
    }

    override fun onRelease() {
        val timer = viewModel9
        val session = timer.session
        // The job is cancelled only while still running, and `session` is cleared so the check in
        // the type-2 branch starts a new countdown next time.
        if (session != null && !session.isCancelled && !session.isCompleted) {
            session.cancel()
            timer.session = null
            Logger2.d(AppUtils.unscramble("RuiwlpVdSioWenmoMoree"), AppUtils.unscramble("cltJcnoCwenunaoobD"))
        }
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
        // A room info update hides the widget and stops any pending refetch; later events decide
        // whether it shows again.
        ViewHelper.hide(superWinLayout)
        collectJob?.cancel()
    }

    private fun showSuperWinDialog() {
        // Type 3 details open the animation dialog and return early; all other types, or no
        // detail, open `SuperWinDialog`.
        if (viewModel9.messages.value?.roomType == 3) {
            SvgaGiftDialogFragment.Launcher.show(host, viewModel.getRoleLabel(), false)
            return
        }
        SuperWinDialog.show(host, viewModel.getRoomName(), viewModel.getRoleLabel(),
            viewModel.isAdminOrManager(),
            AppUtils.unscramble("s_ene_cwrranpuiten"),
            viewModel.rankState.value ?: -1)
    }

    /**
     * Visible only when all three hold: the caller's flag, `viewModel9.paused` (set from the
     * activity's active state) and the room switch being on. If any one is false, or the layout is
     * not bound yet, it stays hidden.
     */
    fun updateSuperWinVisibility(isShown: Boolean) {
        // 根据活动是否正在进行显示/隐藏 超级赢取小部件
        superWinLayout?.let {
            val localmode = isShown && viewModel9.paused && viewModel.switchStateHolder.switchOn.value
            UiUtils.setVisibleIfTrue(it, localmode)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameStatusEvent(event: BoolOptions) {
        val playing = event.enabled
        // Refetches only on the change from running to not running. Clearing `running` first means
        // repeated "not playing" events start no more fetches until `running` is set true again.
        if (!playing && viewModel9.running) {
            viewModel9.running = false
            val roomName = viewModel.getRoomName()
            collectJob?.cancel()

            collectJob = lifecycleOwner.lifecycleScope.launch {
                val tag = AppUtils.unscramble("RuiteSnooWlpnmrroreolC")
                // suspends until the room switch is on
                viewModel.switchStateHolder.switchOn.first { it }
                val statusResult = GiftServiceHolder.getInstance().fetchByUseType(LiveSidebarUseType.LIVE_SIDEBAR_USE_TYPE_SUPER_WIN.value, roomName)
                when (statusResult) {
                    is Success<*> -> {
                        // A success value is cast to `RoomSnapshot`; a null state changes nothing.
                        val state = (statusResult.value as RoomSnapshot).state
                        if (state != null) {
                            val detail = state.detail
                            val active = state.active
                            // An active activity opens the dialog, and a toast is also shown only
                            // when `timeLimit` is above zero; a null detail counts as 0, so it
                            // gets no toast.
                            if (active) {
                                showSuperWinDialog()
                                if ((detail?.timeLimit ?: 0L) > 0L) {
                                    ToastUtils.show(R.string.s4h)
                                }
                            }
                            viewModel9.paused = active
                            if (detail != null) {
                                Logger2.d(tag, AppUtils.unscramble("gpnu rSteieW") + detail.guests.size + AppUtils.unscramble(" dn=our") + detail)
                                viewModel9.messages.setValue(detail)
                            }
                        }
                    }

                    is Failure<*> -> if (statusResult.cause is NetException) {
                        val e = statusResult.cause as NetException
                        Logger2.e(tag, AppUtils.unscramble("gpneu eW=iSdotrce") + e.getCode() + AppUtils.unscramble(" ae=emsgs") + e.message)
                    }
                }
            }
        }
        // This runs for every event, whether or not a refetch was started: with no game id, or
        // with `alwaysVisible` set, the widget shows while not playing and hides while playing.
        if (!viewModel.hasGameId || alwaysVisible) {
            updateSuperWinVisibility(!playing)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuperWinJoinedCmd(cmd: LiveUserCmd) {
        Logger2.d(AppUtils.unscramble("RuiteSnooWlpnmrroreolC"), AppUtils.unscramble("SWimeodidrCJpune:n") + cmd)
        // Commands for other rooms are ignored; unlike the game status refetch, this one only
        // updates state and opens no dialog.
        if (cmd.liveId != viewModel.getRoomName()) return
        collectJob?.cancel()

        val roomName = viewModel.getRoomName()

        collectJob = lifecycleOwner.lifecycleScope.launch {

            val tag = AppUtils.unscramble("RuiteSnooWlpnmrroreolC")
            // suspends until the room switch is on
            viewModel.switchStateHolder.switchOn.first { it }
            val statusResult = GiftServiceHolder.getInstance().fetchByUseType(LiveSidebarUseType.LIVE_SIDEBAR_USE_TYPE_SUPER_WIN.value, roomName)
            when (statusResult) {
                is Success<*> -> {
                    val state = (statusResult.value as RoomSnapshot).state
                    if (state != null) {
                        // `active == true` maps a missing or false flag to not active, which also
                        // hides the widget in `updateSuperWinVisibility`.
                        viewModel9.paused = state.active == true
                        state.detail?.let {
                            Logger2.d(tag, AppUtils.unscramble("gpnu rSteieW") + it.guests.size + AppUtils.unscramble(" dn=our") + it)
                            viewModel9.messages.setValue(it)
                        }
                    }
                }

                is Failure<*> -> if (statusResult.cause is NetException) {
                    val e = statusResult.cause as NetException
                    Logger2.e(tag, AppUtils.unscramble("gpneu eW=iSdotrce") + e.getCode() + AppUtils.unscramble(" ae=emsgs") + e.message)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuperWinPoolSignal(signal: LiveJoinInfo) {
        Logger2.d(AppUtils.unscramble("RuiteSnooWlpnmrroreolC"), AppUtils.unscramble("oePi:roaplnnloungSiSW") + signal)
        // confirm message belongs to current active room
        if (signal.liveId != viewModel.getRoomName() || viewModel9.messages.value == null) {
            return
        }
        viewModel9.messages.value?.let {
            // A pool smaller than the stored `duration` is rejected, for example a stored 500 with
            // a signal pool of 400 is ignored and 600 is applied.
            val enough = signal.coinsPool >= it.duration
            if (!enough) {
                Logger2.w(AppUtils.unscramble("RuiteSnooWlpnmrroreolC"), AppUtils.unscramble("oePi mnWllauoalrgsiiSnp Sos nl") + signal.coinsPool + AppUtils.unscramble("  <") + it.duration)
                return
            }
        }

        viewModel9.also {
            Logger2.d(AppUtils.unscramble("RuiwlpVdSioWenmoMoree"), AppUtils.unscramble("ueropun putRSdiWnaed") + signal)
            val liveData = it.messages
            val value = liveData.value
            if (value != null) {
                // Mapping: `duration` takes the pool, `startTime` the cost and `endTime` the join
                // amount. So in mode 1 the bar shows cost * 100 / `roomId` and the time text shows
                // the pool.
                value.duration = signal.coinsPool.toLong()
                value.startTime = signal.coinsCost.toLong()
                value.endTime = signal.coinsJoin.toLong()
                // A null join list becomes an empty list, so `seats` is never set to null here.
                value.seats = signal.joinUserList ?: java.util.ArrayList()
                // The same object is set again because its fields were changed in place;
                // `setValue` still notifies observers, so the mode views redraw.
                liveData.setValue(value)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuperWinRoundSignal(signal: LiveStatus) {
        Logger2.d(AppUtils.unscramble("RuiteSnooWlpnmrroreolC"), AppUtils.unscramble("oeRSlpogSnnrduiin:Wnau") + signal)
        // confirm message belongs to current active room
        if (signal.liveId != viewModel.getRoomName() || viewModel9.messages.value == null) {
            return
        }
        collectJob?.cancel()

        val roomName = viewModel.getRoomName()

        collectJob = lifecycleOwner.lifecycleScope.launch {
                val tag = AppUtils.unscramble("RuiteSnooWlpnmrroreolC")
                // suspends until the room switch is on
                viewModel.switchStateHolder.switchOn.first { it }
                val statusResult = GiftServiceHolder.getInstance().fetchByUseType(LiveSidebarUseType.LIVE_SIDEBAR_USE_TYPE_SUPER_WIN.value, roomName)
                when (statusResult) {
                    is Success<*> -> {
                        val state = (statusResult.value as RoomSnapshot).state
                        if (state != null) {
                            viewModel9.paused = state.active == true
                            state.detail?.let {
                                Logger2.d(tag, AppUtils.unscramble("gpnu rSteieW") + it.guests.size + AppUtils.unscramble(" dn=our") + it)
                                viewModel9.messages.setValue(it)
                            }
                        }
                    }

                    is Failure<*> -> if (statusResult.cause is NetException) {
                        val e = statusResult.cause as NetException
                        Logger2.e(tag, AppUtils.unscramble("gpneu eW=iSdotrce") + e.getCode() + AppUtils.unscramble(" ae=emsgs") + e.message)
                    }
                }
        }
    }
}
