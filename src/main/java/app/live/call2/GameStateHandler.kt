/*
 * Turns guess-game room state updates into UI state on the owning LiveCallViewHolder. A state with
 * any other melraRa is logged and dropped. Otherwise the status number is matched to a
 * BeldaFenRoomStatus and one branch runs. Loading and ongoing push banner or footer items into
 * viewModel3, and ongoing also flushes an analytics event. Done publishes a two-entry result list
 * and schedules a delayed TaskRunner2. The Boolean argument only reaches the debug log.
 */
package app.live.call2

import app.analytics2.EventBuilder
import app.live.dispatch.TaskRunner2
import app.live.dispatch.getModeLabel
import app.live.items.BannerItem
import app.live.items.ErrorItem
import app.live.items.FooterItem
import app.log.Reporter
import app.log.Logs
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.diagnostics.MessageFilter
import app.live.proto.BeldaFenPlayType
import model.BeldaFenRoomState
import model.BeldaFenRoomStatus

/** Handles fun game room status changes for the guess game. */
class GameStateHandler(
    private val owner: LiveCallViewHolder,
) : Function2<BeldaFenRoomState, Boolean, Unit> {

    override fun invoke(state: BeldaFenRoomState, flag: Boolean) {
        Logger2.d(AppUtils.unscramble("PtgegCorFGnolarGtiealiieunnrsevserm"), AppUtils.unscramble("fmtorbeGawmcnu SusottWa:=fSkoeleF") + flag + AppUtils.unscramble(",of=in ") + state)

        // Only handle "guess" game type
        if (state.melraRa !== BeldaFenPlayType.FUN_GAME_PLAY_TYPE_GUESS) {
            Logger2.w(AppUtils.unscramble("PtgegCorFGnolarGtiealiieunnrsevserm"), AppUtils.unscramble("itsm uans esgg  :oe") + state.melraRa)
            return
        }

        // The state carries the invite's play status; its room stage is the one of the same number.
        when (BeldaFenRoomStatus.values().firstOrNull { it.value == state.status.value }) {
            /** Loading */
            BeldaFenRoomStatus.FUN_GAME_ROOM_STATUS_LOADING -> {
                // On loading, only the user whose owner.uid equals state.startTime gets a banner.
                // Its text is chosen by userInfo.isAnchor, and a null userInfo counts as
                // non-anchor. Every other user instead gets a fresh FooterItem in infoState.
                // Nothing is set when viewModel3 is null.
                if (state.startTime == owner.uid) {
                    owner.viewModel3?.statusState?.setValue(
                        BannerItem(
                            if (owner.userInfo?.isAnchor == true)
                                AppResources.getString(com.normetra.app.live.R.string.tug)
                            else AppResources.getString(com.normetra.app.live.R.string.tuh)
                        )
                    )
                } else {
                    owner.viewModel3?.let { vm ->
                        val isAnchor = owner.userInfo?.isAnchor == true
                        AppResources.getString(if (isAnchor) com.normetra.app.live.R.string.tum else com.normetra.app.live.R.string.tuf)
                        AppResources.getString(if (isAnchor) com.normetra.app.live.R.string.tul else com.normetra.app.live.R.string.tuj)
                        vm.infoState.setValue(FooterItem())
                    }
                }
            }

            /** Ongoing */
            BeldaFenRoomStatus.FUN_GAME_ROOM_STATUS_ONGOING -> {
                val info = owner.userInfo
                owner.viewModel3?.let { vm ->
                    vm.statusState.setValue(
                        BannerItem(
                            when {
                                // Branch order matters here. A user whose uid equals state.endTime
                                // as text gets the first string even if they are also the anchor.
                                // A null userInfo matches neither of the first two branches and
                                // falls to the last.
                                state.endTime.toString() == info?.uid -> AppResources.getString(com.normetra.app.live.R.string.tuq)
                                info?.isAnchor == true -> AppResources.getString(com.normetra.app.live.R.string.tup)
                                else -> AppResources.getString(com.normetra.app.live.R.string.tui)
                            }
                        )
                    )
                }

                val role = getModeLabel()
                val callInfo = owner.callInfo
                // When there is no callInfo, callInfo?.roomCallId.toString() gives the text
                // "null", so the event is still flushed with that value.
                val roomCallId = callInfo?.roomCallId.toString()
                val builder = EventBuilder(AppUtils.unscramble("Rceade_SctPp"))
                MessageFilter.putTwoEntries("role", builder, role, "ceh_nnldai", roomCallId)
                Logs.Defaults.flush(builder, false, 3)
            }

            /** Done */
            BeldaFenRoomStatus.FUN_GAME_ROOM_STATUS_DONE -> {
                owner.viewModel3?.let { vm ->
                    val result = state.extra
                    val info = owner.userInfo
                    val callInfo = owner.callInfo
                    // If extra, callInfo or userInfo is missing, membersState keeps its old value;
                    // the dismiss task below is still posted.
                    if (result != null && callInfo != null && info != null) {
                        val items = mutableListOf<ErrorItem>()
                        // The stamp decides which user gets level and which gets kind. Example: if
                        // the stamp equals your own uid, the list is [ErrorItem(level, selfUid),
                        // ErrorItem(kind, othersUid)]; any other stamp gives [ErrorItem(kind,
                        // selfUid), ErrorItem(level, othersUid)]. Your own entry comes first
                        // either way.
                        val isSelfWinner = result.stamp.toString() == info.uid

                        if (isSelfWinner) {
                            info.avatarUrl ?: AppUtils.unscramble("")
                            val selfUid = info.uid
                            info.isFemale()
                            val selfItem = ErrorItem(result.level, selfUid)
                            // The other participant comes from callInfo.pickUserInfo, keyed by
                            // your own uid and anchor flag. If no user is found, the other entry
                            // falls back to the unscrambled default uid.
                            val othersAvatarUser = callInfo.pickUserInfo(info.uid ?: AppUtils.unscramble(""), info.isAnchor)?.userInfo
                            othersAvatarUser?.avatar ?: AppUtils.unscramble("")
                            val othersUid = othersAvatarUser?.uidString ?: AppUtils.unscramble("")
                            othersAvatarUser?.isFemale
                            val othersItem = ErrorItem(result.kind, othersUid)
                            items.add(selfItem)
                            items.add(othersItem)
                        } else {
                            val othersAvatarUser = callInfo.pickUserInfo(info.uid ?: AppUtils.unscramble(""), info.isAnchor)?.userInfo
                            othersAvatarUser?.avatar ?: AppUtils.unscramble("")
                            val othersUid = othersAvatarUser?.uidString ?: AppUtils.unscramble("")
                            othersAvatarUser?.isFemale
                            val othersItem = ErrorItem(result.level, othersUid)
                            info.avatarUrl ?: AppUtils.unscramble("")
                            val selfUid = info.uid
                            info.isFemale()
                            val selfItem = ErrorItem(result.kind, selfUid)
                            items.add(selfItem)
                            items.add(othersItem)
                        }
                        vm.membersState.setValue(items)
                    }
                }

                // Posted on owner.root after 3000 ms, even when viewModel3 is null and no results
                // were published.
                val dismissTask = TaskRunner2(3, state, owner)
                owner.root.postDelayed(dismissTask, 3000L)
            }

            else -> {
                // Reached for unhandled stages, and for a status number with no matching
                // BeldaFenRoomStatus, because firstOrNull then yields null.
                Logger2.w(AppUtils.unscramble("PtgegCorFGnolarGtiealiieunnrsevserm"), AppUtils.unscramble("heaallauSFsdmseFtenonul tew:G ") + state.status)
            }
        }
    }
}
