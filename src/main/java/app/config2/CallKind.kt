package app.config2

/** What a call message posted on the bus tells: the call was cancelled, or it failed. */
enum class CallKind {
    Cancel,
    Error,
}
