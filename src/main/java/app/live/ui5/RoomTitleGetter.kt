/*
 * Adapts the view model into a no-argument function that returns its room-mode value as Any?.
 */
package app.live.ui5

import app.gift.send.LiveRoomViewModel

class RoomTitleGetter(private val viewModel: LiveRoomViewModel) : () -> Any? {
    override fun invoke(): Any? = viewModel.getRoomModeValue()
}
