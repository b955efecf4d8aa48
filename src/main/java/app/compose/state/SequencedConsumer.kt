/*
 * Wraps a StateEntry consumer so that the callback runs right after each entry is consumed.
 */
package app.compose.state

import kotlin.jvm.internal.Lambda

class SequencedConsumer(val callback: () -> Unit, val consumer: (StateEntry) -> Unit) : Lambda<Unit>(1), (StateEntry) -> Unit {
    override fun invoke(entry: StateEntry) {
        consumer.invoke(entry)
        callback.invoke()
    }
}
