/*
 * Picks a badge's icon from host.isOpen at call time, n79 when open and n78 when closed, and marks
 * it new only while flagF is disabled.
 */
package app.live.room4

import com.normetra.app.live.R
import app.monitor.FeatureFlags
import app.live.model4.ResBadgeInfo

class ToggleIconUpdater : (ResBadgeInfo) -> Unit {

    private val host: LiveToolboxPanel

    constructor(host: LiveToolboxPanel) {
        this.host = host
    }

    override fun invoke(p1: ResBadgeInfo) {
        p1.setResId(if (host.isOpen) R.mipmap.n79 else R.mipmap.n78)
        p1.setNew(!FeatureFlags.flagF.isEnabled())
    }
}
