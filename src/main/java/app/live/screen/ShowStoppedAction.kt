/*
 * Shows the finished-recording state, with its toast, whenever invoked.
 */
package app.live.screen

class ShowStoppedAction(
    val fragment: LiveRoomFragment
) : (Unit) -> Unit {

    override fun invoke(i: Unit) {
        fragment.showRecordingState(true)
    }
}
