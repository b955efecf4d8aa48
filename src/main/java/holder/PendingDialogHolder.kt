package holder

import app.pending.PendingHolder
import com.normetra.app.live.lib_commons.model.GuideData

/**
 * The guide waiting to be shown, the one LiveRoomGuide.savePending keeps in PendingHolder (one value
 * under two names). GuideManager.tryStartGuide shows it; the guide dialog clears it once the dialog
 * is actually on screen.
 */
object PendingDialogHolder {
    var pendingData: GuideData?
        get() = PendingHolder.pendingGuide
        set(value) {
            PendingHolder.pendingGuide = value
        }
}
