package photowall

import android.view.View
import app.ui3.ActionClickListener2

/**
 * LiveTabFragment's sign-in entry: a tap does what a tap on the sign-in popup does (the
 * presenter's kind-1 click: the pending action's deep link is opened and the click reported).
 * Before the presenter exists (interviewees get none) the tap does nothing.
 */
class LevelConfigStore(private val view: View, private val fragment: LiveTabFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.signInPresenter?.let { ActionClickListener2(it, 1).onClick(view) }
    }
}
