package app.lorderio

import android.app.Dialog
import androidx.lifecycle.TI_2
import app.live.gift.GiftResource
import app.live.launch.BannerSection
import app.live.requests.RequestRegistry
import app.util3.AppUtils
import live.ui.callbacks.RoomViewModel

/**
 * Confirms closing the room and sends the request.
 */
class CloseRoomConfirm(
    private val f: LordeRioFragment
) : (Dialog) -> Unit {

    override fun invoke(dialog: Dialog) {
        // Once the fragment is detached or being removed, no dialog is shown and no request is
        // sent.
        if (!f.isDetached && !f.isRemoving) {
            f.loadingDialog()?.show()
            val room = f.viewModel.value as RoomViewModel
            // ReportValueAdapterFactory handles success and DismissDialogAction handles errors.
            // The request is registered after both observers are attached.
            app.live.dispatch.AppUtils.toStateHolder(
                GiftResource.instance().request(f.url, AppUtils.unscramble("mrebem"))
            ).apply {
                start(TI_2.y(room), BannerSection.DEFAULT)
                onSuccess.observe(null, ReportValueAdapterFactory(f))
                onError.observe(null, DismissDialogAction(f))
                RequestRegistry.register(this)
            }
        }
    }
}
