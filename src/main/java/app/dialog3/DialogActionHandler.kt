package app.dialog3

import android.view.View

/**
 * The audit banner's button in ComposeDialogFragment: closes the dialog. view and createdAt are the
 * ComposeView and the time the content was created, kept with the handler as the fragment builds it.
 */
internal class DialogActionHandler(
    private val view: View,
    private val createdAt: Long,
    private val fragment: ComposeDialogFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.dismissAllowingStateLoss()
    }
}
