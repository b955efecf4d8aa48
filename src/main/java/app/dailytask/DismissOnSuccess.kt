/*
 * Closes the loading dialog; handleTaskClick attaches it to a claim's error stream.
 */
package app.dailytask

class DismissOnSuccess(private val fl: DailyTaskDialog) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {

        fl.loadingDialog?.dismiss()
    }
}
