package app.upload2

import com.normetra.app.live.internal.dialog.showGuide
import holder.PendingDialogHolder

/**
 * The guide queue: the guide held in PendingDialogHolder is shown when the home page asks for it
 * (tryStartGuide) and, once a shown guide is dismissed, the next one that arrived meanwhile
 * (runNextGuide(true)). A guide that could not be shown stays pending for the next try.
 */
object GuideManager {

    @JvmStatic
    fun tryStartGuide() {
        val guide = PendingDialogHolder.pendingData ?: return
        showGuide(guide)
    }

    @JvmStatic
    fun runNextGuide(shown: Boolean) {
        if (shown) {
            tryStartGuide()
        }
    }
}
