/*
 * Presenter that hosts the in-room game web fragment and an overlay view, and drives both from
 * EventBus events delivered on the main thread. bindView must run first, because it creates
 * gameView and adds it to the container, and every handler uses gameView. Some event codes tear
 * the game down, and others send a GameInfo through launchGame. launchGame records the id, logs
 * the click and refreshes ranks, and then either re-shows the current game, fetches config before
 * showing, or shows the game directly through showGame. A network event that changes from
 * disconnected to connected reloads the loaded game.
 */
package app.live.game

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.analytics2.EventBuilder
import app.call.state.LiveRoomFlagEvent
import app.chat.compose.ChatUtils
import app.events5.Subscribe as BindEventBus
import app.events5.EventBus
import app.gift.send.RankViewModel
import app.live.BoolOptions
import app.live.EmptyHolderB
import app.live.GameLaunchConfig
import app.live.audit2.WebDialogHolder
import app.live.config.RoomViewModel
import app.live.features.ErrorWrapper
import app.live.ui5.GameWebFragment
import app.log.Reporter
import app.log.Logs
import app.storage.addFragment
import app.ui2.setVisibleIfTrue
import app.analytics2.ListAppender
import app.ui2.hide
import app.ui2.show
import app.ui2.DialogHelper
import app.live.game.UiStatus
import app.util3.Logger2
import app.util3.TextDecoder
import ui.placeholder.PlaceholderUtil
import room.presenter.BaseRoomPresenter
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.live.GameInfo
import com.normetra.app.live.lib_commons.model.live.LiveGameConfig
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class GamePanelFragment(
    view: View,
    lifecycle: LifecycleOwner
) : BaseRoomPresenter(view, lifecycle) {

    /**
     * Comes from ViewModelProvider(host) in bindView and stays null until then, so launchGame
     * skips its rank calls before binding.
     */
    var gameViewModel: RankViewModel? = null
    /**
     * Last connectivity flag seen by onNetworkEvent. It starts false, so the first connected
     * report while a game is loaded also triggers a reload.
     */
    var networkConnected = false
    /**
     * Assigned in bindView. Any handler that runs before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gameView: GameWebFragment
    var overlayView: View? = null

    override fun bindView(view: View) {
        gameViewModel = ViewModelProvider(host)[RankViewModel::class.java]

        val viewModel = ViewModelProvider(host)[RoomViewModel::class.java]
        host.findViewById<ViewGroup>(R.id.ka9)?.let { PlaceholderUtil.installPlaceholder(it) }
        // Starts hidden so nothing covers the room until a game is shown.
        overlayView = host.findViewById<View>(R.id.kpg)?.also { it.setVisibleIfTrue(false) }
        // The game fragment is built from the room parameters and added to the kpm container
        // through the host's fragment manager.
        gameView = GameWebFragment.create4(roomParams)
        host.supportFragmentManager.addFragment(R.id.kpm, gameView)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveCloseGameEvent(event: EmptyHolderB) {
        gameView.exitGame()
        overlayView.hide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ErrorWrapper) {
        when (event.code) {
            // Exits the game, hides the overlay and dismisses the web dialog service. onRoomInfo
            // does the same teardown when room info arrives.
            4109 -> {
                gameView.exitGame()
                overlayView.hide()
                ChatUtils.getJointService(WebDialogHolder::class.java).dismiss()
            }

            // Codes 4193 and 4160 both launch the GameInfo carried in data. A payload of any other
            // type is ignored.
            4193 -> {
                (event.data as? GameInfo)?.let { gameInfo ->
                    Logger2.d("kO", TextDecoder.decode("srgcrnehe= anpm io t i_weowdoe  mgm toamae ghe ") + gameInfo.gameId)
                    launchGame(this, gameInfo)
                }
            }

            4160 -> {
                (event.data as? GameInfo)?.let {
                    launchGame(this, it)
                } ?: return
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveStartGameEvent(event: GameLaunchConfig) {
        showGame(event.gameInfo, event.liveConfig, event.channel)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameStatusEvent(event: BoolOptions) {
        // Only events with verbose set are handled. When enabled, it shows the overlay and sends a
        // touch to the game manager at its own offsets and to the web host at the origin.
        // Otherwise it hides the overlay.
        if (event.verbose) {
            if (event.enabled) {
                overlayView.show()
                gameView.gameManager?.let { manager ->
                    manager.onTouch(manager.offsetX, manager.offsetY)
                }
                gameView.gameWebHost?.onTouch(0f, 0f)

            } else {
                overlayView.hide()
            }
        }
    }

    override fun onRoomInfo(event: LiveRoomInfo) {
        gameView.exitGame()
        overlayView.hide()
        ChatUtils.getJointService(WebDialogHolder::class.java).dismiss()
    }

    /**
     * With displayMode 1 and a safe ratio of "16:9", displayType is UiMessage("16:9") and the
     * overlay takes that aspect. Any other mode gives UiEmpty, the cast yields null, and the
     * layout is left unchanged.
     */
    fun showGame(gameInfo: GameInfo, config: LiveGameConfig?, channel: String?) {
        val messageType = gameInfo.displayMode
        val ratio = gameInfo.getSafeRatio()
        val displayType = if (messageType == 1) UiStatus.UiMessage(ratio) else UiStatus.UiEmpty

        overlayView?.setVisibleIfTrue(true)
        gameView.pauseGame(true)

        gameView.applyGameInfo(gameInfo, config, channel)

        val displayRatio = (displayType as? UiStatus.UiMessage)?.message
        if (!displayRatio.isNullOrEmpty()) {
            overlayView?.apply {
                // The overlay's params must be ConstraintLayout params. Null params throw
                // NullPointerException, and any other params type fails the cast with
                // ClassCastException.
                val l = (layoutParams
                    ?: throw NullPointerException(TextDecoder.decode("nctctnler.ttudCrLtorln onydcayioioya b u droetyusotlnnatnLm npotnuae-ilsaaoxwal iaut.t gnsPns.tao.a"))) as ConstraintLayout.LayoutParams
                l.dimensionRatio = displayRatio
                // Reassigning layoutParams makes the view pick up the new dimension ratio.
                layoutParams = l
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkEvent(event: LiveRoomFlagEvent) {
        val code = event.code
        // Only code 16385 carries a Boolean connectivity flag in data. Other codes are ignored.
        if (code == 16385) {
            val isNetworkConnected = event.data as Boolean
            // Reloads only on a change from disconnected to connected while a game is loaded.
            // Repeated connected events do nothing, because networkConnected is updated after this
            // check.
            if (isNetworkConnected && !networkConnected && gameView.gameInfo != null) {
                // 网络切换时，刷新游戏页面
                EventBus.post(BoolOptions(true, true))
                gameView.reloadGameUrl()
            }
            networkConnected = isNetworkConnected
        }
    }

    override fun observeLiveData() {
    }

    override fun onRelease() {
    }

    companion object {

        /**
         * Takes the presenter explicitly. It stores the id as the cached game id, posts code 4143,
         * logs a click with the id and the room status code, and refreshes ranks. If the id
         * already equals the selected game id, it only posts BoolOptions(true, true) and returns
         * without relaunching. Otherwise, types that need config start a rank query and let
         * GameConfigHandler continue once data arrives, while other types are shown at once with
         * no config.
         */
        fun launchGame(o: GamePanelFragment, info: GameInfo) {
            o.viewModel.cachedGameId.value = info.gameId
            EventBus.post(ErrorWrapper(4143, null))
            val builder = EventBuilder(TextDecoder.decode("aacleomnag__ilt"))
            builder.putParam(ListAppender.append("clcki", builder, TextDecoder.decode("e_otncneaivt"), "gi_dmea"), info.gameId)
            val fromKey = ListAppender.append("lrvmoi_oe", builder, TextDecoder.decode("from"), "sr_bfmuo")
            builder.putParam(fromKey, o.viewModel.statusCode.value.toString())
            Logs.Defaults.flush(builder, false, 3)
            o.gameViewModel?.refreshRanks(info.gameId ?: TextDecoder.decode(""))

            if (o.viewModel.selectedGameId.value == info.gameId) {
                EventBus.post(BoolOptions(true, true))
                return
            }

            if (info.getGameType().needsConfig()) {
                o.gameViewModel?.let { rankViewModel ->
                    val state = RankViewModel.queryRanks(rankViewModel, info.gameId ?: TextDecoder.decode(""), o.viewModel.roomName, TextDecoder.decode(""), 4)
                    // The observer is bound to the presenter's lifecycle owner, so results stop
                    // reaching GameConfigHandler once that owner is destroyed.
                    state.data.observe(o.lifecycleOwner, GameConfigHandler(o, info))
                    DialogHelper.showDialogAndFinish(state, o.host)
                }
            } else {
                o.showGame(info, null, TextDecoder.decode("gcai_elkmc"))
            }
        }
    }

}
