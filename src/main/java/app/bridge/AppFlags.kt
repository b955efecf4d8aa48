package app.bridge

/** App-wide start facts: when the launcher first resumed, in ms since the epoch (0 until then). */
object AppFlags {
    @JvmField
    var firstResumeTime: Long = 0L
}
