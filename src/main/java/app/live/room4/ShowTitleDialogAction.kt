/*
 * Logs the title click and, unless ActivityUtils reports capture enabled for the host, opens a
 * title edit dialog prefilled with the current title whose result goes to SetSubtitleLambda.
 */
package app.live.room4

import app.dialog2.EditTextDialog
import app.dialog2.EditType
import app.live.support.DialogManager
import app.storage.ActivityUtils
import app.util3.AppUtils

class ShowTitleDialogAction(
    private val owner: CoverUploadHolder
) : () -> Unit {
    override fun invoke() {
        CoverUploadHolder.logUploadEvent(owner, AppUtils.unscramble("tilet"), AppUtils.unscramble("clcki"))
        val activity = owner.host
        if (!ActivityUtils.isCaptureEnabled(activity)) {
            val dialog = EditTextDialog.createEditDialog(
                activity,
                EditType.Title,
                owner.titleText.text.toString(),
                SetSubtitleLambda(owner)
            )
            // Stored on the owner so its onRelease can dismiss it.
            owner.loadingDialog = dialog
            DialogManager.showDialog(dialog, null)
        }
    }
}
