/*
 * Click handler for the room menu button. If the loaded room is followed, it shows a bottom list
 * with close and leave actions. Each action is bound to the fragment and to the sheet, so either
 * can close the menu. Otherwise it opens the pay panel with the fragment's URL, preview flag, room
 * id and mode.
 */
package app.lorderio

import android.view.View
import app.livedata.ObservableValue
import app.live.model4.PageSource
import app.storage.ActivityUtils
import app.util3.AppResources
import com.normetra.app.live.R
import ui.dialog2.BottomListDialog
import com.normetra.app.live.lib_commons.model.dialog.BottomListAction

/**
 * Shows the room menu when following, otherwise opens the pay panel.
 */
class RoomMenuBuilder(
    private val f: LordeRioFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        // A null roomInfo takes the pay-panel branch, just as a loaded room that is not followed
        // does.
        if (f.roomInfo != null && f.roomInfo!!.isFollowing) {
            // The sheet is shown only while the activity is usable and the fragment is still
            // attached and not being removed.
            if (!ActivityUtils.isUnavailable(f.activity) && !f.isDetached && !f.isRemoving) {
                // If Factory.show returns null, no actions and no dismiss callback are set.
                BottomListDialog.Factory.show(f.activity, 0.7f)?.apply {
                    // The option handlers receive this sheet so they can close it after their
                    // confirmation dialog is requested.
                    val sheet = this
                    actions = mutableListOf<BottomListAction>().apply {
                        add(
                            BottomListAction(
                                AppResources.getAppString(R.string.t7x)!!,
                                ObservableValue(true),
                                action = CloseOptionClick(f, sheet)
                            )
                        )
                        add(
                            BottomListAction(
                                AppResources.getAppString(R.string.t7z)!!,
                                ObservableValue(true),
                                action = LeaveOptionClick(f, sheet)
                            )
                        )
                    }
                    // DismissSheetAction calls dismiss on this same sheet.
                    onDismiss = DismissSheetAction(this)
                }
            }
        } else {
            // This fragment is dismissed after the panel is launched.
            PayPanelFragment.Launcher.show(
                f.activity, f.getUrl(), PageSource.RoomInformation.code(), f.isPreview,
                f.roomId, f.roomMode
            )
            // The fragment is dismissed in the same click, after the launcher call.
            f.dismiss()
        }
    }
}
