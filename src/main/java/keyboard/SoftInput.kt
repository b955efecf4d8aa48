package keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** The soft keyboard of a view's window. */
object SoftInput {
    /** Hides the keyboard that [view]'s window shows; a null view changes nothing. */
    @JvmStatic
    fun hide(view: View?) {
        view ?: return
        val methods = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        methods.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
