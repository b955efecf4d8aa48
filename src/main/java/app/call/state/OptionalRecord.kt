/*
 * Groups an optional name, count and tip with an enabled flag, and every field has a default.
 */
package app.call.state

data class OptionalRecord(
    val name: String? = null,
    val enabled: Boolean = false,
    val count: Int? = null,
    val tip: String? = null,
)
