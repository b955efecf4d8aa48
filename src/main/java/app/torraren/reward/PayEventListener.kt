package app.torraren.reward

import app.call.state.PayFinishEvent
import app.call.state.PayTypeEvent
import app.call.state.ProductKind
import app.events5.EventBus
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Waits for the end of one payment of [kind] for PayLauncher.awaitPayment: a PayFinishEvent of that
 * kind resumes [continuation] with its outcome, and a PayTypeEvent of that kind (the pay page was
 * left before paying, PaymentFlow's interrupt event) resumes it with false. The first of them
 * unregisters the listener, so the continuation is resumed once.
 */
@app.events5.Subscribe
class PayEventListener(private val kind: ProductKind) {

    var continuation: Continuation<Boolean>? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayFinish(event: PayFinishEvent) {
        if (event.kind == kind) finish(event.success)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayInterrupted(event: PayTypeEvent) {
        if (event.kind == kind) finish(false)
    }

    private fun finish(paid: Boolean) {
        EventBus.unregister(this)
        val waiting = continuation ?: return
        continuation = null
        waiting.resume(paid)
    }
}
