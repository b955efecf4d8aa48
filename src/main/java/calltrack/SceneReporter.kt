package calltrack

import android.content.Context
import app.tracking.EventReporter

/**
 * Reports the scene a one-to-one call began in, and how many calls it counts, through
 * app.tracking.EventReporter.
 */
object SceneReporter {
    @JvmStatic
    fun report(context: Context?, scene: String, count: Int) =
        EventReporter.reportEvent("call_scene", "scene" to scene, "count" to count.toString())
}
