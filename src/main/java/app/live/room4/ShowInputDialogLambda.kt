/*
 * Opens a title editor only for a current room of type 2 that is not uploading. A null room or any
 * other type does nothing. It reports a click and, if the host is still valid, shows an edit
 * dialog prefilled with the button text.
 */
package app.live.room4

import app.dialog2.EditType
import app.dialog2.EditTextDialog
import app.live.support.DialogManager
import util.AppUtils
import app.storage.ActivityUtils

class ShowInputDialogLambda(private val holder: LiveCoverViewHolder) : () -> Unit {
    override fun invoke() {
        val room = holder.currentRoom
        if (room != null) {
            if (room.roomType != 2) return
            if (!holder.uploading) {
                LiveCoverViewHolder.reportEvent(holder, AppUtils.unscramble("tilet"), AppUtils.unscramble("clcki"))
                if (!ActivityUtils.isInvalid(holder.host)) {
                    val dialog = EditTextDialog.createEditDialog(holder.host, EditType.Title, holder.selectButton.text.toString(), InputConfirmLambda(holder))
                    // Kept as loadingDialog, so DialogVisibilityLambda can dismiss and clear it
                    // when it receives false. Confirming goes through InputConfirmLambda.
                    holder.loadingDialog = dialog
                    DialogManager.showDialog(dialog, null)
                }
            }
        }
    }
}
