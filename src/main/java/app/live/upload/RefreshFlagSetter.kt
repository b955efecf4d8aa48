package app.live.upload

import com.normetra.lib.frame.network.model.NetException as BannerLoadResult

internal class RefreshFlagSetter(
    private val owner: LiveSessionModel,
) : (BannerLoadResult) -> Unit {
    /**
     * The result is ignored, so every load outcome sets the flag. It is never cleared here.
     */
    override fun invoke(result: BannerLoadResult) {
        owner.refreshFlag.set(true)
    }
}
