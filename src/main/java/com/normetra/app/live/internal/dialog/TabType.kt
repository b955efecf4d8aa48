package com.normetra.app.live.internal.dialog

import android.view.View
import android.widget.TextView
import app.util3.ActivityStack
import app.util3.DialogFactory
import com.normetra.app.live.R
import com.normetra.lib.images.InflaterProvider

/** Shows a dialog whose text the server sent (a CustomizeDialog notification) over the top screen. */
object TabType {
    /**
     * With no screen on top nothing is shown. Only the confirm button closes the dialog, as in
     * the observer's user-type dialog, whose layout it uses.
     */
    @JvmStatic
    fun show(content: String) {
        val activity = ActivityStack.findTopActivity() ?: return
        val view = InflaterProvider.from(activity).inflate(R.layout.dialog_user_type_changed, null)
        view.findViewById<TextView>(R.id.content).text = content
        val dialog = DialogFactory.createCenteredDialog(activity, view, false, false, false, false, false, false, 0f, 508)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        view.findViewById<View?>(R.id.tvConfirm)?.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
