package eyeanr

/**
 * The ANR monitor's settings: how long the main thread may leave a posted check unanswered
 * ([timeout], ms) and whether the main thread's stack goes with the report ([dumpThreads]).
 * [Builder] holds the default timeout.
 */
class AnrConfig {
    var timeout: Long = DEFAULT_TIMEOUT_MS
    var dumpThreads = false

    class Builder {
        var timeout: Long = DEFAULT_TIMEOUT_MS
    }

    companion object {
        // Android's own limit for an input event to be answered.
        const val DEFAULT_TIMEOUT_MS = 5000L
    }
}
