package meldelor

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The live room's gift bag (the LiveMeldeLor recharge reward) as its dialog reads it: the seconds
 * left on its countdown, as the room's countdown (CountdownTextUpdater2) ticks them, and whether the
 * dialog is hosted by an activity of its own, so that closing it finishes that activity.
 */
object MeldeLorManager {
    @JvmField
    val countdownFlow = MutableStateFlow(0)

    @JvmField
    var showInActivity = false
}
