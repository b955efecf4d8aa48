/*
 * Adapts the view model into a no-argument function that returns its room name as Any?.
 */
package app.live.ui5

import app.gift.send.LiveRoomViewModel

class SeatListGetter(private val viewModel: LiveRoomViewModel) : () -> Any? {
    override fun invoke(): Any? = viewModel.getRoomName()
}
