package events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The coupon dialog's dismissals: TagCancelDismissListener emits one each time the dialog closes,
 * and every collector of [dismissFlow] hears it.
 */
object DismissEvents {
    @JvmField
    val dismissFlow = DismissFlow(MutableSharedFlow(extraBufferCapacity = 16))

    class DismissFlow(private val events: MutableSharedFlow<Unit>) : SharedFlow<Unit> by events {
        /** Hands the event on without suspending, so a dialog's Java listener can call it. */
        fun emit(event: Unit) {
            events.tryEmit(event)
        }
    }
}
