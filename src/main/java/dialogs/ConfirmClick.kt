package dialogs

import android.app.Dialog
import android.view.View

/** The positive button of a confirm dialog (MenuClickHandler's toolbox notice): closes the dialog, then runs onConfirm. */
class ConfirmClick(private val dialog: Dialog, private val onConfirm: () -> Unit) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()
        onConfirm()
    }
}
