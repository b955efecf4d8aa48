package awaiting

import java.util.concurrent.Future

/** A cancellation handler: when the waiting coroutine is cancelled, the pending [source] is cancelled too. */
class CancelOnAbort(private val source: Future<*>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        source.cancel(false)
    }
}
