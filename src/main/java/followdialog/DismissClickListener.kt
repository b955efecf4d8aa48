/*
 * Click callback that closes the given dialog and ignores which view was clicked.
 */
package followdialog

import android.view.View

class DismissClickListener(
    private val dialog: FollowDialogFragment,
) : Function1<View?, Unit> {

    override fun invoke(it: View?) {
        dialog.dismiss()
    }
}
