package app.track

import android.content.Context
import app.analytics2.EventBuilder
import app.identity.Logger
import app.util3.AppUtils

/**
 * The pay code's event tracker. Each submit sends one app event (EventBuilder) named [eventName]:
 * the key goes under the uid name, and the arguments after it are read as name, value pairs.
 */
class EventTracker {

    fun submit(context: Context?, eventName: String, key: String?, vararg args: Any?) {
        val event = EventBuilder(eventName)
        event.put(AppUtils.unscramble("udi"), key)
        var i = 0
        while (i + 1 < args.size) {
            event.putParam(args[i].toString(), args[i + 1])
            i += 2
        }
        event.send(false, false)
    }

    object InstanceHolder {
        @JvmField
        val instance = EventTracker()
    }

    companion object {
        @JvmField
        val TAG = Logger.LogTag(EventTracker::class.java.simpleName)
    }
}
