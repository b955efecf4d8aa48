/*
 * Groups a list of ids under one batch id; neither field has a default.
 */
package app.live.seat

data class IdBatch(
    val batchId: Long,
    val ids: List<Long>
)
