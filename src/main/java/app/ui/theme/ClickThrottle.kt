package app.ui.theme

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.dialog.DialogHelper
import com.normetra.app.live.R

/**
 * The confirm dialogs that a screen opens (UserRoomFragment's account switch and its fast-login
 * failure): a title, an optional message, a cancel and a confirm button. Confirming calls
 * onResult(true); cancelling only closes the dialog, and a back-press cancel calls onCancel.
 * A null confirm or cancel label keeps the dialog's own ("Confirm", "Cancel").
 */
object ClickThrottle {

    @JvmStatic
    fun showConfirmDialog(
        activity: FragmentActivity,
        title: String?,
        message: String?,
        confirmText: String?,
        cancelText: String?,
        onCancel: (() -> Unit)?,
        onResult: (Boolean) -> Unit,
    ): Dialog? {
        val dialog = DialogHelper.showConfirmDialog(
            activity, title, confirmText ?: activity.getString(R.string.nxv), cancelText
        ) { onResult(true) } ?: return null
        if (!message.isNullOrBlank()) dialog.findViewById<TextView>(R.id.j6y)?.let {
            it.text = message
            it.visibility = View.VISIBLE
        }
        if (onCancel != null) dialog.setOnCancelListener { onCancel() }
        return dialog
    }
}
