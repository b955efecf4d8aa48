package app.lorderio

import ui.dialog2.BottomListDialog

/**
 * Dismiss action, closes the dialog.
 */
class DismissSheetAction(
    private val dialog: BottomListDialog
) : () -> Unit {

    /**
     * Serves as a sheet's onDismiss and dismisses that same dialog.
     */
    override fun invoke() {
        dialog.dismiss()
    }
}
