/*
 * Sends the emitter's transformed value once, registers a ContactResult for this producer on the
 * emitter, and suspends until the channel closes, then unregisters it.
 */
package app.live.prefs

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun
        ProducerScope<Any>.emitItem(emitter: AfterCallActionFollowData2<Any>, value: Any) {
    val transformedValue = emitter.transform(value)
    send(element = transformedValue)

    val contact = ContactResult(this, value)

    emitter.listeners.add(contact)
    awaitClose {
        emitter.listeners.remove(contact)
    }
}
