/*
 * Handles a click on the private room call page: the call sound always stops first, then the role
 * in the fragment's callInfo picks the path. A caller only emits one event. Any other role reports
 * elapsed time and network state, then either shows a toast when offline or emits a different
 * event.
 */
package app.live.ui5

import android.view.View
import app.report.RoomCallReporter
import app.storage.UiUtils
import app.userdata.TextPair
import app.util3.AppUtils
import app.util3.ToastUtils
import com.normetra.app.live.R
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import com.netease.nim.base.common.util.NetworkUtil
import model.CallRole

/**
 * PrivateRoomCallFragment中私人房间通话的点击响应处理，对于不同的角色进行不同的处理。
 */
internal class CallClickListener(val fragment: PrivateRoomCallFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        AVChatSoundPlayer.instance().stop()
        fragment.callInfo?.let {
            if (it.role == CallRole.PRIVATE_ROOM_CALL_ROLE_CALLER) {
                fragment.viewModel.emitEvent(TextPair(AppUtils.unscramble("e_enelanrllvcac_etc")))
            } else {
                val isNetAvailable = NetworkUtil.isNetAvailable(fragment.hostActivity)
                // Elapsed milliseconds since privatePageTs; for example, a timestamp of 1000 and a
                // current time of 6000 give 5000.
                val duration = System.currentTimeMillis() - it.privatePageTs
                // This is sent before the network check, so the report goes out whether or not the
                // network is available.
                RoomCallReporter.reportEvent(
                    AppUtils.unscramble("cewlsernael_a"),
                    params = UiUtils.buildJson(CallDurationJson(duration, isNetAvailable))
                )
                if (!isNetAvailable) {
                    ToastUtils.showShortRes(R.string.tmm)
                } else {
                    fragment.viewModel.emitEvent(TextPair(AppUtils.unscramble("e_eselnnerlvaac_etw")))
                }
            }
        }
    }
}
