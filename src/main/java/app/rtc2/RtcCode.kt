package app.rtc2

/**
 * The call engine's own error codes, as CallStartAction hands them to CallEngine.onError.
 */
object RtcCode {
    /** A call type that the call's scene does not allow. */
    const val invalidScene = 1
}
