/*
 * Click handler that reports an event and then dismisses the dialog it was built with.
 */
package app.dialog2

import android.view.View
import app.base.LayoutDirDialog
import app.events4.EventReporter
import app.util3.AppUtils

internal class DismissClickListener(
    private val dialog: LayoutDirDialog,
) : (View) -> Unit {
    override fun invoke(view: View) {
        EventReporter.reportSingle(AppUtils.unscramble("clseo"))
        dialog.dismiss()
    }
}
