/*
 * Pairs a record id with a name; as a data class, equality compares both.
 */
package app.live.seat

data class NamedRecord(
    val recordId: Long,
    val name: String
)
