/*
 * When invoked with user info, shows QuataTixFragment through its Launcher with the presenter's
 * host and room name, then reports an enter-room analytics event.
 */
package app.liveroom.melrara

import com.normetra.app.live.live.data.QuataTixUserInfo
import app.quatatix.QuataTixFragment
import app.monitor.Analytics
import room.presenter.BaseRoomPresenter
import app.util3.AppUtils

class MicInfoHandler(
    private val owner: BaseRoomPresenter
) : (QuataTixUserInfo) -> Unit {
    override fun invoke(info: QuataTixUserInfo) {
        QuataTixFragment.Launcher.show(
            owner.host,
            owner.viewModel.roomName,
            info
        )
        Analytics.reportEnterRoom(AppUtils.unscramble("clcki"))
    }
}
