/*
 * Saves the recorder's output path, then drives icons and timer from one flag in opposite senses.
 */
package app.live.screen

class TimerStateHandler(
    val fragment: LiveRoomFragment
) : (Boolean, String?) -> Unit {

    override fun invoke(isReleased: Boolean, outputFilePath: String?) {
        fragment.videoPath = outputFilePath
        fragment.updateRecordIcons(!isReleased)
        fragment.updateTimer(isReleased)
    }
}
