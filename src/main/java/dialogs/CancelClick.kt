package dialogs

import android.app.Dialog
import android.view.View

/** The cancel button of a confirm dialog (MenuClickHandler's toolbox notice): closes the dialog, then runs onCancel. */
class CancelClick(private val dialog: Dialog, private val onCancel: () -> Unit) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()
        onCancel()
    }
}
