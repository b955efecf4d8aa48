/*
 * Wraps a list of Participant values, and the list has no default.
 */
package app.model

data class ItemList2(
    val items: List<Participant>,
)
