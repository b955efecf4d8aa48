/*
 * Picks a badge's icon from the panel's iconSelected flag at call time: n2q when unselected, n2p
 * when selected.
 */
package app.live.room4

import com.normetra.app.live.R
import app.live.model4.ResBadgeInfo

class MuteIconUpdater : (ResBadgeInfo) -> Unit {

    private val state: LiveToolboxPanel

    constructor(state: LiveToolboxPanel) {
        this.state = state
    }

    override fun invoke(p1: ResBadgeInfo) {
        p1.setResId(if (!state.iconSelected) R.mipmap.n2q else R.mipmap.n2p)
    }
}
