/*
 * Immutable metadata record with nullable text fields, a creation timestamp and a page count; the
 * data class supplies equality and copy.
 */
package app.gift.attachment

data class DetailRecord(
    val id: String?,
    val title: String?,
    val createdAt: Long,
    val author: String?,
    val category: String?,
    val tag: String?,
    val summary: String?,
    val pageCount: Int,
    val publisher: String?,
    val language: String?,
    val coverUrl: String?,
    val isbn: String?,
    val editor: String?,
    val format: String?,
    val genre: String?,
    val review: String?,
)
