package app.splash

import android.app.Activity
import android.app.Dialog
import android.view.View

/**
 * One click listener for several close controls; kind says which control it was set on, and
 * target is what the control closes:
 * 1: a tabs page's close button (finishes the activity); 3: the web pay page's back button and
 * the game page's close button (the page's own back handling); 6: the update dialog's close icon
 * (dismisses the dialog).
 */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            1 -> (target as Activity).finish()
            3 -> (target as Activity).onBackPressed()
            6 -> (target as Dialog).dismiss()
        }
    }
}
