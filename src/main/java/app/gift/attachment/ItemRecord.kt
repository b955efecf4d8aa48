/*
 * Immutable item record holding nullable text, integer width and height, and two timestamps, with
 * data-class equality and copy.
 */
package app.gift.attachment

data class ItemRecord(
    val type: String?,
    val title: String?,
    val subtitle: String?,
    val author: String?,
    val width: Int,
    val height: Int,
    val createdAt: Long,
    val updatedAt: Long,
    val category: String?,
    val tag: String?,
    val summary: String?,
    val previewUrl: String?,
    val note: String?,
)
