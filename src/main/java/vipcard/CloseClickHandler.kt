/*
 * Dismisses the given VipCardDialog on each click, ignoring the clicked view.
 */
package vipcard

import android.view.View

class CloseClickHandler(private val dialog : VipCardDialog) : (View?) -> Unit {
    override fun invoke(v: View?) {
        dialog.dismiss()
    }
}
