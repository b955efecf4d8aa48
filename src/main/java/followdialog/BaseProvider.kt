package followdialog

import app.util3.Logger2
import com.normetra.app.live.internal.dialog.FollowRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The follow button's work (ShowTrackListener launches it on IO): follows the anchor of the
 * dialog's after-call data, then closes the dialog on the main thread. A failed follow is logged
 * and the dialog stays open.
 */
class BaseProvider(private val dialog: FollowDialogFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val data = dialog.getFollowData() ?: return
        val context = dialog.context ?: return
        val result = FollowRepository.follow(context, data.anchorUid)
        if (!result.isSuccess) {
            Logger2.d(FollowDialogFragment::class.java.simpleName, result.msg.toString())
            return
        }
        withContext(Dispatchers.Main) {
            dialog.dismissAllowingStateLoss()
        }
    }
}
