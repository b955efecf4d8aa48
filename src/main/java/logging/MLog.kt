package logging

/** Whether the media log is written; the live ticket screen switches it off while it plays. */
object MLog {
    @JvmField
    var enabledLog: Boolean = true
}
