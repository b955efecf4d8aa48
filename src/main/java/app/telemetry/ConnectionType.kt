package app.telemetry

/**
 * How an RPC request went out, as RequestMetricsInterceptor reports it: over the persistent
 * connection or as a one-off request. [kind] is the report's value, the name in lower case.
 */
enum class ConnectionType(val kind: String) {
    PERSISTENT("persistent"),
    INCONSTANT("inconstant"),
}
