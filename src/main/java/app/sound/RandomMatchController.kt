/*
 * Drives a timed chain of call invites. startMatching attaches once to a DelayedCheckTask view
 * model, whose emitted states set the delay bounds and are passed to the caller, and then launches
 * StartCallCoroutine. matchNext takes peer ids from the head of a list one at a time, waits,
 * builds a CallInviteMessage from the cached profile of the state's peer and posts it as a
 * ContactRequest. It then reschedules itself with a delay drawn between the shared bounds, so
 * later emissions change the pace of a running chain.
 */
package app.sound

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import app.call.DelayedCheckTask
import app.call.StartCallCoroutine
import app.callstate.CallState
import app.engine.EngineLogger as EngineLog
import app.data.UserInfoRepository
import app.events5.EventBus
import app.gift.attachment.CallInviteMessage
import app.live.state.ContactRequest
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.lib_commons.model.CallUser
import com.normetra.app.live.lib_commons.model.RoomInfo
import com.normetra.app.live.lib_commons.model.chat.VideoChatContent
import java.net.URLEncoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RandomMatchController {
    private var viewModel: DelayedCheckTask? = null
    /**
     * Delay bounds in seconds. The observer keeps minDelay at most maxDelay, so the range drawn
     * from in matchNext is never empty.
     */
    private var minDelay = 3
    private var maxDelay = 5
    var retryCount = 0

    fun startMatching(fragment: FragmentActivity, mode: String?, onCountdown: (VideoChatContent) -> Unit) {
        if (viewModel == null) {
            // The view model is fetched and observed only once per controller, and later calls
            // reuse it and only relaunch StartCallCoroutine.
            viewModel = ViewModelProvider(fragment).get(DelayedCheckTask::class.java)
            viewModel?.liveData?.observe(fragment) { state ->
                minDelay = Math.min(state.randMin, state.randMax)
                maxDelay = Math.max(state.randMin, state.randMax)
                onCountdown.invoke(state)
            }
        }
        viewModel?.let { vm ->
            vm.viewModelScope.launch {
                StartCallCoroutine(mode, vm)
            }
        }
    }

    fun matchNext(secs: Int, callList: MutableList<String>?, fragment: FragmentActivity?, state: CallState?) {
        fragment ?: return
        callList ?: return
        Logger2.log(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("rmArrm ddMnmnngTaca:ndos  eeiSooh") + secs)
        if (callList.size <= 0) return

        // Each run consumes the head id, so the chain stops once the list is drained; for example,
        // three ids give three invites.
        val peerId = callList.removeAt(0)
        // The coroutine is tied to the activity lifecycle scope, so pending delays are cancelled
        // when the activity is destroyed.
        fragment.lifecycle.coroutineScope.launch {
            delay(secs * 1000L)
            EngineLog.log("gageseenmnst Cgt M:nt roe", peerId, AppUtils.unscramble("xolgs-h"))

            val rawPeerId = state?.peerId ?: AppUtils.unscramble("")
            val callUser = UserInfoRepository.getCachedUser(rawPeerId)

            val msg = CallInviteMessage()
            msg.updateFromCall(
                10, peerId,
                CallUser(
                    callUser?.uid, callUser?.nickName,
                    URLEncoder.encode(callUser?.avatarUrl ?: AppUtils.unscramble(""), AppUtils.unscramble("UT-8F")),
                    0, callUser?.gender, callUser?.age ?: 0, callUser?.addressNew
                ),
                RoomInfo(state?.channelName),
                state?.extraInfo,
            )
            EventBus.post(ContactRequest(msg))

            val next = (minDelay..maxDelay).random()
            matchNext(next, callList, fragment, state)
            // The recursive call only launches a coroutine and returns, so this counts one per
            // invite posted.
            retryCount++
        }
    }
}
