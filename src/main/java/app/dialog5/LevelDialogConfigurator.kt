/*
 * Fills a PopupConfig for the level dialog with four string resources, confirm and dismiss
 * wrappers around the caller's callbacks, and a factory that builds the anchor view from info.
 */
package app.dialog5

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.popup2.PopupConfig
import com.normetra.app.live.R
import kotlin.jvm.internal.Ref

internal class LevelDialogConfigurator(
    activityContext: AppCompatActivity,
    private val dialogRef: Ref.ObjectRef<Dialog?>,
    private val onConfirm: (Dialog) -> Unit,
    private val onCancel: (Dialog) -> Unit,
    private val info: LevelInfo
) : (PopupConfig) -> Unit {

    private val context: Context = activityContext

    override fun invoke(config: PopupConfig) {
        config.title = context.getString(R.string.nzu)
        config.message = context.getString(R.string.nzo)
        config.subtitle = context.getString(R.string.nzp)
        // The confirm slot hands the stored dialog to onConfirm through OnDialogShownAction.
        config.onConfirm = OnDialogShownAction(onConfirm, dialogRef)
        config.buttonText = context.getString(R.string.nzn)
        config.onDismiss = OnDialogCancelAction(onCancel, dialogRef)
        // A LevelItemFactory is assigned rather than a view, and a new view is inflated each time
        // it is invoked.
        config.anchorView = LevelItemFactory(context, info)
    }
}
