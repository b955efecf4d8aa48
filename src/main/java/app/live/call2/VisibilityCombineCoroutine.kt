/*
 * Shows the camera view when the camera flag is true, and otherwise only when the window has focus
 * and video is ready. This is re-evaluated on each emission from either flow.
 */
package app.live.call2

import android.view.View
import kotlinx.coroutines.flow.combine
import media.MediaState

internal class VisibilityCombineCoroutine(
    private val controls: CallControlsView,
    private val camView: View
) {
    public suspend fun run() {
        combine(MediaState.cameraState.flow, MediaState.focusState.flow) { cameraOff: Boolean, hasWindowFocus: Boolean ->
            combineStateLogger(cameraOff, hasWindowFocus, controls.videoReady)
        }.collect(VisibilityCollector(this.camView))
    }
}
