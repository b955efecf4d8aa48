package app.live.model

/**
 * The RTC SDK that a stats report comes from (LiveStreamer's onRtcAudioVideoStats calls). No file
 * gives the text: it is the SDK's name in lower case.
 */
object RtcSdkType {
    const val AGORA = "agora"
}
