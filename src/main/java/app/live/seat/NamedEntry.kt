/*
 * Pairs an entry id with a name; as a data class, equality compares both.
 */
package app.live.seat

data class NamedEntry(
    val entryId: Long,
    val name: String
)
