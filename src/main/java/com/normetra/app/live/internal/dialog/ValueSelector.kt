/*
 * Maps a RoomSettings to its roomId; any other argument throws ClassCastException.
 */
package com.normetra.app.live.internal.dialog

import app.live.seat.RoomSettings

object ValueSelector : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        return (p1 as RoomSettings).roomId
    }
}
