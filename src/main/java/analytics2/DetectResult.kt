/*
 * Holds one detection outcome: a code, a label, ordered extras and its source gaze component,
 * stamped by default with the current process name and the creation time.
 */
package analytics2

import app.gaze.GazeComponent
import app.util3.AppUtils
import app.feedback.ProcessLabels
import app.game.request.PluginHost
import app.prefs2.JsonUtil
import java.util.LinkedHashMap

data class DetectResult @JvmOverloads constructor(
    val code: Int,
    val label: String,
    val extras: LinkedHashMap<String, Any>,
    val source: GazeComponent,
    val deviceInfo: String = ProcessLabels.getProcessName(PluginHost.getInstance()?.application),
    val createdAt: Long = System.currentTimeMillis()
) {
    constructor() : this(0, "", LinkedHashMap(), throw NullPointerException())

    override fun toString(): String {
        // Extras are serialised to JSON before being formatted with the label and code.
        return String.format(AppUtils.decode("tse;es[pctayo%]]][nt[x%g%t;n"), label, code, JsonUtil.toJson(extras))
    }

    /**
     * Returns null when the key is absent, so callers cannot tell that apart from a stored null.
     */
    fun getExtra(key: String): Any? {
        if (extras.containsKey(key)) {
            return extras[key]
        }
        return null
    }

}
