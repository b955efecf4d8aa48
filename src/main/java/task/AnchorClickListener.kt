package task

import android.view.View

/**
 * The bonus task page's close button (BonusTaskFragment's k16, the close button as the hourly
 * ranking dialog has it): closes the screen that hosts the page; taps while it closes are ignored.
 */
class AnchorClickListener(private val target: View, private val fragment: BonusTaskFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        target.isClickable = false
        fragment.activity?.finish()
    }
}
