package app.live.dialog2

import androidx.lifecycle.lifecycleScope
import app.live.dispatch.toStateHolder
import app.live2.LiveApi
import app.network3.RemoteServiceFactory

/**
 * PartyMicPanel's countdown callback while an interviewee's mic is off: the countdown runs from the
 * longest configured mic-off duration (ClientLiveConfig.micOffDurationList) down to 0, and each time
 * the seconds the mic has been off reach one of the configured durations, that duration is reported
 * to the server for the room (LiveApi.reportClientEvent's mic_off_duration).
 */
class AfterCallActionFollowData2(
    private val durations: List<Int>,
    private val maxTime: Int,
    private val panel: PartyMicPanel
) : (Int) -> Unit {

    override fun invoke(remaining: Int) {
        val offSeconds = maxTime - remaining
        if (offSeconds !in durations) return
        val api = RemoteServiceFactory.getService(LiveApi::class.java, true, true)
        // Mask 8: no item id.
        val request = LiveApi.DefaultImpls.reportClientEvent(api, EVENT, offSeconds, panel.viewModel.getRoomName(), "", 8)
        toStateHolder(request).launch(panel.lifecycleOwner.lifecycleScope)
    }

    companion object {
        /** The client event this report is sent as. */
        const val EVENT = "mic_off_duration"
    }
}
