package callstate

/** Posted when the live channel was joined; info describes the channel that was joined. */
class CallJoinEvent(@JvmField val info: Any?)
