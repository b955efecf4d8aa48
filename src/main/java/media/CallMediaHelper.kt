package media

/**
 * Ends a call's media state (PrivateRoomActivity.releaseResources): the call screen's camera and
 * focus states go back to their start values, so the next call's views begin from them.
 */
object CallMediaHelper {
    @JvmStatic
    fun reset() {
        MediaState.cameraState.flow.value = false
        MediaState.focusState.flow.value = false
    }
}
