/*
 * Dismisses the given CoinCountDialog on each click, ignoring the clicked view.
 */
package dialogs.count

import android.view.View

class ButtonDismissHandler(private val dialog: CoinCountDialog) : (View?) -> Unit {
    override fun invoke(v: View?) {
        dialog.dismiss()
    }
}
