/*
 * One page of invite replies, with a title and two paging flags.
 */
package app.live.model4

data class ItemPage(
    val items: List<InviteReply>,
    val title: String?,
    val hasMore: Boolean,
    val finished: Boolean,
)
