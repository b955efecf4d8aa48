package app.dispatch4

import app.live.preview.MediaPreviewView

/**
 * A deferred action on [target], selected by [method], in the style of [DispatchRunnable]:
 * 12 shows a [MediaPreviewView]'s next preview (its retry step).
 */
class GameSession(
    val target: Any,
    val method: Int
) : Runnable {
    override fun run() {
        when (method) {
            12 -> (target as MediaPreviewView).showNextPreview()
        }
    }
}
