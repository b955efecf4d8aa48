/*
 * Binds the room control bar. Tapping the more button posts a countdown request, reports an
 * analytics page and then ignores taps for 600 ms. Two coroutines started in the lifecycle scope
 * drive visibility. The view with id tvMasterLife follows the OR of two red-dot keys and the
 * playing flag. The view with id tvRoses follows a set of feature flags, and that set is rebuilt
 * from room info, the current user and network availability.
 */
package app.live.gift2

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import app.data.UserSession
import app.events5.EventBus
import androidx.lifecycle.lifecycleScope
import app.live.model4.CountdownEvent
import app.support.CommonHelpers
import androidx.lifecycle.asFlow
import app.monitor.Analytics
import app.monitor.CombineAnyFlow
import app.monitor.ConnectionState
import app.monitor.FeatureFlags
import app.config2.LiveState
import app.ui2.setVisibleIfTrue
import app.util3.Logger2
import app.util3.MapKeyFlow
import app.util3.RedDotStore
import app.util3.unscramble
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.live.RoomModeType
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import room.presenter.BaseRoomPresenter

class LiveRoomControlBar(root: View, owner: LifecycleOwner) : BaseRoomPresenter(root, owner) {
    override fun bindView(root: View) {
        val ivMore = root.findViewById<ImageView>(R.id.ivMore)
        val rosesLeftView = root.findViewById<View>(R.id.tvMasterLife)
        val masterLifeView = root.findViewById<View>(R.id.tvRoses)
        ivMore?.setOnClickListener {
            // Clickability is turned off before the work, so repeat taps are dropped until the
            // delayed post below restores it.
            ivMore.isClickable = false
            EventBus.postRequest(CountdownEvent(81926, null))
            Analytics.reportPage(
                (if (isOwner()) "prsmou_oh" else "lrvmoi_oe").unscramble(),
                "rmcorcok__meiol".unscramble()
            )
            ivMore.postDelayed({
                ivMore.isClickable = true
            }, 600)
        }
        // The two child coroutines are cancelled together when the lifecycle scope is cancelled.
        lifecycleOwner.lifecycleScope.launch {
            launch { observeRedDots(rosesLeftView) }
            launch { observeRoomInfo(masterLifeView) }
        }
    }

    /**
     * combine emits only after all three sources have emitted once. From then on, a change in any
     * source recomputes the result.
     */
    private suspend fun observeRedDots(dotBackpack: View?) {
        combine(
            MapKeyFlow(RedDotStore.redDotsFlow, "msak_te".unscramble()),
            MapKeyFlow(RedDotStore.redDotsFlow, "mct_re_nksaoah".unscramble()),
            viewModel.isPlayingFlow
        ) { bag, upg, isPlaying ->
            Logger2.d(
                "RoMtteBoClmrnomrtnooorltBoe".unscramble(),
                "smroaoeds dtoth w e : rk".unscramble() + bag +
                    ",s am:e sge".unscramble() + isPlaying +
                    " okh=Tcnrsaa".unscramble() + upg
            )
            // For example, bag false, upg false and isPlaying true gives true, so the dot is
            // shown.
            bag || isPlaying || upg
        }.collect {
            dotBackpack?.setVisibleIfTrue(it)
        }
    }

    /**
     * distinctUntilChanged skips states equal to the previous one. collectLatest cancels the inner
     * flag collection whenever a new state arrives, so only the newest flag set controls the view.
     */
    private suspend fun observeRoomInfo(rosesLeftView: View) {
        combine(
            viewModel.roomInfo.asFlow().filterNotNull(),
            viewModel.currentUserId.asFlow().filterNotNull(),
            LiveState.networkAvailableFlow
        ) { roomInfo, aniUid, isNetworkAvailable ->
            // Java constructor, by position: idCard, interviewee, coreUid, anchor, myself, masterLife,
            // networkAvailable.
            ConnectionState(
                roomInfo.roomType,
                CommonHelpers.isInterviewee(),
                roomInfo.modeType,
                isOwner(),
                UserSession.getSavedUid() == aniUid,
                roomInfo.switchConfig?.isShowRoomBackground() == true,
                isNetworkAvailable
            )
        }.distinctUntilChanged().collectLatest {
            // The view is shown while any of the flags that apply to this room and role is set
            val flows = arrayListOf<Flow<Boolean>>()
            // A level other than 0, 1 or 2 adds no flags, which leaves the view hidden.
            when (it.level) {
                0 -> {
                    flows += FeatureFlags.flagB.state
                    // flagA needs both video and speaker set.
                    if (it.video && it.speaker) {
                        flows += FeatureFlags.flagA.state
                    }
                    if (it.video) {
                        flows += FeatureFlags.flagE.state
                    }
                }

                1 -> {
                    flows += FeatureFlags.flagB.state
                    if (it.video) {
                        flows += FeatureFlags.flagE.state
                    } else if (it.muted) {
                        flows += FeatureFlags.flagD.state
                    }
                    if (it.video && it.speaker) {
                        flows += FeatureFlags.flagA.state
                    }
                }

                2 -> {
                    flows += FeatureFlags.flagB.state
                    if (it.video) {
                        flows += FeatureFlags.flagE.state
                        // For example, with video set, timeout equal to MODE_VIDEO's value, and
                        // audio false, the flags are B, E, H and A.
                        if (it.timeout == RoomModeType.MODE_VIDEO.value) {
                            flows += FeatureFlags.flagH.state
                            flows += FeatureFlags.flagA.state
                        }
                    } else if (it.muted) {
                        flows += FeatureFlags.flagD.state
                    }
                    if (it.audio && it.instance) {
                        flows += FeatureFlags.flagC.state
                    }
                }
            }
            // flowOf(false) emits once, so the view is set to GONE and does not keep its previous
            // visibility.
            val flow = if (flows.isEmpty()) {
                flowOf(false)
            } else {
                CombineAnyFlow(flows.toTypedArray())
            }
            // This collection suspends until collectLatest cancels it for the next state.
            flow.collect { visible ->
                rosesLeftView.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Room info already reaches this class through the viewModel flow above, so this callback does
     * nothing.
     */
    override fun onRoomInfo(it: LiveRoomInfo) {
    }

    /**
     * The collectors end with the lifecycle scope, so there is nothing to release here.
     */
    override fun onRelease() {
    }
}
