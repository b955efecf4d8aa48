package events

/** Posted on the bus when the user's rank changes: the rank type, the rank for the user's role, and its title and subtitle. */
class RankUpdateEvent(
    @JvmField val type: Int,
    @JvmField val rank: Int,
    @JvmField val title: String?,
    @JvmField val subtitle: String?,
)
