/*
 * Suspends while forwarding each view-model switch state to the mic view's toggle collector.
 */
package app.live.call2

import android.view.View

internal class StateCollectCoroutine(
    private val controls: CallControlsView,
    private val micView: View?
) {
    public suspend fun run() {
        this.controls.viewModel.switchStateHolder.state.collect(ToggleStateCollector(micView))
    }
}
