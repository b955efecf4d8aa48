package app.live.model4

import app.util3.unscramble as DrawableSetter
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo

/**
 * Sealed, so every state must be declared in this package, RoomBanner included.
 */
sealed interface LiveRoomState {
    data class LoadedRoom(val roomInfo: LiveRoomInfo) : LiveRoomState {
        override fun toString(): String {
            return "R(Ieoor=mteofsn".DrawableSetter() + roomInfo + ")"
        }
    }
}
