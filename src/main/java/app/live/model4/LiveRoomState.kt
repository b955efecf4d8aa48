package app.live.model4

import app.util3.unscramble
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo

/**
 * A room action that LiveRoomViewModel2.handleAction takes; the Java states (PlainActionC) implement it too.
 */
interface LiveRoomState {
    data class LoadedRoom(@JvmField val roomInfo: LiveRoomInfo) : LiveRoomState {
        override fun toString(): String {
            return "R(Ieoor=mteofsn".unscramble() + roomInfo + ")"
        }
    }
}
