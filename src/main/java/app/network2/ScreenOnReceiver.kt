/*
 * Forwards screen-on broadcasts to each listener in insertion order, and ignores null intents and
 * all other actions.
 */
package app.network2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ScreenOnReceiver : BroadcastReceiver() {

    val listeners = ArrayList<NetworkListener>();

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return
        if (intent.action == Intent.ACTION_SCREEN_ON) {
            // A listener that adds or removes listeners during this loop makes the ArrayList
            // iteration throw.
            for (listener in listeners) {
                listener.onNetworkUpdated()
            }
        }
    }
}
