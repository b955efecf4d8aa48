/*
 * Wraps a list of SeatMember entries, empty when built with no arguments.
 */
package app.live.seat

data class MemberList(
    val members: List<SeatMember> = emptyList()
)
