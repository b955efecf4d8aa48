/*
 * Opens the seat fragment for a given mic user, in the presenter's host and for its room name,
 * then reports an analytics change; it is called as a plain function.
 */
package app.live.dialog2

import app.live.ui3.QuataTixSeatFragment
import app.monitor.Analytics
import app.util3.AppUtils
import com.normetra.app.live.live.data.QuataTixUserInfo
import room.presenter.BaseRoomPresenter

class MicUserInfoAction(private val presenter: BaseRoomPresenter) :
    Function1<QuataTixUserInfo, Unit> {

    override fun invoke(info: QuataTixUserInfo) {
        val parent = presenter.host
        QuataTixSeatFragment.Launcher.show(
            parent,
            presenter.viewModel.roomName,
            info
        )
        Analytics.reportChange(AppUtils.unscramble("clcki"))
    }
}
