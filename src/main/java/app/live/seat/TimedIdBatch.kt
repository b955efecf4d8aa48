/*
 * Groups a list of ids under one timestamp; neither field has a default.
 */
package app.live.seat

data class TimedIdBatch(
    val timestamp: Long,
    val ids: List<Long>
)
