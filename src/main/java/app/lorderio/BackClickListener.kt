/*
 * Click handler that calls RoomBottomSheet.enterRoom with the sheet it was built with.
 */
package app.lorderio

import android.view.View

class BackClickListener(val sheet: RoomBottomSheet) : (View) -> Unit {
    override fun invoke(view: View) {
        RoomBottomSheet.enterRoom(sheet)
    }
}
