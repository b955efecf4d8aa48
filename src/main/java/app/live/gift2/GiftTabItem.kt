/*
 * Pairs a tab's gift grid adapter with the room state whose enabled flag decides how that tab's
 * page is drawn.
 */
package app.live.gift2

import app.live.adapter.GiftAdapter2
import app.util3.AppUtils

data class GiftTabItem(
    val adapter: GiftAdapter2,
    val state: RoomState,
) {
    override fun toString(): String =
        AppUtils.unscramble("BoeeapiiattEwaejraV(gDmdgPa=ir") + adapter + AppUtils.unscramble(",at=da ") + state + ")"
}
