/*
 * Immutable message value in which only title and extra may be null.
 */
package app.model5

data class MessageRecord(
    val sender: String,
    val recipient: String,
    val body: String,
    val subject: String,
    val kind: Int,
    val title: String?,
    val sentAt: Long,
    val extra: String?,
)
