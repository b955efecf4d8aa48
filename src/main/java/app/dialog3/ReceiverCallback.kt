/*
 * Adapts an event handler to a function value by forwarding each UI event to the receiver's handle
 * method.
 */
package app.dialog3

import app.dialog3.UiEvent

internal class ReceiverCallback(val receiver: ReportValueAdapterFactory) :
    (UiEvent) -> Unit {
    override fun invoke(value: UiEvent) {
        receiver.handle(value)
    }
}
