/*
 * Wraps a click that hands its RoomMode to modeState.selectMode; ModeItemRow remembers one
 * instance per row.
 */
package app.live.room5

import app.gift.send.CallStateViewModel

class SelectModeAction(
    private val modeState: CallStateViewModel,
    private val mode: RoomMode
) : () -> Unit {
    override fun invoke() {
        modeState.selectMode(mode)
    }
}
