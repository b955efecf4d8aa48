/*
 * Pairs an optional room timer with a list of private rooms, empty by default.
 */
package model

import com.normetra.app.live.data.model.privat.PrivateRoomInfo
import app.live.model.RoomTimer

data class PrivateRoomList(
    val roomState: RoomTimer? = null,
    val rooms: List<PrivateRoomInfo> = ArrayList()
)
