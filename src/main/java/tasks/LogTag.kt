package tasks

/** The log tag of the large image monitor. */
object LogTag {
    const val tag = "LargeImageMonitor"
}
