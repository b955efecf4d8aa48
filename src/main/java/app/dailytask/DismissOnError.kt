/*
 * Closes the loading dialog when a start-task request fails.
 */
package app.dailytask

class DismissOnError(private val fl: DailyTaskDialog) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {

        fl.loadingDialog?.dismiss()

    }
}
