package viewutil

import android.view.View
import app.ui2.ViewHelper
import app.ui2.setSize

/** View steps of the follow list's lock mask. */
object ViewUtil {
    fun show(view: View?) = ViewHelper.show(view)

    fun hide(view: View?) = ViewHelper.hide(view)

    /** Gives the view this height and width in pixels. */
    fun setSize(view: View, height: Int, width: Int) = view.setSize(width, height)
}
