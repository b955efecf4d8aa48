/*
 * Pairs an optional member entry with a muted flag, which defaults to unmuted.
 */
package app.room.model

import app.resource.ResourceEntry

data class MemberStatus(
    val member: ResourceEntry? = null,
    val muted: Boolean = false,
)
