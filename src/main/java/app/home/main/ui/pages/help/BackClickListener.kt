/*
 * A click disables the button, hides the keyboard and finishes the screen. The button is
 * re-enabled 600 ms later, so repeat taps are ignored until then.
 */
package app.home.main.ui.pages.help

import android.view.View
import android.widget.ImageView
import input.hideKeyboard

class BackClickListener(private val target: ImageView, private val fragment: HelpListFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        target.isClickable = false
        fragment.hideKeyboard()
        fragment.finish()
        target.postDelayed(ReenableClickRunnable(target), 600L)
    }
}
