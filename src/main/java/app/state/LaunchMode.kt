package app.state

/**
 * How ModeHandler and ModeHandlerWithValue treat a call that comes while an earlier run may still
 * be going: cancel that run, drop the new call, or queue behind it on the shared mutex.
 */
enum class LaunchMode {
    CancelPrevious,
    IgnoreNew,
    Suspend,
}
