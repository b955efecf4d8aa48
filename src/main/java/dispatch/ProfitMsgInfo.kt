package dispatch

import androidx.lifecycle.Observer

/**
 * Hands each value a LiveData delivers to callback. With passNull false, null values are
 * dropped and the callback only sees set values.
 */
class ProfitMsgInfo<T>(private val callback: (T?) -> Unit, private val passNull: Boolean) : Observer<T> {
    override fun onChanged(value: T) {
        if (value != null || passNull) callback(value)
    }
}
