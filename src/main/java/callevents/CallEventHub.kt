package callevents

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

/**
 * The private call's server notices, each posted to the observers of its channel (CallTimerFragment
 * starts its notice banner and call state from them, matched by room id).
 */
object CallEventHub {

    /** A notice about one private room: its text and how long it stays shown. */
    class CallNotice(
        @JvmField val roomId: String?,
        @JvmField val text: String?,
        @JvmField val durationMs: Long
    )

    /**
     * A channel of values. observe hands each value to block with false as its second argument;
     * a value posted before the observer came is handed on once, marked true.
     */
    class Channel<T : Any> {
        private val flow = MutableSharedFlow<T>(extraBufferCapacity = 16)

        @Volatile
        private var last: T? = null

        fun post(value: T) {
            last = value
            flow.tryEmit(value)
        }

        fun observe(scope: CoroutineScope, block: suspend (T, Boolean) -> Unit): Job = scope.launch {
            flow.onSubscription { last?.let { block(it, true) } }
                .collect { block(it, false) }
        }
    }

    /** Notices shown as a banner over the call. */
    @JvmField
    val noticeEvents = Channel<CallNotice>()

    /** Notices that the call's state changed (the call became paid or started). */
    @JvmField
    val stateEvents = Channel<CallNotice>()
}
