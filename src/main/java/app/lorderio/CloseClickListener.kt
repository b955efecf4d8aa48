/*
 * Click handler that passes its stored sheet to RoomBottomSheet.enterRoom, whatever view was
 * clicked.
 */
package app.lorderio

import android.view.View

class CloseClickListener(val sheet: RoomBottomSheet) : (View) -> Unit {
    override fun invoke(view: View) {
        RoomBottomSheet.enterRoom(sheet)
    }
}
