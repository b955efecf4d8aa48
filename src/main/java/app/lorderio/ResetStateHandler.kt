package app.lorderio

import com.normetra.lib.frame.network.model.NetException

/**
 * Resets the tabs to an empty member count.
 */
class ResetStateHandler(
    private val f: LordeRioFragment
) : (NetException) -> Unit {

    override fun invoke(result: NetException) {
        // The result is ignored, and the tabs always reset to zero members.
        f.initTabTitles(0)
        f.setupPager()
        f.setupTabs()
    }
}
