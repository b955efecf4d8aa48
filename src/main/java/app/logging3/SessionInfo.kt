/*
 * Immutable session record whose account, user id and token default to null.
 */
package app.logging3

data class SessionInfo(
    val account: SessionProvider? = null,
    val userId: String? = null,
    val token: String? = null
)
