package app.live.room4

import app.camera.dispatch.DispatchTask

/**
 * Called once RtcManager's asynchronous engine init ends (DispatchTask's kind 3): on success, and
 * while no preview is up yet, posts the start of the local preview to the container's thread.
 */
class PreviewStartCallback(private val controller: LocalPreviewController) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success && !controller.previewReady) {
            controller.container?.post(DispatchTask(controller, 3))
        }
    }
}
