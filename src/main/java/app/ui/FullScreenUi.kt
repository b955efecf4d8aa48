package app.ui

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.widget.CheckBox
import app.storage.ActivityUtils
import com.normetra.app.live.R

/**
 * A confirm dialog with a "remember my choice" box (ScreenRecordController's screen-capture question,
 * DispatchRunnable2 kind 9): closing calls [onCancel] and confirming calls [onConfirm], each with the
 * box's state, so that the caller can store the answer and not ask again. [mask] is the caller's
 * default-argument mask; the values it passes are the ones shown.
 */
fun showDialog(
    activity: Activity,
    title: String?,
    message: String?,
    confirmText: String?,
    cancelText: String?,
    onCancel: (Boolean) -> Unit,
    onConfirm: (Boolean) -> Unit,
    @Suppress("UNUSED_PARAMETER") mask: Int,
): Dialog? {
    if (ActivityUtils.isInvalid(activity)) return null
    val remember = CheckBox(activity).apply { setText(R.string.dont_ask_again) }
    val dialog = AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(message)
        .setView(remember)
        .setCancelable(false)
        .setNegativeButton(cancelText) { _, _ -> onCancel(remember.isChecked) }
        .setPositiveButton(confirmText) { _, _ -> onConfirm(remember.isChecked) }
        .create()
    dialog.show()
    return dialog
}
