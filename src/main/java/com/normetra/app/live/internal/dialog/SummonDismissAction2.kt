/*
 * Ignores the clicked View and dismisses the dialog, allowing state loss.
 */
package com.normetra.app.live.internal.dialog

import android.view.View

class SummonDismissAction(val dialog: ClosableDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismissAllowingStateLoss()
    }
}
