package session

/** Whether the session observers and timer were started in this process; they start only once. */
object SessionTracking {
    var started: Boolean = false
}
