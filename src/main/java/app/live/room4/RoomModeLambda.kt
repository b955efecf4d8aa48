/*
 * Returns the room params' modeType, or MODE_NONE's value when either is null.
 */
package app.live.room4

import com.normetra.app.live.lib_commons.model.live.RoomModeType

class RoomModeLambda(private val presenter: LiveMusicPanel) : (() -> Int) {
    override fun invoke(): Int {
        return presenter.roomParams?.modeType ?: RoomModeType.MODE_NONE.value
    }
}
