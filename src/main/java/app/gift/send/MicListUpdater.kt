/*
 * Pushes a RoomRoundInfo into the RoundProgressViewModel. It sets the status and state live data,
 * calls updateProgress only when hasRound is true, and then sets finished to null. A null value
 * changes nothing, and a non-null value of another type fails at the cast.
 */
package app.gift.send

import app.live.model4.RoomRoundInfo

class MicListUpdater(val ViewModel: RoundProgressViewModel) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val state = value as RoomRoundInfo?
        if (state != null) {
            ViewModel.statusLiveData.setValue(state.progressState)
            ViewModel.stateLiveData.setValue(state)

            if (state.hasRound) {
                val start = state.acDuration
                val end = state.targetDuration
                val status = state.progressState
                ViewModel.updateProgress(start, end, status)
            }
            ViewModel.finished.setValue(null)
        }
    }
}
