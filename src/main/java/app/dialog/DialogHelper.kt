package app.dialog

import android.app.Dialog
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.storage.ActivityUtils
import app.ui2.ViewHelper
import app.util3.DialogFactory
import com.normetra.lib.images.InflaterProvider
import com.normetra.app.live.R

/**
 * The confirm dialog of the room screens: a title, the given confirm and cancel labels (the cancel
 * label "Cancel" when none is given); confirming runs [onConfirm] and closes the dialog. Its message
 * line stays hidden.
 */
object DialogHelper {

    @JvmStatic
    fun showConfirmDialog(
        activity: FragmentActivity?,
        title: String?,
        confirmText: String?,
        cancelText: String?,
        onConfirm: () -> Unit
    ): Dialog? {
        // No dialog without a live activity to hold it.
        if (activity == null || ActivityUtils.isFinishing(activity)) {
            return null
        }
        val view = InflaterProvider.from(activity).inflate(R.layout.p57, null)
        val dialog = DialogFactory.createCenteredDialog(
            activity, view, false, false, false, false, false, false, 0.0f, 508
        )
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        val tvOk = view.findViewById<TextView>(R.id.tvConfirm)
        val tvTitle = view.findViewById<TextView>(R.id.jgy)
        tvCancel.text = cancelText ?: activity.getString(R.string.nr9)
        tvOk.text = confirmText
        tvTitle.text = title
        ViewHelper.gone(view.findViewById(R.id.j6y))
        tvCancel.setOnClickListener { dialog.dismiss() }
        tvOk.setOnClickListener {
            dialog.dismiss()
            onConfirm()
        }
        dialog.show()
        return dialog
    }
}
