/*
 * Pairs an invite reply with a count as one live room state.
 */
package app.live.model4

data class CountedItem(
    val count: Int,
    val item: InviteReply,
) : LiveRoomState
