package app.model7

/**
 * What is known about one RPC request while it runs, kept in SessionRegistry under its id from the
 * moment TaskScheduler sends it until its response is back: whether the app was in the foreground
 * when it was sent and when the response came, whether it went over a metered network with data
 * saver on, the credentials of a fallback route it was moved to, and the session details of the
 * response. RequestMetricsInterceptor hands it on with the connection report.
 */
class SessionState {
    @JvmField
    var enabled: Boolean = false

    @JvmField
    var active: Boolean = false

    @JvmField
    var connected: Boolean = false

    @JvmField
    var credentials: Credentials? = null

    @JvmField
    var responseInfo: SessionInfo? = null
}
