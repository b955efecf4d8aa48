/*
 * Fills a PopupConfig for a confirm dialog from four string resources. It binds the confirm and
 * dismiss slots to the caller's callbacks through wrappers that log and report an event.
 */
package app.dialog5

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.popup2.PopupConfig
import com.normetra.app.live.R
import kotlin.jvm.internal.Ref

internal class ConfirmDialogConfigurator(
    activityContext: AppCompatActivity,
    private val dialogRef: Ref.ObjectRef<Dialog?>,
    private val onConfirm: (Dialog) -> Unit,
    private val onCancel: (Dialog) -> Unit
) : (PopupConfig) -> Unit {
    private val context: Context = activityContext

    override fun invoke(config: PopupConfig) {
        config.title = context.getString(R.string.nku)
        config.message = context.getString(R.string.nko)
        config.subtitle = context.getString(R.string.nkp)
        config.buttonText = context.getString(R.string.nkn)

        // Both wrappers read dialogRef at click time, so the dialog can be stored after this runs;
        // while it is still null, the callback is skipped.
        config.onConfirm = OnDialogConfirmAction(onConfirm, dialogRef)
        config.onDismiss = OnDialogCloseAction(onCancel, dialogRef)
    }
}
