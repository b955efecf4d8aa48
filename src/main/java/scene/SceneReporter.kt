package scene

import app.tracking.EventReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reports the scene that the user has entered (the room screen reports its scene once the room is
 * shown again), as an event through app.tracking.EventReporter, off the main thread.
 */
object SceneReporter {
    suspend fun report(scene: String) = withContext(Dispatchers.IO) {
        EventReporter.reportEvent("user_scene", "scene" to scene)
    }
}
