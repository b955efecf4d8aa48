/*
 * Wraps a single invite reply so it can serve as live room state.
 */
package app.live.model4

data class ItemWrapper(
    val item: InviteReply,
) : LiveRoomState
