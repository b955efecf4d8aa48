/*
 * Applies each roomInfo emission to a PrivateRoomBaseFragment. It copies the anchor uid and a
 * rebuilt RoomAnchorInfo into the fragment's roomParams, then notifies the fragment through
 * onRoomInfoChanged.
 */
package app.live.room6

import com.normetra.app.live.live.data.RoomAnchorInfo
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import app.util3.AppUtils

internal class PrivateRoomInfoUpdater(private val fragment: PrivateRoomBaseFragment) : (LiveRoomInfo?) -> Unit {
    override fun invoke(info: LiveRoomInfo?) {
        val fragment = this.fragment
        // Emissions that arrive while the fragment is not added are dropped completely, including
        // the hook call.
        if (!fragment.isAdded()) {
            return
        }
        if (info != null) {
            val anchorInfo = info.anchorInfo
            val anchorUid = anchorInfo?.anchorUid ?: AppUtils.unscramble("")
            fragment.roomParams?.setAnchorUid(anchorUid)
            val anchorInfo2 = info.anchorInfo
            // Anchor info is replaced only when the emission carries one; otherwise the previous
            // value stays.
            if (anchorInfo2 != null) {
                val params = this.fragment.roomParams
                if (params != null) {
                    params.setAnchorInfo(RoomAnchorInfo(anchorInfo2.anchorUid, info.profileInfo?.title, info.profileInfo?.cover, info.isFollowing(), anchorInfo2.userStatus, anchorInfo2.anchorLevel, info.ownerRole, null, anchorInfo2.avatarFrame, 128))
                }
            }
        }
        // Also called with null info, so overrides must handle null.
        this.fragment.onRoomInfoChanged(info)
    }
}
