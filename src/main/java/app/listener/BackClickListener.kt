package app.listener

import android.app.Activity
import android.view.View

/**
 * The back button of a screen (AccountSettingsFragment passes itself with kind 1): a tap closes
 * the activity that target is.
 */
class BackClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        (target as Activity).finish()
    }
}
