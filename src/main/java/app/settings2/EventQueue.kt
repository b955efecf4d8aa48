/*
 * Stores event lists as JSON text through GsonHelper, with a timestamp beside each. Start and stop
 * events use separate key pairs, and each call replaces the list stored before it.
 */
package app.settings2

import app.json.GsonHelper
import app.live.prefs.EventBus
import app.live.prefs.PrefsDefaults
import app.util3.AppUtils

object EventQueue {
    private val prefsLazy: Lazy<EventBus> =
        lazy { PrefsDefaults.openPrefs(AppUtils.decode("arnhoc"), false) }

    val prefs: EventBus
        get() = prefsLazy.value

    fun queueStartEvents(timestamp: Long, events: ArrayList<*>) {
        prefs.putString(AppUtils.decode("ttt_csi_alh"), GsonHelper.toJson2(events))
        // This putLong takes the value first and the key second.
        prefs.putLong(timestamp, AppUtils.decode("lte_smia_tt"))
    }

    fun queueStopEvents(timestamp: Long, events: ArrayList<*>) {
        prefs.putString(AppUtils.decode("vtt_csi_alh"), GsonHelper.toJson2(events))
        prefs.putLong(timestamp, AppUtils.decode("lve_smia_tt"))
    }
}
