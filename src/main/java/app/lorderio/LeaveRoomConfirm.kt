package app.lorderio

import android.app.Dialog
import androidx.lifecycle.TI_2
import app.live.gift.GiftResource
import app.live.launch.BannerSection
import app.live.requests.RequestRegistry
import app.util3.AppUtils
import live.ui.callbacks.RoomViewModel

/**
 * Confirms leaving the room and sends the request.
 */
class LeaveRoomConfirm(
    private val f: LordeRioFragment
) : (Dialog) -> Unit {

    override fun invoke(dialog: Dialog) {
        // Once the fragment is detached or being removed, no dialog is shown and no request is
        // sent.
        if (!f.isDetached && !f.isRemoving) {
            f.loadingDialog()?.show()
            val room = f.viewModel.value as RoomViewModel
            // On success the room is marked unfollowed, and on error only the loading dialog
            // closes. The request is registered after both observers are attached.
            app.live.dispatch.AppUtils.toStateHolder(
                GiftResource.instance().request(f.url, AppUtils.unscramble("fwlloroe"))
            ).apply {
                start(TI_2.y(room), BannerSection.DEFAULT)
                onSuccess.observe(null, LeaveSuccessHandler(f))
                onError.observe(null, DismissDialogHandler(f))
                RequestRegistry.register(this)
            }
        }
    }
}
