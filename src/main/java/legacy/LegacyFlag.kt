package legacy

/** Whether the legacy code path is taken; the start switches it off for each new session. */
object LegacyFlag {
    @JvmField
    var enabled: Boolean = true
}
