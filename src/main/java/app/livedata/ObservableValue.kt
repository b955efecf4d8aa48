package app.livedata

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps MutableLiveData so values can be set from any thread: on the main thread they are applied
 * at once, elsewhere posted. Observers registered with a null owner are kept forever through
 * ObserverWrapper, whose equality compares the wrapped callback rather than the wrapper instance.
 */
open class ObservableValue<T>(@JvmField val value: T) : MutableLiveData<T>() {
    init {
        // A null initial value leaves the LiveData unset, so observers receive nothing until the
        // first update.
        if (value != null) {
            if (Looper.getMainLooper().thread == Thread.currentThread())
                setValue(value)
            else
                postValue(value)
        }
    }

    /** Sets newValue at once on the main thread, else posts it there. */
    fun update(newValue: T) {
        if (Looper.getMainLooper().thread == Thread.currentThread())
            setValue(newValue)
        else
            postValue(newValue)
    }

    /** Hands the current value to the observers again (GameListFragment's jump after update). */
    fun trigger() = update(getValue() as T)

    /** The value observers last received, or null before any. */
    fun current(): T? = getValue()

    fun observeNonNull(observer: LifecycleOwner?, callback: (T & Any) -> Unit) {
        if (observer == null)
            // Nulls are filtered by NonNullCallback before the callback runs.
            observeForever(NonNullCallback(callback).asObserver())
        else
            observe(observer, ValueObserver(callback))
    }

    fun observeAll(observer: LifecycleOwner?, callback: (T) -> Unit) {
        if (observer == null)
            observeForever(CallbackForwarder(callback).asObserver())
        else
            observe(observer) { callback(it) }
    }

    /**
     * Passes every value, null included, to callback unchanged; it exists so observeAll can wrap
     * the callback through asObserver like the non-null path.
     */
    private class CallbackForwarder<T>(private val callback: (T) -> Unit) : (T) -> Unit by callback
    private class NonNullCallback<T>(private val callback: (T) -> Unit) : (T?) -> Unit {
        override fun invoke(it: T?) {
            if (it != null)
                callback(it)
        }
    }

    // Equal to any other adapter that wraps the same callback
    private class ObserverWrapper<T> (private val callback: (T) -> Unit) : Observer<T>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = callback

        override fun onChanged(value: T) {
            callback(value)
        }

        override fun equals(other: Any?): Boolean {
            // Matches any observer that is also a FunctionAdapter, including other wrapper types,
            // as long as its delegate equals this callback.
            if (other !is Observer<*> || other !is FunctionAdapter)
                return false
            return callback == other.getFunctionDelegate()
        }

        override fun hashCode(): Int = callback.hashCode()
    }

    private fun ((T) -> Unit).asObserver(): Observer<T> = ObserverWrapper(this)
}
