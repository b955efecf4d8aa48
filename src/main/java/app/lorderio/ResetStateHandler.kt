package app.lorderio

import com.normetra.lib.frame.network.model.NetException as BannerLoadResult

/**
 * Resets the tabs to an empty member count.
 */
class ResetStateHandler(
    private val f: LordeRioFragment
) : (BannerLoadResult) -> Unit {

    override fun invoke(result: BannerLoadResult) {
        // The result is ignored, and the tabs always reset to zero members.
        f.initTabTitles(0)
        f.setupPager()
        f.setupTabs()
    }
}
