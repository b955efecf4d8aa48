/*
 * Handles a private-room call state change. While another call is active, it only marks a pending
 * state. Otherwise, for an established call on the interviewee side, it posts EmptyHolder and
 * opens the settlement screen. It then continues only for the roomCallId the fragment's view model
 * holds: it shows a toast on a server ringing timeout when the view model's user is not the
 * current user, logs the call id and reason, and ends the fragment's call.
 */
package app.live.gift2

import app.currency2.SpecieSettleScene
import app.diagnostics.CallStateHolder
import app.events5.EventBus
import app.live.settle.LiveSettleActivity
import app.support.CommonHelpers
import app.userdata.EmptyHolder
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ToastUtils
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.live.FinishFrom
import model.PrivateRoomCallState

internal class PrivateRoomEndHandler(private val fragment: PrivateRoomCallFragment) : (PrivateRoomCallState?, Boolean) -> Unit {
    override fun invoke(state: PrivateRoomCallState?, forceFinish: Boolean) {
        // A null state or one without call info is ignored entirely.
        val callInfo = state?.callInfo ?: return
        val inCall = CallStateHolder.instance.inCall
        // With an active call, only the pending flag is set and the settlement screen is skipped;
        // the checks below still run.
        if (inCall.get()) {
            CallStateHolder.instance.pending.set(true)
        } else if (callInfo.establishedAt > 0L && CommonHelpers.isInterviewee()) {
            EventBus.post(EmptyHolder())
            LiveSettleActivity.Companion.start(fragment.activity, SpecieSettleScene.SPECIE_SETTLE_SCENE_CALL_PRIVATE_ROOM, callInfo.roomCallId, FinishFrom.PrivateFinish.toString())
        }
        val presenter = fragment.privateRoomViewModel
        // A null view model or a different call id stops here, so states for other calls never end
        // this fragment's call.
        if (presenter?.callInfo?.roomCallId != callInfo.roomCallId) return
        val endReason = callInfo.statusInfo?.endReason
        val reasonName = endReason?.name
        if ("PRIVATE_ROOM_END_REASON_SERVER_RINGING_TIMEOUT" == reasonName) {
            val vm = fragment.privateRoomViewModel!!
            if (!vm.isCurrentUserId(vm.userId)) {
                val vm2 = fragment.privateRoomViewModel!!
                if (!vm2.isCurrentUserId(vm2.userId)) {
                    ToastUtils.showLongRes(R.string.tvw)
                }
            }
        }
        Logger2.log(PrivateRoomCallFragment.TAG, AppUtils.unscramble("rvldIea : nellcdeei lca") + callInfo.roomCallId + AppUtils.unscramble(",oaes:rn") + reasonName)
        // reasonName may be null, and toString on a null String? then passes the text "null".
        fragment.endCallWith(reasonName.toString())
    }
}
