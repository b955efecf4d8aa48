/*
 * Pairs a list of ids with its own list id and an enabled flag.
 */
package app.live.seat

data class FlaggedIdList(
    val listId: Long,
    val enabled: Boolean,
    val ids: List<Long>
)
