/*
 * Passes each result on to a held handler and does nothing when that handler is null.
 */
package app.bridge5

import com.normetra.lib.game.model.bridge.CallBackEntity

/**
 * Forwards callbacks to handler
 */
class CallBackForwarder : (CallBackEntity) -> Unit {
    private val callback: ((CallBackEntity) -> Unit)? = null

    override fun invoke(result: CallBackEntity) {
        callback?.invoke(result)
    }
}
