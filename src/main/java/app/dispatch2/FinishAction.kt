package app.dispatch2

import android.app.Activity

/** A dialog's confirm action that closes the screen that showed the dialog. */
class FinishAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
