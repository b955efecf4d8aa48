/*
 * Calls each listener in the referenced iterable with the fixed flag; the reference is read only
 * when run and must be non-null then.
 */
package app.live.rtc

import kotlin.jvm.internal.Ref

internal class ListenerNotifier(
    private val listeners: Ref.ObjectRef<Iterable<(Boolean) -> Unit>?>,
    private val notifyFlag: Boolean
) : Runnable {

    override fun run() {
        val snapshot = listeners.element!!
        for (listener in snapshot) {
            listener.invoke(notifyFlag)
        }
    }
}
