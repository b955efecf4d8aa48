package app.lorderio

import android.view.View

/**
 * The close control of the rule dialog (MessageDialogFragment's image): a tap closes the dialog, as
 * DismissClickListener closes its own.
 */
class DelayedCheckTask(private val dialog: MessageDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) = dialog.dismiss()
}
