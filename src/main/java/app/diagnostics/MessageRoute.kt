package app.diagnostics

/** The routes a call-record message is sent on. */
object MessageRoute {
    /** How the call that the record tells of ended. */
    enum class Target {
        Reject,
        Missed
    }
}
