package calls

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The call's picture-in-picture state, one for the app (Holder.get()): whether the small window
 * is closing (ChatFragment marks it before the private room call replaces it), and the values the
 * call flow leaves under keys (ChatFragment puts the key of a private room call that is connecting).
 * put's third argument says whether a value already under the key is replaced.
 */
class PipState {
    val closing = AtomicBoolean(false)
    private val values = ConcurrentHashMap<String, String>()

    fun put(key: String, value: String, replace: Boolean) {
        if (replace) values[key] = value else values.putIfAbsent(key, value)
    }

    object Holder {
        private val instance = PipState()

        @JvmStatic
        fun get(): PipState = instance
    }
}
