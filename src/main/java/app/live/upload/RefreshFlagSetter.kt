package app.live.upload

import com.normetra.lib.frame.network.model.NetException

internal class RefreshFlagSetter(
    private val owner: LiveSessionModel,
) : (NetException) -> Unit {
    /**
     * The result is ignored, so every failed load sets emptyState. It is never cleared here.
     */
    override fun invoke(result: NetException) {
        owner.emptyState.update(true)
    }
}
