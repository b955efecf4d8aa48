package app.config15

/**
 * The statistics engine's settings: the report server ([host], [path]), how events are sent
 * (encrypted, compressed, in batches of [batchSize], retried [retryTimes] times, flushed every
 * [pollIntervalMillis] ms or at once when [realtime]), the request timeout, extra headers, and the
 * debug switches ([allowRedirects] keeps the engine's debug log). [Builder] holds the values the
 * application picks before the config is made.
 */
class Config {
    @JvmField
    var host: String = ""

    @JvmField
    var path: String = ""

    @JvmField
    var timeoutSeconds = DEFAULT_TIMEOUT_SECONDS

    @JvmField
    var debug = false

    @JvmField
    var encrypted = false

    @JvmField
    var batchSize = DEFAULT_BATCH_SIZE

    @JvmField
    var retryTimes = DEFAULT_RETRY_TIMES

    @JvmField
    var pollIntervalMillis = DEFAULT_INTERVAL_MILLIS

    @JvmField
    var allowRedirects = false

    @JvmField
    var headers: Map<String, String>? = null

    @JvmField
    var testMode = false

    @JvmField
    var realtime = false

    @JvmField
    var compressed = false

    class Builder {
        var host: String = ""
        var path: String = ""
        var encrypted = false
        var compressed = false
        var retryTimes = DEFAULT_RETRY_TIMES
        var batchSize = DEFAULT_BATCH_SIZE
        var pollIntervalMillis = DEFAULT_INTERVAL_MILLIS
        var timeoutSeconds = DEFAULT_TIMEOUT_SECONDS
    }

    companion object {
        // The flush delay that ExceptionHandlerTask falls back to without a config: 30 s.
        const val DEFAULT_INTERVAL_MILLIS = 30000L

        // The timeout the application sets before copying the builder's: 30 s.
        const val DEFAULT_TIMEOUT_SECONDS = 30

        // The default retry count and batch size.
        const val DEFAULT_RETRY_TIMES = 3
        const val DEFAULT_BATCH_SIZE = 20
    }
}
