/*
 * Handles a failed network call for a party room. The argument must be a NetException, and code
 * 4003 sets the view model's room title to the profile announcement, or to the decoded fallback
 * when it is null.
 */
package app.live.ui5

import com.normetra.lib.frame.network.model.NetException
import app.util3.AppUtils

class PartyCodeHandler(private val room: PartyRoomFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val code = (p1 as NetException).code
        if (code == "4003") {
            room.profileInfo?.let {
                val liveRoomInfo = room.partyViewModel
                val announcement = it.announcement ?: AppUtils.decode("")
                liveRoomInfo?.roomTitle?.value = announcement
            }
        }
    }
}
