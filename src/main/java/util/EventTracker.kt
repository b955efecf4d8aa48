package util

import app.analytics2.EventBuilder
import app.util3.AppUtils

/**
 * The payment screens' event tracker (TranStatusActivity's back dialog): sends [event] with the
 * [action] that raised it as its type, through the app's analytics channel.
 */
object EventTracker {

    @JvmStatic
    fun track(event: String, action: String) {
        val builder = EventBuilder(event)
        builder.put(AppUtils.unscramble("type"), action)
        builder.send(false, false)
    }
}
