package app.live.call2

import android.view.View
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class ViewInitCoroutine(
    private val controls: CallControlsView,
    private val micView: View?,
    private val camView: View
) {
    /**
     * Suspends until both children end; a failure in one cancels the other.
     */
    public suspend fun run() {
        // Both collectors run side by side; neither flow completes on its own.
        coroutineScope {
            launch { StateCollectCoroutine(controls, micView).run() }
            launch { VisibilityCombineCoroutine(controls, camView).run() }
        }
    }
}
