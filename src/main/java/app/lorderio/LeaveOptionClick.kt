/*
 * Handles a click on the leave-room option in the room menu. It asks AnchorConfigHelper for a
 * confirmation dialog whose texts come from two string resources and whose confirm callback is a
 * LeaveRoomConfirm for the same fragment.
 */
package app.lorderio

import android.view.View
import app.anchor.util.AnchorConfigHelper
import app.util3.AppResources
import com.normetra.app.live.R
import ui.dialog2.BottomListDialog

/**
 * Leave room option: asks for confirmation and closes the menu.
 */
class LeaveOptionClick(
    private val f: LordeRioFragment,
    private val dialog: BottomListDialog
) : (View) -> Unit {

    override fun invoke(view: View) {
        AnchorConfigHelper.showConfirmDialog(
            f.activity,
            AppResources.getAppString(R.string.t7z),
            AppResources.getAppString(R.string.t70),
            LeaveRoomConfirm(f)
        )
        // The menu closes in the same click, right after the dialog is requested.
        dialog.dismiss()
    }
}
