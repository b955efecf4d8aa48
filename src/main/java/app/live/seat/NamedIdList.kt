/*
 * Associates a name with a list of ids; neither field has a default.
 */
package app.live.seat

data class NamedIdList(
    val name: String,
    val ids: List<Long>
)
