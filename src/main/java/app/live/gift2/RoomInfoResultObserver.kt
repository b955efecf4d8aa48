package app.live.gift2

import android.view.View
import app.live.model4.BannerItem

/**
 * LiveRoomInfoPanel's handler of the room's activity entrance (LiveApi.getActivityEntrance): the
 * banner becomes the panel's roomState, its deeplink the link that the panel shares and its rank
 * the number that the panel shows. The area shows for a viewer who is not the owner once a banner
 * has come, and stays hidden without one, as the panel's room events and PK changes treat it.
 */
internal class RoomInfoResultObserver(private val panel: LiveRoomInfoPanel) : (BannerItem?) -> Unit {
    override fun invoke(item: BannerItem?) {
        panel.roomState = item
        panel.shareUrl = item?.deeplink
        panel.setCountText(item?.rank ?: 0)
        panel.rootLayout?.visibility = if (item != null && !panel.isLiveOwner) View.VISIBLE else View.GONE
    }
}
