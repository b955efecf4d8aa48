/*
 * Groups user ids under a batch id; userIds defaults to an empty list.
 */
package app.live.seat

data class UserIdBatch(
    val batchId: Long,
    val userIds: List<Long> = emptyList()
)
