/*
 * When invoked, passes the dialog it holds to onDismiss of the given actions; null actions make it
 * a no-op.
 */
package com.normetra.app.live.internal.dialog

import android.app.Dialog
import com.normetra.app.live.internal.dialog.DialogActionsHolder.DialogActions

class DialogDismissAction(val onDismiss: DialogActions?, val dialog: Dialog) : Function0<Unit> {
    override fun invoke() {
        if (this.onDismiss != null) {
            this.onDismiss.onDismiss(this.dialog)
        }
    }
}
