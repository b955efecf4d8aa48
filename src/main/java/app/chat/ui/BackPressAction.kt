/*
 * Routes a click to the activity's back dispatcher; a detached fragment does nothing.
 */
package app.chat.ui

import android.view.View

class BackPressAction(val sheet: CreateGroupFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        sheet.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
