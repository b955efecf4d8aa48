package app.seat

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicLong

/**
 * The signal that a room's mic seats changed (MelraRaRoomController raises it after it pushed a new
 * seat list to the views and the room info): each notice posts the next [version], which observers
 * watch.
 */
object MicSeatNotifier {
    private val counter = AtomicLong()

    val version = MutableLiveData(0L)

    /** Posts [notifier]'s next version; callable from any thread. */
    fun notifyChanged(notifier: MicSeatNotifier) {
        notifier.version.postValue(notifier.counter.incrementAndGet())
    }
}
