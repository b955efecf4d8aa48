package app.live.upload

import com.normetra.lib.frame.network.model.NetException as BannerLoadResult

class FlagSetLambda(val model: LiveSessionModel) : (BannerLoadResult) -> Unit {
    /**
     * Ignores the result; every call only sets emptyState to true.
     */
    override fun invoke(result: BannerLoadResult) {
        model.emptyState.update(true)
    }
}
