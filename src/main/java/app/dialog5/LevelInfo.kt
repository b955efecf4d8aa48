/*
 * Holds the values LevelItemFactory turns into the level dialog's item view.
 */
package app.dialog5

internal data class LevelInfo(
    val title: String,
    val subtitle: String,
    val level: Int,
    val hasBadge: Boolean,
    val rank: Int,
    val score: Int,
    val tags: List<String>
)
