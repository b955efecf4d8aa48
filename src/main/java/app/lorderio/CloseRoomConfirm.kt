/*
 * Runs when closing the room is confirmed. It shows the fragment's loading dialog and sends an
 * unfollowRoom request for the fragment's URL, with its own unscrambled argument. The data and
 * error results go to observers built on the fragment.
 */
package app.lorderio

import androidx.lifecycle.viewModelScope
import app.ui2.DialogHelper
import app.live2.LiveApi
import kotlinx.coroutines.CoroutineStart
import app.util3.AppUtils

/**
 * Confirms closing the room and sends the request.
 */
class CloseRoomConfirm(
    private val f: LordeRioFragment
) : (Any?) -> Unit {

    override fun invoke(dialog: Any?) {
        // Nothing is sent once the fragment is detached or being removed, so no dialog is shown on
        // a dead screen.
        if (!f.isDetached && !f.isRemoving) {
            f.loadingDialog()?.show()
            val room = f.viewModel
            app.live.dispatch.toStateHolder(
                LiveApi.get().unfollowRoom(f.getUrl(), AppUtils.unscramble("mrebem"))
            ).apply {
                // The request runs in the view model's scope, so it is tied to the view model's
                // lifetime rather than the click.
                launch(room.viewModelScope, CoroutineStart.DEFAULT)
                data.observe(null, ReportValueAdapterFactory(f))
                error.observe(null, DismissDialogAction(f))
                DialogHelper.notifyDismissed(this)
            }
        }
    }
}
