/*
 * Wraps a list of ids as one value, empty when built with no arguments.
 */
package app.live.seat

data class IdList(
    val ids: List<Long> = emptyList()
)
