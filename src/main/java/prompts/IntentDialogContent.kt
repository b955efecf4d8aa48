package prompts

import android.app.Dialog
import app.login.phone.LoginActivity
import kotlin.jvm.internal.Ref

/**
 * What the dialog that the login screen opens from its start intent shows: the text titleRes, and
 * a button that closes the dialog held in dialogRef (filled before the dialog is shown).
 */
class IntentDialogContent(
    @JvmField val host: LoginActivity,
    @JvmField val titleRes: Int,
    @JvmField val dialogRef: Ref.ObjectRef<out Dialog>,
) {
    fun close() {
        dialogRef.element?.dismiss()
    }
}
