package app.livedata

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.yJ
import kotlin.jvm.internal.FunctionAdapter

class ObservableValue<T>(@JvmField val value: T) : yJ<T>() {
    init {
        if (value != null) {
            // Picks a branch by whether construction runs on the main thread; a null value skips
            // both, so nothing is set at construction.
            if (Looper.getMainLooper().thread == Thread.currentThread())
                jY(value)
            else
                fl(value)
        }
    }

    fun observeNonNull(observer: LifecycleOwner?, callback: (T) -> Unit) {
        if (observer == null)
            eI(NonNullCallback(callback).asObserver())
        else
            ct(observer, ValueObserver(callback))
    }

    fun observeAll(observer: LifecycleOwner?, callback: (T) -> Unit) {
        if (observer == null)
            eI(CallbackForwarder(callback).asObserver())
        else
            ct(observer) { callback(it) }
    }

    private class CallbackForwarder<T>(private val callback: (T) -> Unit) : (T) -> Unit by callback
    /**
     * Drops null values, so the wrapped callback only ever sees non-null ones.
     */
    private class NonNullCallback<T>(private val callback: (T) -> Unit) : (T?) -> Unit {
        override fun invoke(it: T?) {
            if (it != null)
                callback(it)
        }
    }

    // Equal to any other adapter that wraps the same callback
    private class ObserverWrapper<T> (private val callback: (T) -> Unit) : Observer<T>, FunctionAdapter {
        /**
         * Exposes the wrapped callback so equals on another adapter can compare against it.
         */
        override val functionDelegate: Function<*>
            get() = callback

        override fun onChanged(value: T) {
            callback(value)
        }

        /**
         * Matches any Observer that is also a FunctionAdapter, so two wrappers around one callback
         * are equal; hashCode uses the callback to stay consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is Observer<*> || other !is FunctionAdapter)
                return false
            return callback == other.functionDelegate
        }

        override fun hashCode(): Int = callback.hashCode()
    }

    private fun ((T) -> Unit).asObserver(): Observer<T> = ObserverWrapper(this)
}
