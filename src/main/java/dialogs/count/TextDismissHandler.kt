/*
 * Dismisses the given StyledCountDialog when its bound view is clicked, ignoring the view.
 */
package dialogs.count

import android.view.View

class TextDismissHandler(private val dialog: StyledCountDialog) : (View?) -> Unit {
    override fun invoke(v: View?) {
        dialog.dismiss()
    }
}
