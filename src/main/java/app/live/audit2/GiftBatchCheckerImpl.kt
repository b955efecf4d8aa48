package app.live.audit2

import android.view.View
import com.normetra.app.live.lib_commons.model.BatchGiftDetails

/**
 * The GiftBatchChecker that RalraTia registers. Its answers come from the callers' data: a uid is
 * valid when it names a user (not blank), a batch
 * when its sender and each of its targets do; binding draws the mic animation above the room's
 * other views.
 */
class GiftBatchCheckerImpl : GiftBatchChecker {
    override fun isGiftValid(uid: String): Boolean = uid.isNotBlank()

    override fun isBatchValid(senderUid: String, targets: List<BatchGiftDetails>?): Boolean =
        isGiftValid(senderUid) && !targets.isNullOrEmpty() && targets.all { isGiftValid(it.toUid ?: "") }

    override fun bindView(view: View) {
        view.bringToFront()
    }
}
