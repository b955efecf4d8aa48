/*
 * Wraps a VisibilityUpdater as a LiveData Observer of room snapshots. Equality and hash code
 * follow the wrapped function, so two adapters around the same updater compare equal to each
 * other.
 */
package app.live.gift2

import androidx.lifecycle.Observer
import app.room.model.RoomSnapshot
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter(private val function: VisibilityUpdater) : Observer<RoomSnapshot?>,
    FunctionAdapter {

    override fun onChanged(value: RoomSnapshot?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
