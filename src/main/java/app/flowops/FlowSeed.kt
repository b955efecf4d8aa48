package app.flowops

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.livedata.ObservableValue
import com.normetra.lib.frame.network.model.NetException

/**
 * The store that a FlowHolder writes its request's values into, so that whoever holds the store
 * (a view model) sees each result; it starts empty. id is the number its maker gives it (0 from
 * every caller).
 */
class FlowSeed<T>(val id: Int = 0) : ObservableValue<T?>(null) {
    /** The failures of the requests that write into this store (FlowHolder sends each one here too). */
    val errors = MutableLiveData<NetException>()

    /** Hands each value the store receives to [callback] while [owner] is started. */
    fun observeData(owner: LifecycleOwner, callback: (T?) -> Unit) = observeAll(owner, callback)

    /** Hands each failure of the requests that write here to [callback], as long as the store lives. */
    fun observeError(callback: (NetException) -> Unit) = errors.observeForever { callback(it) }
}
