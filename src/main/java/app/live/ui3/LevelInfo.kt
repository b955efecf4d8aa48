package app.live.ui3

import app.util3.AppResources
import app.util3.ToastUtils
import com.normetra.app.live.R
import com.normetra.lib.frame.network.model.NetException

/**
 * A failed reward claim in the game reward dialog: while the dialog is still shown, the server's
 * message is shown (the generic error text when it sends none).
 */
class LevelInfo(private val fragment: GameRewardDialogFragment) : (NetException) -> Unit {
    override fun invoke(error: NetException) {
        if (!fragment.isAdded) return
        val message = error.message
        ToastUtils.showShort(if (message.isNullOrEmpty()) AppResources.getAppString(R.string.tmm) else message)
    }
}
