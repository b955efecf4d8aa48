package metrics

/**
 * The outcome of a reported network request or connection (the analytics events' result field):
 * SUCCESS or FAILURE, or NONE when there is none yet. Its text is the lower-case name, as the
 * connection reports write an outcome.
 */
enum class MetricResult {
    SUCCESS,
    FAILURE,
    NONE,
    ;

    val text: String
        get() = name.lowercase()
}
