package app.flowstate

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.flowops.FlowSeed
import com.normetra.lib.frame.network.model.NetException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Holds one request's state as it runs: the request is the flow that a service call returns, and
 * launch collects it in a scope. state goes LOADING, then SUCCESS with each value on data (kept in
 * seed, the store the holder was given), or ERROR with the failure on error. A failure that is not
 * already a NetException becomes one whose code is the failure's class name and whose cause is
 * the failure.
 */
class FlowHolder<T>(private val flow: Flow<T>, private val seed: FlowSeed<T>) {

    enum class State { LOADING, SUCCESS, ERROR }

    /**
     * Values reach observers on the main thread, in the order they were sent. An observer with an
     * owner hears them while the owner is started and is dropped when it is destroyed; one with a
     * null owner hears them until the holder is gone. A late observer hears the last value.
     */
    class Outcome<V>(private val live: MutableLiveData<V> = MutableLiveData()) {

        fun observe(owner: LifecycleOwner?, observer: (V) -> Unit) {
            val wrapped = Observer<V> { observer(it) }
            onMain { if (owner == null) live.observeForever(wrapped) else live.observe(owner, wrapped) }
        }

        /** For a handler typed to the request's own value type (toStateHolder gives FlowHolder<Any?>). */
        @JvmName("observeAs")
        @Suppress("UNCHECKED_CAST")
        fun <R : V> observe(owner: LifecycleOwner?, observer: (R) -> Unit) = observe(owner) { observer(it as R) }

        internal fun send(value: V) = onMain { live.value = value }
    }

    val state = Outcome<State>()
    val data = Outcome<T?>(seed)
    val error = Outcome<NetException>()

    private var job: Job? = null

    @JvmOverloads
    fun launch(scope: CoroutineScope, start: CoroutineStart = CoroutineStart.DEFAULT): Job =
        scope.launch(start = start) {
            flow.onStart { state.send(State.LOADING) }
                .catch { failure ->
                    val netException = failure as? NetException ?: NetException(failure.javaClass.name, failure.message).apply { initCause(failure) }
                    seed.errors.postValue(netException)
                    error.send(netException)
                    state.send(State.ERROR)
                }
                .collect {
                    data.send(it)
                    state.send(State.SUCCESS)
                }
        }.also { job = it }

    /** Stops the request if it is still running; an ended or unlaunched one stays as it is. */
    fun cancel() {
        job?.cancel()
    }

    private companion object {
        val main = Handler(Looper.getMainLooper())

        fun onMain(block: () -> Unit) {
            if (Looper.myLooper() == Looper.getMainLooper()) block() else main.post(block)
        }
    }
}
