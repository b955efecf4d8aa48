package app.ui.handler

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

/**
 * A main-thread Handler that holds its owner weakly: once the owner is collected, messages still
 * queued are dropped instead of reaching the callback.
 */
class WeakHandler<T>(private val callback: (Message) -> Unit, owner: T) : Handler(Looper.getMainLooper()) {
    private val ownerRef = WeakReference(owner)

    override fun handleMessage(msg: Message) {
        if (ownerRef.get() != null) callback(msg)
    }
}
