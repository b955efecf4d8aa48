/*
 * Drives a small in-room game entry: a root layout with an icon and status text that shows when a
 * game is selected and reports analytics on taps. On attach it reads a stored JSON list of game
 * resources, later used to find each game's minimized icon. Event-bus messages then steer it: one
 * code records the selected game, shows the entry and loads its icon, another parses a JSON status
 * and either runs a countdown or shows a result string. The view model's selected game id ties
 * these together, since visibility checks it and a BoolOptions event can clear it. A single job
 * field holds the countdown, so each new countdown or result cancels the one before.
 */
package app.live.gift2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.analytics2.EventBuilder
import app.data.UserSession
import org.greenrobot.eventbus.Subscribe as EventHandler
import app.events4.EventReporter
import app.events5.Subscribe as BindEventBus
import app.events5.EventBus
import app.image.ImageLoader
import androidx.lifecycle.lifecycleScope
import app.live.BoolOptions
import app.live.features.ErrorWrapper
import app.live.model4.ApiStatus
import app.prefs2.JsonUtil
import app.storage.KvStore
import app.storage.UiUtils
import app.log.Logs
import app.ui2.ViewHelper
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.CountdownTimers
import app.util3.Logger2
import app.util3.ViewClicks
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.GameResources
import com.normetra.app.live.lib_commons.model.live.GameInfo
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.normetra.app.live.tracking.EventParams
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class GameEntryView(
    view: View?,
    lifecycleOwner: LifecycleOwner?
) : room.presenter.BaseRoomPresenter(view!!, lifecycleOwner!!) {
    /**
     * These three views are lateinit and assigned in bindView, so reading them before bindView
     * runs throws.
     */
    lateinit var rootLayout: ConstraintLayout
    lateinit var statusText: TextView
    lateinit var iconView: ImageView
    /**
     * Last GameInfo received with code 4183; it supplies the game name for the tap analytics and
     * stays null until then.
     */
    private var gameInfo: GameInfo? = null
    /**
     * Countdown started by startCountdown; it is cancelled by the kv0 tap, by a newer countdown
     * and by a result status.
     */
    private var countdownJob: Job? = null
    /**
     * Resources parsed in onAttached and searched by gameId for the minimized icon.
     */
    private var gameResourceList: ArrayList<GameResources>? = null


    /**
     * When true, a newly selected game shows the entry even if isMelraRaActive returns true.
     */
    var expanded: Boolean = false

    override fun onRoomInfo(roomInfo: LiveRoomInfo) = Unit

    /**
     * Passes true only if shouldShow holds and the selected game id is non-empty; a null id counts
     * as empty, so without a selected game shouldShow alone does not make the entry visible.
     */
    fun updateVisibility(shouldShow: Boolean) {
        UiUtils.setVisibleIfTrue(
            rootLayout,
            shouldShow && viewModel.selectedGameId.value?.isNotEmpty() == true
        )
    }
    /**
     * Reads the stored JSON under a fixed key, parses it into GameResources, and appends the
     * result to gameResourceList, creating that list first when it is null or empty.
     */
    override fun onAttached() {
        val json: List<GameResources> = try {
            // A stored value that is empty after toString gives an empty list without calling the
            // parser.
            if (KvStore.getString(AppUtils.unscramble(
                    "gmiec_zommuiresiaen_re"
                )).toString().isEmpty())
            {
                emptyList()
            } else {
                @Suppress("UNCHECKED_CAST")
                JsonUtil.parseList(
                    GameResources::class.java,
                    KvStore.getString(
                        AppUtils.unscramble("gmiec_zommuiresiaen_re")
                    ).toString()
                ) as List<GameResources>
            }
        } catch (e: Exception) {
            // Any read or parse failure is printed and treated as no resources, so attaching does
            // not fail.
            e.printStackTrace()
            emptyList()
        }
        if (gameResourceList.isNullOrEmpty()) gameResourceList = arrayListOf()
        gameResourceList?.addAll(json)
    }
    override fun onRelease() = Unit
    override fun observeLiveData() {
        super.observeLiveData()
        // Each non-null gift event re-checks visibility: a payload missing nickname or notice asks
        // for the entry to show, one carrying both passes false.
        viewModel.giftEvent.observe(lifecycleOwner, Observer {
            if (it == null) return@Observer
            val isSmallPayload = (it.nickname == null || it.notice == null)
            updateVisibility(shouldShow = isSmallPayload)
        })
    }

    /**
     * Looks up the views by id, then wires two debounced taps, one on the kv0 icon and one on the
     * whole root.
     */
    override fun bindView(view: View) {
        iconView = view.findViewById(R.id.kvv)
        statusText = view.findViewById(R.id.j_4)
        rootLayout = view.findViewById(R.id.k9f)

        ViewClicks.setDebouncedClick(
            view.findViewById<ImageView>(R.id.kv0)
        ) {
            // Tapping kv0 posts a BoolOptions event, cancels any running countdown, and reports an
            // event with game name, role, status code and a theme id that is read from the room
            // profile only in voice rooms.
            EventBus.post(BoolOptions(false, false, 6))
            countdownJob?.cancel()
            EventReporter.reportMediaFive(
                AppUtils.unscramble("clseo"),
                gameInfo?.gameName ?: AppUtils.unscramble(""),
                AppUtils.unscramble(if (UserSession.isAnchor()) "arnhoc" else "user"),
                (viewModel.statusCode.value).toString(),
                if (isVoiceRoom()) viewModel.roomInfo.value?.profileInfo?.themeId
                    ?: AppUtils.unscramble("") else AppUtils.unscramble(
                    ""
                )
            )
        }

        // Tapping the root posts a different BoolOptions event and reports the same fields under
        // another action string.
        ViewClicks.setDebouncedClick(rootLayout) {
            EventBus.post(BoolOptions(true, true, 4))
            EventReporter.reportMediaFive(
                AppUtils.unscramble("open"),
                gameInfo?.gameName ?: AppUtils.unscramble(""),
                AppUtils.unscramble(if (UserSession.isAnchor()) "arnhoc" else "user"),
                (viewModel.statusCode.value).toString(),
                if (isVoiceRoom()) viewModel.roomInfo.value?.profileInfo?.themeId
                    ?: AppUtils.unscramble("") else AppUtils.unscramble(
                    ""
                )
            )
        }
    }

    /**
     * Logs both flags, then hides the entry and resets the selected id when enabled is true or
     * verbose is false; for example (true, true, 4) matches through enabled and (false, false, 6)
     * through verbose, while only enabled false with verbose true leaves the entry alone.
     */
    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onGameStatusEvent(event: BoolOptions) {
        Logger2.d(
            AppUtils.unscramble("RanerrmmneezlGCoilimotoioM"),
            AppUtils.unscramble("ine=Ops") + "${event.enabled},nei=mMsizii${event.verbose}"
        )
        if (event.enabled || !event.verbose) {
            ViewHelper.hideView(rootLayout)
            viewModel.selectedGameId.value = AppUtils.unscramble("")
        }
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ErrorWrapper) {
        // Only codes 4183 and 4184 are handled; any other code is ignored.
        when (event.code) {
            4183 -> {
                Logger2.d(
                    AppUtils.unscramble("RanerrmmneezlGCoilimotoioM"),
                    AppUtils.unscramble("daa=t") + event.data
                )
                // A payload that is not a GameInfo ends handling before any state changes.
                val info = event.data as? GameInfo ?: return
                gameInfo = info
                viewModel.selectedGameId.value = info.gameId
                // The entry shows unless isMelraRaActive is true and expanded is false.
                if (!viewModel.isMelraRaActive() || expanded) {
                    ViewHelper.showView(rootLayout)
                }
                // With no stored match, or no list, the icon value passed to ImageLoader is null.
                val gameData = gameResourceList?.firstOrNull { it.gameId == info.gameId }
                statusText.text = AppResources.getAppString(R.string.t6z)
                ImageLoader.loadImage(
                    host,
                    iconView,
                    gameData?.gameMinimizeIcon
                )
                val gameName = info.gameName ?: AppUtils.unscramble("")
                val role = AppUtils.unscramble(if (UserSession.isAnchor()) "arnhoc" else "user")
                val statusCode = (viewModel.statusCode.value).toString()
                // The theme id comes from the room profile only in voice rooms, and falls back to
                // the same default string when absent or outside voice rooms.
                val themeId = if (isVoiceRoom()) viewModel.roomInfo.value?.profileInfo?.themeId
                    ?: AppUtils.unscramble("") else AppUtils.unscramble(
                    ""
                )
                // Builds an analytics event whose four fields are added two per putTwoEntries
                // call, then flushes it.
                val builder = EventBuilder(AppUtils.unscramble("miln_icmkcieiz"))
                EventParams.putTwoEntries("gnmema_ae", builder, gameName, "role", role)
                EventParams.putTwoEntries("rtoepo_ym", builder, statusCode, "rtoe_mheom", themeId)
                Logs.Defaults.flush(builder, false, 3)
            }

            4184 -> {
                // Code 4184 carries a JSON string parsed into ApiStatus; a non-string payload, a
                // parse error or a null result ends handling silently.
                val raw = event.data as? String ?: return
                val status = try {
                    JsonUtil.gson
                        .fromJson(raw, ApiStatus::class.java)
                } catch (e: Exception) {
                    null
                } ?: return
                // For the first two status values the text becomes the status plus time, e.g. time
                // 15 shows the status then 15s, and a countdown from that time keeps updating it
                // with the same prefix.
                when (status.status) {
                    AppUtils.unscramble("bnigtte") -> {
                        statusText.text = "${status.status} ${status.time}s"
                        startCountdown(status.time, status.status)
                    }

                    AppUtils.unscramble("pnigayl") -> {
                        statusText.text = "${status.status} ${status.time}s"
                        startCountdown(status.time, status.status)
                    }

                    // The third status stops the countdown and picks one of three strings by
                    // result: 0, 1, or any other value.
                    AppUtils.unscramble("rteuls") -> {
                        countdownJob?.cancel()
                        when (status.result) {
                            0 -> statusText.text = AppResources.getAppString(R.string.t6w)
                            1 -> statusText.text = AppResources.getAppString(R.string.t61)
                            else -> statusText.text = AppResources.getAppString(R.string.t60)
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancels any earlier countdown before launching one in the lifecycle scope, so two countdowns
     * do not both write the text; each tick goes through CountdownTextUpdater with label as
     * prefix.
     */
    private fun startCountdown(seconds: Int, label: String) {
        countdownJob?.cancel()
        countdownJob = CountdownTimers.launchFlowWithCallbacks(
            seconds,
            lifecycleOwner.lifecycleScope,
            CountdownTextUpdater(this, label)
        )
    }
}
