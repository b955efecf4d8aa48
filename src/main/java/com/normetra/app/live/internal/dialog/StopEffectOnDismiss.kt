package com.normetra.app.live.internal.dialog

import android.content.DialogInterface
import com.normetra.app.live.lib_commons.widget.AnimEffectView

/** Stops the dialog's effect and frees its frames when the dialog closes; code tells the caller's dialog apart in the log. */
class StopEffectOnDismiss(private val effectView: AnimEffectView, private val code: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        effectView.stopAndClear("dismiss $code")
    }
}
