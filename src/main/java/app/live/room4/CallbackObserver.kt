/*
 * Adapts a RoomStats callback into a LiveData Observer that hands each emitted value to the
 * callback. Hashing and equality both go through the wrapped callback, so the two stay consistent.
 */
package app.live.room4

import androidx.lifecycle.Observer
import app.live.event.RoomStats
import kotlin.jvm.internal.FunctionAdapter

class CallbackObserver(
    handler: EndCallHandler
) : Observer<RoomStats>, FunctionAdapter {
    val callback: (RoomStats) -> Unit = handler

    override fun onChanged(value: RoomStats) {
        callback.invoke(value)
    }

    // Equal to any observer adapter that wraps the same callback.
    override fun equals(other: Any?): Boolean {
        var result = false
        if (other is Observer<*> && other is FunctionAdapter) {
            result = callback == other.getFunctionDelegate()
        }
        return result
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }
}
