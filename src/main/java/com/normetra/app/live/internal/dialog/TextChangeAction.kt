/*
 * Callback that, when invoked, passes the room's id as a string to onSelect.
 */
package com.normetra.app.live.internal.dialog

import app.live.seat.RoomSettings

class TextChangeAction(
    val onSelect: (String) -> Unit,
    val item: RoomSettings,
) : () -> Unit {
    override fun invoke() {
        onSelect(item.roomId.toString())
    }
}
