/*
 * When invoked with user info, shows QuataTixSeatFragment through its Launcher with the
 * presenter's host and room name, then reports a change analytics event.
 */
package app.liveroom.melrara

import com.normetra.app.live.live.data.QuataTixUserInfo
import app.live.ui3.QuataTixSeatFragment
import app.monitor.Analytics
import room.presenter.BaseRoomPresenter
import app.util3.AppUtils

class MicInfoUpdater(
    private val owner: BaseRoomPresenter
) : (QuataTixUserInfo) -> Unit {
    override fun invoke(info: QuataTixUserInfo) {
        QuataTixSeatFragment.Launcher.show(
            owner.host,
            owner.viewModel.roomName,
            info
        )
        Analytics.reportChange(AppUtils.unscramble("clcki"))
    }
}
