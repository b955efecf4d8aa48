package holder

import com.normetra.app.live.lib_commons.model.GuideData

/**
 * The guide waiting to be shown. GuideManager.tryStartGuide shows it; the guide dialog clears it
 * once the dialog is actually on screen.
 */
object PendingDialogHolder {
    @JvmField
    @Volatile
    var pendingData: GuideData? = null
}
