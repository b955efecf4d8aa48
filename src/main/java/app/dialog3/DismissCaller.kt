/*
 * Callback object that closes its event source each time it is invoked.
 */
package app.dialog3

import app.events3.EventSource

class DismissCaller(val source: EventSource) : () -> Unit {
    override fun invoke() {
        source.close()
    }
}
