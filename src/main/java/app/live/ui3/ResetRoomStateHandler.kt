/*
 * Theme-change callback that zeroes the private room view model's timer lastSeen and stepIndex,
 * logs, and then reloads the room members with getRoomMember(false).
 */
package app.live.ui3

import app.gameplay.PrivateRoomViewModel
import app.util3.Logger2
import app.util3.StringDecoder
import com.normetra.app.live.data.model.privat.PrivateRoomThemeInfo

class ResetRoomStateHandler(
        private val state: PrivateRoomViewModel
) : (PrivateRoomThemeInfo) -> Unit  {
    override fun invoke(settings: PrivateRoomThemeInfo) {
        state.roomTimer.lastSeen = 0L
        state.stepIndex = 0

        Logger2.d(StringDecoder.decode("PtwleovMaeeidiVr"),StringDecoder.decode("rPsegetae"))
        state.getRoomMember(false)
    }
}
