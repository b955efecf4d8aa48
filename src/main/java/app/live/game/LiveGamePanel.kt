/*
 * Hosts a GameWebFragment in the R.id.jxc container and keeps it in step with the room. Room info
 * opens or exits the game, ErrorWrapper codes exit or pause it, and a visibility flag reloads its
 * URL when it becomes visible again. For game types that need a config, the config is queried
 * through RankViewModel and applied once its LiveData delivers it. While the current time is at or
 * before expiryTime, a rank guide may be fetched and shown by RankGuideShower. Reward items from a
 * flow are shown one dialog at a time.
 */
package app.live.game

import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.call.state.LiveRoomFlagEvent
import app.call.state.EventBus
import app.data.UserSession
import app.dialog2.InfoDialogFactory
import app.events5.Subscribe as EventReceiver
import app.gift.send.RankViewModel
import app.live.features.ErrorWrapper
import app.live.support.DialogManager
import app.live.ui5.GameWebFragment
import app.config2.GameType
import app.ui2.DialogHelper
import app.reward.RewardItem
import app.storage.FragmentUtils
import app.storage.KvStore
import app.support.CommonHelpers
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.R
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.normetra.app.live.lib_commons.model.live.LiveGameConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import room.presenter.BaseRoomPresenter

@EventReceiver
class LiveGamePanel(view: View, lifecycleOwner: LifecycleOwner) :
    BaseRoomPresenter(view, lifecycleOwner, false) {
    /**
     * Created in bindView. Every later handler uses it with !!, so bindView must run before any of
     * them.
     */
    private var gameDialog: GameWebFragment? = null

    private var dialog: Dialog? = null
    private var rankViewModel: RankViewModel? = null

    /**
     * Starts as true, so a first "shown" flag causes no reload.
     */
    private var gameVisible = true

    /**
     * Computed once, on first read, by TimestampSupplier. NONE mode takes no lock, so it must only
     * be read from one thread.
     */
    private val expiryTime: Long by lazy(LazyThreadSafetyMode.NONE, TimestampSupplier)

    override fun bindView(view: View) {
        val container = view.findViewById<FrameLayout>(R.id.jxc)
        rankViewModel = ViewModelProvider(host).get(RankViewModel::class.java)
        gameDialog = GameWebFragment.create4(
            roomParams
        )
        // The cast assumes the lifecycle owner is a Fragment. The game fragment is added as that
        // fragment's child.
        val manager = (lifecycleOwner as Fragment).childFragmentManager
        FragmentUtils.addFragment(manager, R.id.jxc, gameDialog!!)
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
        val isOpenGame = roomInfo.isOpenGame()
        if (isOpenGame) {
            Logger2.d(AppUtils.unscramble("molgm-s"), AppUtils.unscramble("omCesRRfgGoInanhiodoam on:eom"))
            // A missing room info or game info falls back to GameType.NONE.
            val liveGame = viewModel!!.roomInfo.value?.gameInfo?.getGameType() ?: GameType.NONE
            if (liveGame.needsConfig()) {
                val request = RankViewModel.queryRanks(
                    rankViewModel!!,
                    viewModel!!.roomInfo.value?.gameInfo?.gameId ?: AppUtils.unscramble(""),
                    viewModel!!.getRoomName(),
                    AppUtils.unscramble(""),
                    4
                )
                // Each non-null config delivered while the owner's lifecycle allows is applied to
                // the game fragment.
                request.data.observe(lifecycleOwner) { config: LiveGameConfig? ->
                    config?.let {
                        gameDialog!!.applyGameInfo(
                            roomInfo.gameInfo, it,
                            AppUtils.unscramble("gcai_elkmc")
                        )
                    }
                }
                // The request's errors go to the common handler, as GameRoomPanel's showDialogAndFinish does.
                DialogHelper.notifyDismissed(request)
            } else {
                // Game types that need no config are opened straight away with a null config.
                gameDialog!!.applyGameInfo(roomInfo.gameInfo, null,
                    AppUtils.unscramble("gcai_elkmc"))
            }
            // Display rich player guide 展示富豪玩法指引
            if (System.currentTimeMillis() <= expiryTime) {
                val showFlag = KvStore.getBooleanOrDefault(AppUtils.unscramble("sdekde_gomu_nw_ahegair"), false)
                // RankGuideShower sets this flag after showing the popup, so once it is true no
                // further guide request is made.
                if (!showFlag) {
                    val isInterviewee = CommonHelpers.isInterviewee()
                    // Only interviewees or repurchase users are eligible for the guide.
                    if (isInterviewee || UserSession.isRepurchase()) {
                        rankViewModel!!.fetchGuideInfo().data.observe(lifecycleOwner, RankGuideShower(this))
                    }
                }
            }
        } else {
            Logger2.d(AppUtils.unscramble("molgm-s"), AppUtils.unscramble("omCesRRfgLoIninhiodoam on:eov"))
            // A room whose game is not open exits any running game.
            gameDialog!!.exitGame()
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        lifecycleOwner.lifecycleScope.launch {
            EventBus.events
                .collect(object : FlowCollector<RewardItem> {
                    override suspend fun emit(value: RewardItem) {
                        // Any earlier dialog is dismissed before the new one replaces it, so at
                        // most one reward dialog is held.
                        dialog?.dismiss()
                        dialog = InfoDialogFactory.createDialog(host, value, null)
                        DialogManager.showDialog(dialog, null)
                        // Clear data 清空数据
                        EventBus.current = null
                    }
                })
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ErrorWrapper) {
        val type = event.code
        when (type) {
            4109 -> {
                // Code 4109 exits the game, as a closed game in room info does.
                gameDialog!!.exitGame()
            }

            4121 -> {
                Logger2.d(AppUtils.unscramble("molgm-s"), AppUtils.unscramble("oeE:NOFALotT_CnmEO_ie_Ov IEVHvNnGMRNoER"))
                // Code 4121 pauses with true and code 4158 with false. What the flag means is
                // decided inside pauseGame.
                gameDialog!!.pauseGame(true)
            }

            4158 -> {
                Logger2.d(AppUtils.unscramble("molgm-s"), AppUtils.unscramble("oeE:NTICnonEE_SRt_PEoERCmTSvES UViP_LeNv"))
                gameDialog!!.pauseGame(false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: LiveRoomFlagEvent) {
        val type = event.code
        when (type) {
            16385 -> {
                // The cast throws if data is not a Boolean.
                val show = event.data as Boolean
                // The URL reloads only on a change from hidden to visible. For example, true after
                // false reloads, but true after true does not. Every event still records the new
                // state.
                if (show && !gameVisible) {
                    gameDialog!!.reloadGameUrl()
                }
                gameVisible = show
            }
        }
    }

    override fun onRelease() {

    }

}
