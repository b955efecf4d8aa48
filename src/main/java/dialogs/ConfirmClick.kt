package dialogs

import android.app.Dialog
import android.view.View

/** A button of a confirm dialog (MenuClickHandler's toolbox notice, both buttons): closes the dialog, then runs action. */
class ConfirmClick(private val dialog: Dialog, private val action: () -> Unit) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()
        action()
    }
}
