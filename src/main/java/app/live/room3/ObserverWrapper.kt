/*
 * Adapts a RoomReadyObserver to a LiveData Observer, passing each value on to it. Equality
 * compares the wrapped function, so two wrappers around the same observer are equal and hash
 * alike.
 */
package app.live.room3

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverWrapper(observer: RoomReadyObserver) : Observer<Any>, FunctionAdapter {

    @JvmField
    val observer: (Any) -> Unit = observer

    override fun onChanged(p0: Any) = observer(p0)

    override fun equals(p0: Any?): Boolean =
        p0 is Observer<*> && p0 is FunctionAdapter && observer == p0.getFunctionDelegate()

    override fun hashCode(): Int = observer.hashCode()

    override fun getFunctionDelegate(): Function<*> = observer
}
