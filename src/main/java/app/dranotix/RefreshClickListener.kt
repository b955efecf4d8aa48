/*
 * Click callback that ignores the view and calls PayResultDialog.dismissWithReport for its dialog.
 */
package app.dranotix

import android.view.View

class RefreshClickListener(val viewModel: PayResultDialog) : (View?) -> Unit {
    override fun invoke(view: View?) = PayResultDialog.dismissWithReport(viewModel)
}
