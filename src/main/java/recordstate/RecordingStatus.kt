package recordstate

/**
 * Whether a voice message is being recorded right now (VoiceChatPanel sets it as a recording starts
 * and ends), and how many recordings have started in this run.
 */
object RecordingStatus {
    @Volatile
    var isActive = false
        private set

    @Volatile
    var startCount = 0
        private set

    @JvmStatic
    fun setActive(active: Boolean) {
        if (active && !isActive) startCount++
        isActive = active
    }
}
