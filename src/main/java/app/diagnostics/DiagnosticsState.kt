package app.diagnostics

/**
 * The app's diagnostics state, reported with the call events (CallMessageHelper,
 * IncomingCallFragment) as [stateValue]; while it is set (non-zero) the rtc layer runs restricted:
 * RtcManager enters no room and LiveStreamer skips its mute calls.
 */
object DiagnosticsState {
    @JvmField
    @Volatile
    var stateValue: Int = 0

    @JvmStatic
    fun isRestricted(): Boolean = stateValue != 0
}
