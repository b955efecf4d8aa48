package app.ui.actions

import app.util3.ToastUtils
import com.normetra.lib.frame.network.model.NetException

/**
 * The failure of the PK room dialog's join request (JoinPkClickListener): the dialog stays open and
 * the server's message is shown.
 */
class AvatarState(private val fragment: PkRoomDialog) : (NetException) -> Unit {
    override fun invoke(error: NetException) {
        if (fragment.isAdded) ToastUtils.showShort(error.message)
    }
}
