/*
 * Pairs integer start and end bounds with an optional label and optional text.
 */
package app.call.state

data class RangeLabel(
    val start: Int,
    val end: Int,
    val label: String?,
    val text: String?,
)
