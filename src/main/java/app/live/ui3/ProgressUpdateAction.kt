/*
 * Sets each received Int as the dialog's progress bar value.
 */
package app.live.ui3

class ProgressUpdateAction(private val dialog: LiveStatusDialog) : (Int) -> Unit {
    override fun invoke(it: Int) {
        dialog.progressBar!!.setProgress(it)
    }
}
