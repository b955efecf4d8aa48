package app.live.audit2

import android.view.View
import com.normetra.app.live.lib_commons.model.BatchGiftDetails

/**
 * The joint service that the room's gift views consult (ChatUtils.getJointService): MusicAdapter
 * reports isGiftValid of the current uid as its "1"/"0" source flag; MicMagicAnimView skips a
 * queued gift whose batch is not valid, and binds itself before it animates a gift to targets.
 * Declared from those callers; RalraTia registers GiftBatchCheckerImpl for it.
 */
interface GiftBatchChecker {
    fun isGiftValid(uid: String): Boolean

    fun isBatchValid(senderUid: String, targets: List<BatchGiftDetails>?): Boolean

    fun bindView(view: View)
}
