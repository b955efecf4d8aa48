package app.live.status

/**
 * The call peer's status line as app.call.CallViewModel loads it (the peer's UserInfo.status); the
 * private call screen shows text() under "Status: %1$s" and hides the line when it is empty.
 */
class RemoteStatus(private val status: String?) {
    fun text(): String = status.orEmpty()
}
