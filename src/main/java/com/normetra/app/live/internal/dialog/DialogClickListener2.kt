package com.normetra.app.live.internal.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.PopupWindow
import app.dialog6.ResultCallback
import com.normetra.app.live.internal.dialog.PopupActions
import app.upload2.StatusViewUtils
import app.util3.AppUtils
import com.normetra.app.live.R
import kotlin.jvm.internal.Ref
import ui.dialog2.DialogBuilder

/**
 * One listener class serves two click cases, chosen by kind. host, source and extra are cast for
 * each case (host to a PopupWindow or a Dialog in case 0), so arguments of the wrong type throw
 * ClassCastException.
 */
class DialogClickListener2(val host: Any, val kind: Int, val source: Any, val extra: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (this.kind) {
            0 -> {
                val callback = host as? PopupWindow
                val context = source as Context
                val actions = extra as PopupActions
                val color = StatusViewUtils.getColor(R.color.dpv)
                // The popup (or dialog) is dismissed before the message dialog opens. That dialog's
                // action calls onCancel on the popup's actions.
                callback?.dismiss() ?: (host as Dialog).dismiss()
                val message = StatusViewUtils.getString2(R.string.nsm)
                DialogBuilder.createMessageDialog(context, message, null, CallbackAction(actions), color, null, null, null, 992)
            }
            else -> {
                val array = host as Ref.BooleanRef
                val callback = source as ResultCallback
                val dialog = extra as Dialog
                // The flag is set before the result is sent and the dialog is dismissed, so code
                // holding the BooleanRef sees the click as handled.
                array.element = true
                callback.onResult(AppUtils.unscramble("atasl"))
                dialog.dismiss()
            }
        }
    }
}
