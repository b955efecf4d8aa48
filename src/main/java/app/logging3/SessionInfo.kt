package app.logging3

import app.group2.GroupMemberInfo

/**
 * Every field defaults to null, so SessionInfo() with no arguments is valid.
 */
data class SessionInfo(
    val account: GroupMemberInfo? = null,
    val userId: String? = null,
    val token: String? = null
)
