package app.live.upload

import com.normetra.lib.frame.network.model.NetException as BannerLoadResult

internal class RefreshFlagSetter(
    private val owner: LiveSessionModel,
) : (BannerLoadResult) -> Unit {
    /**
     * The result is ignored, so every failed load sets emptyState. It is never cleared here.
     */
    override fun invoke(result: BannerLoadResult) {
        owner.emptyState.update(true)
    }
}
