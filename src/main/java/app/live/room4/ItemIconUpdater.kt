/*
 * Applies the icon resource and new flag fixed at construction to every ResBadgeInfo it is invoked
 * with.
 */
package app.live.room4

import app.live.model4.ResBadgeInfo

class ItemIconUpdater : (ResBadgeInfo) -> Unit {

    private val iconRes: Int
    private val enabled: Boolean

    constructor(iconRes: Int, enabled: Boolean) {
        this.iconRes = iconRes
        this.enabled = enabled
    }

    override fun invoke(p1: ResBadgeInfo) {
        p1.setResId(iconRes)
        p1.setNew(enabled)
    }
}
