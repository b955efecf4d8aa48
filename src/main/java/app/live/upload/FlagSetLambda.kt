package app.live.upload

import com.normetra.lib.frame.network.model.NetException

class FlagSetLambda(val model: LiveSessionModel) : (NetException) -> Unit {
    /**
     * Ignores the result; every call only sets emptyState to true.
     */
    override fun invoke(result: NetException) {
        model.emptyState.update(true)
    }
}
