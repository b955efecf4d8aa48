package app.analytics

import app.util3.Constants

/**
 * Builds the `type` value of a tracked event from its parts (ComposeDialogFragment's show event):
 * scene, tag and action joined with '_', the scene left out when it is Constants.DEFAULT.
 */
object EventTypes {
    fun resolve(action: String, scene: String, tag: String, fallback: String): String {
        if (tag.isEmpty()) return fallback
        val typed = tag + "_" + action
        return if (scene == Constants.DEFAULT) typed else scene + "_" + typed
    }
}
