package app.dialog3

import app.dialog3.UiEvent as CallStateTransferReason

internal class ReceiverCallback(val receiver: ReportValueAdapterFactory) :
    (CallStateTransferReason) -> Unit {
    /**
     * Forwards every value unchanged to the receiver's handle method.
     */
    override fun invoke(value: CallStateTransferReason) {
        receiver.handle(value)
    }
}
