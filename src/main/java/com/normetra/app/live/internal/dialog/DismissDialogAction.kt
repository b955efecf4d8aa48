/*
 * Click handler that dismisses the given dialog and does nothing else.
 */
package com.normetra.app.live.internal.dialog

import android.app.Dialog
import android.view.View

class DismissDialogAction(private val dialog: Dialog) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()
    }
}
