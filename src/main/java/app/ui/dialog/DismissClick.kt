/*
 * Click handler that closes the given `RoomMenuDialog` when its view is tapped.
 */
package app.ui.dialog

import android.view.View
import kotlin.jvm.internal.Lambda

class DismissClick(
    val dialog: RoomMenuDialog
) : Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
