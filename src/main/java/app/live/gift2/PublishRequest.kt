package app.live.gift2

import app.events5.EventBus
import app.live.event.NotifyCmdEvent
import app.live.features.LiveModelState
import app.live.model4.LiveModel
import app.live.model4.PkRoomState

/**
 * LiveRoomLinkPanel's reader of the live status that it asks for when the network comes back
 * (LiveApi.liveStatus): a room still shown in a PK whose PK ended meanwhile, or which is no longer
 * in play mode (live_model 2), goes back to solo with the same steps as PkResultPanel.returnToSolo.
 */
class PublishRequest(private val panel: LiveRoomLinkPanel) : (LiveModelState?) -> Unit {
    override fun invoke(state: LiveModelState?) {
        if (state == null || !panel.isBound()) return
        val pkShown = panel.viewModel.uiEvent.value?.isPkLive == true
        val pkOver = !state.isLiveMode || state.pkInfo?.isEnded == true
        if (pkShown && pkOver) {
            EventBus.postRequest(NotifyCmdEvent(69633, 1))
            panel.viewModel.uiEvent.value = PkRoomState(LiveModel.SOLO_LIVE, null, null, null)
        }
    }
}
