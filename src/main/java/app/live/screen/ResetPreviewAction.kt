package app.live.screen

import android.view.View

/**
 * The camera switch of the recording panel (its button shows only while no recording runs): the
 * other camera is chosen and the preview starts again on it; startPreview closes the old session and
 * device when the camera changes.
 */
class ResetPreviewAction(
    val fragment: LiveRoomFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        val recorder = fragment.recorder
        recorder.useFrontCamera = !recorder.useFrontCamera
        recorder.startPreview(fragment.previewSurface)
    }
}
