/*
 * Click callback for the follow action. When the dialog has follow data and trackedShown is still
 * false, it sets the flag and launches BaseProvider(dialog) on Dispatchers.IO in the dialog's
 * lifecycle scope.
 */
package followdialog

import android.view.View
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShowTrackListener(
    private val dialog: FollowDialogFragment,
) : Function1<View?, Unit> {

    override fun invoke(it: View?) {
        val stateCode = FollowDialogFragment.stateCode
        val data = dialog.getFollowData()
        if (data == null) return
        if (dialog.trackedShown) return

        // The flag is set before the launch, so every later click returns early even while the
        // coroutine is still running.
        dialog.trackedShown = true
        val pid1 = dialog.lifecycle
        val pid2 = pid1.coroutineScope
        val pid3 = Dispatchers.IO
        pid2.launch(pid3, block = BaseProvider(dialog))
    }
}
