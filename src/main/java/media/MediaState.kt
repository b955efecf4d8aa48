package media

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The call screen's media state that views combine: whether the camera is off and whether the
 * window has focus. Each state holds its latest value in a flow.
 */
object MediaState {

    /** A boolean state whose flow emits its latest value. */
    class BooleanState(initial: Boolean) {
        val flow: MutableStateFlow<Boolean> = MutableStateFlow(initial)
    }

    @JvmField
    val cameraState: BooleanState = BooleanState(false)

    @JvmField
    val focusState: BooleanState = BooleanState(false)
}
