package app.live.model3

/**
 * name and token may be null; enabled, startTime and endTime must always be given.
 */
data class ConnectionConfig (
    val enabled: Boolean,
    val startTime: Long,
    val endTime: Long,
    val name: String?,
    val token: String?
)
