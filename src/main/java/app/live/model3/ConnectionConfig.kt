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
) {
    /** The reward status's order (FetchUserInfoSuspend): desc, icon, leftTime, available, reward. */
    constructor(name: String?, token: String?, startTime: Long, enabled: Boolean, endTime: Long) : this(enabled, startTime, endTime, name, token)
}
