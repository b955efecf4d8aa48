package app.telemetry

/** An RPC request's outcome in its connection report: only status 200 is a success. */
enum class ResultCode {
    SUCCESS,
    FAILURE,
}
