/*
 * Holds title texts with start and end times, and startTime defaults to zero and active to false.
 */
package app.call.state

data class TimedRecord(
    val title: String,
    val subtitle: String,
    val description: String,
    val startTime: Long = 0L,
    val active: Boolean = false,
    val endTime: Long,
)
