package app.lorderio

import app.live.model4.RoomDetail

/**
 * Applies room data to the fragment and rebuilds the tabs.
 */
class RoomDataApplier(
    private val f: LordeRioFragment
) : (RoomDetail?) -> Unit {

    override fun invoke(roomDetail: RoomDetail?) {
        f.roomInfo = roomDetail

        // Buttons are refreshed only while isNew is false.
        if (!f.isNew) {
            f.updateButtons()
        }

        // Null room data is treated as zero members.
        f.initTabTitles(roomDetail?.roomMemberCnt ?: 0)
        f.setupPager()
        f.setupTabs()
    }
}
